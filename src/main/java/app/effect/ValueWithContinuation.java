/*
 * Pairs a result x with an optional follow-up action. BitmapSaveCoroutine and MappingCoroutine
 * store x under a lock and run the action afterwards.
 */
package app.effect;

public final class ValueWithContinuation {
    public final Object x;
    public final ma.a_2 continuation;

    public ValueWithContinuation(Object obj, ma.a_2 continuation) {
        this.x = obj;
        this.continuation = continuation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueWithContinuation)) {
            return false;
        }
        ValueWithContinuation other = (ValueWithContinuation) obj;
        return n6.b_2.u(this.x, other.x) && n6.b_2.u(this.continuation, other.continuation);
    }

    public final int hashCode() {
        Object obj = this.x;
        ma.a_2 continuation = this.continuation;
        // Either field may be null and then hashes as 0; otherwise the hash is the continuation's
        // hash plus 31 times x's hash.
        return (continuation != null ? continuation.hashCode() : 0) + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        return "ValueWithContinuation(x=" + this.x + ", continuation=" + this.continuation + ")";
    }
}
