/*
 * Shared singleton of Vec2Expr that adds no members of its own.
 */
package expr;

public final class Vec3TypeMarker extends Vec2Expr {
    public static final Vec3TypeMarker instance = new Vec3TypeMarker();
    public static final Vec3TypeMarker Default = instance;
}
