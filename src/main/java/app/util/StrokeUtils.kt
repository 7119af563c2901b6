package app.util

import app.drawing.Stroke
import expr.Color2
import expr.Value
import linalg.Vector2

/**
 * One point of a brush stroke list as a Stroke: the value's payload (or the item itself) is a
 * brush struct, a map of the fields that expr.BrushSchema names (position, up, size, color,
 * hardness); an item that is a Stroke already is given back as it is.
 */
fun toStroke(item: Any?): Stroke {
    if (item is Stroke) return item
    val fields = (if (item is Value) item.payload else item) as Map<*, *>
    return Stroke(
        (fields["size"] as Number).toDouble(),
        (fields["hardness"] as Number).toDouble(),
        fields["position"] as Vector2,
        fields["color"] as Color2,
        fields["up"] as Boolean
    )
}
