package app.effects2;

/**
 * kind of an expr node: normal or modifier
 */
public enum NodeKind {
    /**
     * Declaration order fixes ordinal(): Normal is 0, Modifier is 1.
     */
    Normal,
    Modifier;

    NodeKind() {}
}
