package foundation;

/** Stand-in (stubs/): a name that a file gives a Compose layout scope; app.compose.LayoutScope implements it. */
public interface ColumnScope {
}
