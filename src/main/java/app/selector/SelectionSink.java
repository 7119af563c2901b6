package app.selector;

/** What a selector item reports its click or long click to; ItemSelectionSink's two instances are its values. */
public interface SelectionSink {
}
