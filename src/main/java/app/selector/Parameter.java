package app.selector;

/**
 * The mode of the expression items' list (ExprItemsVerticalView: the bookmarks, the custom effects), as its top
 * bar sets it: Complex gives each card a button that picks the item (its callback, then back to the editor), Simple
 * one that deletes it; no mode (null) shows the cards alone.
 */
public enum Parameter {
    Complex,
    Simple
}
