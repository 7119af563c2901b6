package expr

/** The type of 4x4 matrices (3D transforms); prints as "mat4". */
object Mat4Type : DataType() {
    @JvmField val instance: Mat4Type = this
    override fun toString(): String = "mat4"
}
