/*
 * Immutable holder of one text string; null is accepted.
 */
package app.cache2;

public final class Label {
    public final String text;

    public Label(String str) {
        this.text = str;
    }
}
