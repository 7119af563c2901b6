package expr

/** The type of 3x3 matrices (2D transforms); prints as "mat3". */
object Mat3Type : DataType() {
    @JvmField val instance: Mat3Type = this
    override fun toString(): String = "mat3"
}
