// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (a final class, so it cannot be extended) under the
// name the decompiled code uses: one mutable object cell that a lambda and its caller share.
package app.ui2

class BitmapInfoHolder {
    @JvmField
    var x: Any? = null

    /** The same cell under the name that some callers read it by. */
    var value: Any?
        get() = x
        set(v) {
            x = v
        }
}
