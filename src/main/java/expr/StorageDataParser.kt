/*
 * Converts a nested pair chain of width, height, number and string literal into a FromStorageData
 * whose image is sized width by height. Any other shape, or any exception while matching or
 * building, gives null.
 */
package expr

import app.effect.ImageValue
import functions.Evaluator
import linalg.Vector2
import plot.geometry.EvalResult

object StorageDataParser : Evaluator {
    override fun evaluate(value: Any?): Any? {
        val cache = ParserCache.cache
        try {
                // For example, Pair(640, Pair(480, Pair(12, Pair(StringLiteral("a"), x)))) gives a
                // 640×480 image with number 12L and text "a". The final x is ignored.
                if (value is Pair<*, *>) {
                    val first = value.first
                    val isInt1 = first is Int
                    if (isInt1) {
                        var sizeX = first as Int
                        val second = value.second
                        if (second is Pair<*, *>) {
                            val first1 = second.first
                            val isInt2 = first1 is Int
                            if (isInt2) {
                                var sizeY = first1 as Int
                                val second1 = second.second
                                if (second1 is Pair<*, *>) {
                                    val first2 = second1.first
                                    val isNumber = first2 is Number
                                    if (isNumber) {
                                        // Any Number is accepted, but toLong() truncates a
                                        // fraction, so 3.9 becomes 3.
                                        var number = first2 as Number
                                        val second2 = second1.second
                                        if (second2 is Pair<*, *>) {
                                            val first4 = second2.first
                                            val isString = first4 is StringLiteral
                                            if (isString) {
                                                val asText = first4 as StringLiteral
                                                // The integer sizes are stored as float components
                                                // of a Vector2.
                                                val image = ImageValue(EvalResult(Vector2(sizeX.toFloat(), sizeY.toFloat())))
                                                val imageObjectWithStorage = FromStorageData(image, number.toLong(), asText.str)
                                                return imageObjectWithStorage
                                            }
                                            // Reached when the fourth element is not a
                                            // StringLiteral.
                                            return null
                                        }

                                    }
                                }
                            }
                        }
                        // Reached when the width is an Int but a deeper element has the wrong
                        // type.
                        return null
                    }

                }
            // Reached when value is not a Pair or its first element is not an Int.
            return null

        } catch (e: Exception) {
            // Failures inside ImageValue or FromStorageData construction also end here as null.
            return null
        }
    }

}
