/*
 * Data type whose text form is vec2, declared for Vector2 parameters. instance and INSTANCE are
 * the same object.
 */
package expr;

public final class Vec2Type extends DataType {

    public static final Vec2Type instance = new Vec2Type();
    public static final Vec2Type INSTANCE = instance;

    public Vec2Type() {
    }
    @Override
    public String toString() {
        return "vec2";
    }

}
