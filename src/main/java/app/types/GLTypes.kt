package app.types

import expr.DataType
import expr.FloatType
import expr.MappedType
import expr.NumberType
import expr.RgbaType
import expr.TypeRegistry
import expr.UnionType
import parser.ExpressionParser

/**
 * A parameter whose number can be driven per pixel by a map image: `mapped(number)` or the union it is declared with;
 * or a value that `mapped` makes (its value and map).
 */
fun isMappable(type: DataType): Boolean = mappedValueType(type) is NumberType || ExpressionParser.isImageMappingType(type)

/** A parameter whose colour can be driven per pixel by a map image: `mapped(rgba)` or the union it is declared with. */
fun isMappableColor(type: DataType): Boolean = mappedValueType(type) is RgbaType

/** The declared type of a parameter less its mapping: `mapped(t)` gives t, any other type itself. */
fun baseType(type: DataType): DataType = if (type is MappedType) type.valueType else type

/**
 * The value type of a mapped type: `mapped(t)`, or the union of a constant t and its mapped struct that a mappable
 * parameter is declared with (TypeRegistry.mappedType(t), e.g. EffectParameters.scalarType); null for any other type.
 */
private fun mappedValueType(type: DataType): DataType? = when (type) {
    is MappedType -> type.valueType
    is UnionType -> ((type.members.firstOrNull() as? Pair<*, *>)?.second as? DataType)?.takeIf { type == TypeRegistry.mappedType(it) }
    else -> null
}

/**
 * The type that a parameter's value has in a shader: a mapped parameter has its value's type,
 * and a plain number is a float.
 */
fun toGLType(type: DataType): DataType = when {
    mappedValueType(type) != null -> toGLType(mappedValueType(type)!!)
    type.javaClass == NumberType::class.java -> FloatType.INSTANCE
    else -> type
}
