package material;

/** Stand-in (stubs/) for Compose material's DismissDirection. */
public enum DismissDirection {
    StartToEnd, EndToStart
}
