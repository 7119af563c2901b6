package transitions;

/** Stand-in (stubs/) for Compose's Transition.Segment, the receiver of an animateFloat spec block, under a made-up name. */
public interface AnimationScope {
}
