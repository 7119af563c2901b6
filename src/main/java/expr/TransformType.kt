package expr

/** The type of a view or offset transform parameter (a matrix the user edits); prints as "transform". */
object TransformType : DataType() {
    @JvmField val instance: TransformType = this
    @JvmField val MATRIX: TransformType = this
    @JvmField val TRANSFORM: TransformType = this
    override fun toString(): String = "transform"
}
