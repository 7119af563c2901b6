package material;

/** Stand-in (stubs/) for Compose material's DismissValue. */
public enum DismissValue {
    Default, DismissedToEnd, DismissedToStart
}
