// Stand-in for kotlin-math's Float3 (com.curiouscreature.kotlin.math): a 3-component float vector. Java reads the
// components as fields and passes Kotlin's default mask (bit 0 for x, 1 for y, 2 for z) as a fourth argument.
package linalg

data class Vec3(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f, @JvmField var z: Float = 0f) {
    constructor(x: Float, y: Float, z: Float, mask: Int) :
        this(if (mask and 1 != 0) 0f else x, if (mask and 2 != 0) 0f else y, if (mask and 4 != 0) 0f else z)

    constructor(v: Vector2, z: Float) : this(v.x, v.y, z)

    companion object {
        /** copy as Java calls it: a set bit of [mask] keeps that component of [v] (1 x, 2 y, 4 z); x and y take the given values. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(v: Vec3, x: Float, y: Float, mask: Int): Vec3 =
            Vec3(if (mask and 1 != 0) v.x else x, if (mask and 2 != 0) v.y else y, v.z)

        @JvmStatic
        fun create(v: Vec3, x: Float, y: Float, mask: Int): Vec3 = copyDefault(v, x, y, mask)
    }
}
