package app.dispatch;

/**
 * Stands in for foundation's drag direction config (PointerDirectionConfig, internal there) under its
 * shrunk name: the type of the axis converters (AxisConverter) that the drag continuations keep.
 */
public interface g1_2 {
}
