/*
 * Three lifecycle callbacks; EffectTaskObserver launches work on remember and cancels it
 * otherwise.
 */
package compose.runtime.internal;

public interface RememberObserver {
    void onAbandoned();

    void onForgotten();

    void onRemembered();
}
