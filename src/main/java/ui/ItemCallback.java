package ui;

/**
 * What is run for an item of the help and change lists (app.changelog.NamedItem) when it is
 * chosen; nothing sets one yet.
 */
public interface ItemCallback {
}
