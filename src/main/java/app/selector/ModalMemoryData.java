package app.selector;

/**
 * An entry of the memory screen's summary list (ListItemRenderer kind 3). Its row shows fixed values, so
 * none of its members is read.
 */
public final class ModalMemoryData {
}
