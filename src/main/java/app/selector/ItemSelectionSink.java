/*
 * Two distinct stateless SelectionSink instances, for click and long click, told apart only by
 * identity.
 */
package app.selector;

public final class ItemSelectionSink implements SelectionSink {

    public static final ItemSelectionSink CLICK_SINK = new ItemSelectionSink();
    public static final ItemSelectionSink LONG_CLICK_SINK = new ItemSelectionSink();
}
