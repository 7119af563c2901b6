// Stand-in for kotlin.jvm.internal.Ref.DoubleRef (a final class, so it cannot be extended) under the
// name the decompiled code uses: one mutable double cell that a lambda and its caller share.
package app.ui2

class ScalarValue {
    @JvmField
    var value: Double = 0.0
}
