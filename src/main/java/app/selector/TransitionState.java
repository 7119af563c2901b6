/*
 * Three phases of an item transition: fixed, transitioning and selecting.
 */
package app.selector;

public enum TransitionState {
    Fixed,
    Transitioning,
    Selecting
}
