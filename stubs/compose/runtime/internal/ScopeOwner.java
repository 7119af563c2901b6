package compose.runtime.internal;

/** Stand-in (stubs/) for the composition that owns recompose scopes; scopesChanged asks it to recheck them. */
public class ScopeOwner {
    public boolean scopesChanged;
}
