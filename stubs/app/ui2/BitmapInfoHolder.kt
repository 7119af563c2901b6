// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (a final class, so it cannot be extended) under the
// name the decompiled code uses: one mutable object cell that a lambda and its caller share (Serializable, as ObjectRef).
package app.ui2

class BitmapInfoHolder : java.io.Serializable {
    @JvmField
    var x: Any? = null

    /** The same cell under the name that some callers read it by. */
    var value: Any?
        get() = x
        set(v) {
            x = v
        }
}
