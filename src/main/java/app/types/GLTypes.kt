package app.types

import expr.DataType
import expr.FloatType
import expr.MappedType
import expr.NumberType
import expr.RgbaType

/** A parameter whose number can be driven per pixel by a map image: `mapped(number)`. */
fun isMappable(type: DataType): Boolean = type is MappedType && type.valueType is NumberType

/** A parameter whose colour can be driven per pixel by a map image: `mapped(rgba)`. */
fun isMappableColor(type: DataType): Boolean = type is MappedType && type.valueType is RgbaType

/** The declared type of a parameter less its mapping: `mapped(t)` gives t, any other type itself. */
fun baseType(type: DataType): DataType = if (type is MappedType) type.valueType else type

/**
 * The type that a parameter's value has in a shader: a mapped parameter has its value's type,
 * and a plain number is a float.
 */
fun toGLType(type: DataType): DataType = when {
    type is MappedType -> toGLType(type.valueType)
    type.javaClass == NumberType::class.java -> FloatType.INSTANCE
    else -> type
}
