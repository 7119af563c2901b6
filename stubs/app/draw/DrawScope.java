package app.draw;

/** Stand-in (stubs/): a name that some files give Compose's DrawScope; see w0.g_2. */
public interface DrawScope extends w0.DrawScope {
}
