// Stand-in for kotlin-math's Float4 (com.curiouscreature.kotlin.math): a 4-component float vector, used for vec4
// values, colours and matrix columns. Java passes Kotlin's default mask (bits 0..3 for x..w) as a fifth argument.
package linalg

data class FloatRect(
    @JvmField var x: Float = 0f,
    @JvmField var y: Float = 0f,
    @JvmField var z: Float = 0f,
    @JvmField var w: Float = 0f
) {
    constructor(x: Float, y: Float, z: Float, w: Float, mask: Int) : this(
        if (mask and 1 != 0) 0f else x,
        if (mask and 2 != 0) 0f else y,
        if (mask and 4 != 0) 0f else z,
        if (mask and 8 != 0) 0f else w
    )

    // kotlin-math's colour names of the four components.
    val r: Float get() = x
    val g: Float get() = y
    val b: Float get() = z
    val a: Float get() = w
}
