// Stand-in for kotlin.jvm.internal.Ref.IntRef (a final class, so it cannot be extended) under the
// name the decompiled code uses: one mutable int cell that a lambda and its caller share.
package app.ui2

class Area {
    @JvmField
    var x: Int = 0

    /** The same cell under the name that some callers read it by. */
    var value: Int
        get() = x
        set(v) {
            x = v
        }
}
