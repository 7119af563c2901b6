package m;

import compose.runtime.internal.Flag;

/**
 * Stand-in (stubs/) for Compose animation's MutableTransitionState under its obfuscated name: a the
 * current state (a() its value), b the target state that a transition animates towards.
 */
public class k0_2 {
    public final Flag a;
    public final Flag b;

    public k0_2(Object initialState) {
        this.a = new Flag(initialState);
        this.b = new Flag(initialState);
    }

    public Object a() {
        return a.getValue();
    }
}
