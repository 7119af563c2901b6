package app.node;

/**
 * Stand-in (stubs/) for Compose UI's Owner (the host of a layout node tree, e.g. AndroidComposeView) under a
 * made-up name, with what the owner's common composition locals read from it: its density, layout
 * direction and view configuration.
 */
public interface LayoutNodeRef {
    unit.Density getDensity();

    unit.LayoutDirection getLayoutDirection();

    androidx.compose.ui.platform.j2_2 getViewConfiguration();
}
