package compose.runtime.internal;

import java.util.ArrayList;

/**
 * Stand-in (stubs/) for Compose's RememberManager under the name the change lambdas give it: tells
 * remembered values that they were remembered or forgotten, and queues side effects to run after
 * the changes are applied.
 */
public class IconResources {
    public final ArrayList<Object> sideEffects = new ArrayList<>();

    public void remember(RememberObserver observer) {
        observer.onRemembered();
    }

    public void forget(RememberObserver observer) {
        observer.onForgotten();
    }
}
