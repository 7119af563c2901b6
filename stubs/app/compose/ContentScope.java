package app.compose;

/** Stand-in (stubs/): a name that some files give a Compose layout scope; LayoutScope implements it. */
public interface ContentScope {
}
