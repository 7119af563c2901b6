/*
 * Data type whose text form is vec3, declared for the Vec3 parameters of Vec3Function. instance
 * and INSTANCE are the same object.
 */
package expr;

public final class Vec3Type extends DataType {

    public static final Vec3Type instance = new Vec3Type();
    public static final Vec3Type INSTANCE = instance;

    public Vec3Type() {
    }
    @Override
    public String toString() {
        return "vec3";
    }

}
