// Stand-in for kotlin-math's matrix helpers (com.curiouscreature.kotlin.math, not served): the identity transform
// that callers under many made-up package names (geometry, math, matrix, transforms, ...) ask for.
package linalg

object Matrices {
    @JvmStatic
    fun identity(): Mat3 = Mat3()
}
