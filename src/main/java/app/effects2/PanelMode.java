/*
 * Lists three panel states; any use of their ordinals or of values() depends on this declaration
 * order.
 */
package app.effects2;

public enum PanelMode {
    Menu,
    Edit,
    RandomMode
}
