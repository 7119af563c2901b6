// Stand-in for kotlin.jvm.internal.Ref.LongRef (a final class, so it cannot be extended) under the
// name the decompiled code uses: one mutable long cell that a lambda and its caller share.
package app.ui2

class MutableLong {
    @JvmField
    var value: Long = 0L
}
