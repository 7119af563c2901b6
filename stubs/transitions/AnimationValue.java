package transitions;

/** Stand-in (stubs/) for the animation spec an animateFloat spec block returns, under a made-up name; see m.i1_2 (AnimationSpec). */
public interface AnimationValue extends m.i1_2 {
}
