package app.flow;

/**
 * Stand-in (stubs/) for Compose's PressInteraction.Press under a made-up name: a press that a
 * clickable has started and not yet released or cancelled.
 */
public class FlowValue {
}
