package transitions;

/** Stand-in (stubs/) for the animation spec an animateFloat spec block returns, under a made-up name; see AnimationSpec. */
public interface AnimationValue extends AnimationSpec {
}
