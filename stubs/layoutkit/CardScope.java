package layoutkit;

/** Stand-in (stubs/): a name that a file gives a Compose layout scope; app.compose.LayoutScope implements it. */
public interface CardScope {
}
