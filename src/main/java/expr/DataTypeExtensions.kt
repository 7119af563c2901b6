@file:JvmName("DataTypeExtensions")
package expr

/** Whether a parameter of this type can be driven by a number (TypeRegistry.isNumericLike). */
val DataType.isNumericLike: Boolean
    get() = TypeRegistry.isNumericLike(this)
