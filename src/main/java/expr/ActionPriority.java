package expr;

/**
 * The priority that a client registers with on a value (Value.addClient); clients register with
 * DEFAULT.
 */
public enum ActionPriority {
    DEFAULT
}
