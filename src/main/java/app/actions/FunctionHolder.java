/*
 * Wraps an AppMessageHandler, stored as an ma.k_2, so that holders can be compared. equals accepts
 * only another FunctionHolder and defers to n6.b_2.u on the two functions. hashCode is the
 * function's own.
 */
package app.actions;

public final class FunctionHolder {
    public final ma.k_2 function;

    public FunctionHolder(AppMessageHandler appMessageHandler) {
        n6.b_2.B(appMessageHandler, "function");
        this.function = appMessageHandler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FunctionHolder)) {
            return false;
        }
        return n6.b_2.u(this.function, ((FunctionHolder) obj).function);
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
