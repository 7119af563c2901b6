// Stand-in for kotlin.jvm.internal.Ref.BooleanRef (a final class, so it cannot be extended) under the
// name the decompiled code uses: one mutable boolean cell that a lambda and its caller share.
package app.ui2

class CancelFlag {
    @JvmField
    var value: Boolean = false
}
