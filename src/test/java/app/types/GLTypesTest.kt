package app.types

import expr.DoubleType
import expr.FloatType
import expr.MappedType
import expr.NumberType
import expr.RgbaType
import expr.Vec2Type
import linalg.Mat3
import linalg.Vec3
import linalg.Vector2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GLTypesTest {
    @Test
    fun mappedParametersAndTheirShaderTypes() {
        val mappedNumber = MappedType(DoubleType.instance)
        val mappedColour = MappedType(RgbaType.instance)
        assertTrue(isMappable(mappedNumber))
        assertFalse(isMappableColor(mappedNumber))
        assertTrue(isMappableColor(mappedColour))
        assertFalse(isMappable(mappedColour))
        // Only a mapped value can be driven by a map image.
        assertFalse(isMappable(DoubleType.instance))
        assertFalse(isMappable(MappedType(Vec2Type.instance)))
        // A mapped parameter is sent as its value's type; a plain number as a float.
        assertEquals(DoubleType.instance, toGLType(mappedNumber))
        assertEquals(RgbaType.instance, toGLType(mappedColour))
        assertEquals(FloatType.INSTANCE, toGLType(NumberType()))
        assertEquals(Vec2Type.instance, toGLType(Vec2Type.instance))
    }

    @Test
    fun transformedSizeIsTheBoxOfTheTurnedRectangle() {
        val size = Vector2(4f, 2f)
        // A quarter turn swaps width and height; a translation changes nothing.
        val quarterTurn = Mat3(Vec3(0f, 1f, 0f), Vec3(-1f, 0f, 0f), Vec3(5f, 7f, 1f))
        assertEquals(Vector2(2f, 4f), transformedSize(quarterTurn, size))
        val scale = Mat3(Vec3(2f, 0f, 0f), Vec3(0f, 3f, 0f), Vec3(0f, 0f, 1f))
        assertEquals(Vector2(8f, 6f), transformedSize(scale, size))
    }
}
