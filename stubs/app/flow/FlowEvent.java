package app.flow;

/** Stand-in (stubs/) for Compose's PressInteraction.Cancel under a made-up name: the press it cancels. */
public class FlowEvent {
    public final FlowValue press;

    public FlowEvent(FlowValue press) {
        this.press = press;
    }
}
