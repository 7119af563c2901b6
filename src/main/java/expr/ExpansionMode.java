/*
 * Lists two modes, SwitchedOnType and Expanded, carrying no further data.
 */
package expr;

public enum ExpansionMode {
    SwitchedOnType, Expanded
}
