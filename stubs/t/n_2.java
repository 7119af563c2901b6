package t;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in (stubs/) for Compose foundation's BringIntoViewResponderNode under its obfuscated name: A is
 * its responder (o.e_2); j(node, childCoordinates, boundsProvider) gives the child's rectangle in this
 * node, which is what the bounds provider gives, as the stand-in lays nothing out (no offset between
 * the two), or null when it gives none.
 */
public class n_2 {
    public Object A;

    public n_2(Object responder) {
        this.A = responder;
    }

    public static t0.d_2 j(n_2 node, h1.s_2 childCoordinates, Function0<?> boundsProvider) {
        return (t0.d_2) boundsProvider.invoke();
    }
}
