package app.ui.widget;

/** What owns a TextPaintHolder: told when the text's size changed, so that it measures and draws again. */
public interface TextPaintOwner {
    void onTextSizeChange();
}
