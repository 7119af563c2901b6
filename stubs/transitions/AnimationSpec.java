package transitions;

/** Stand-in (stubs/): a made-up name of Compose's AnimationSpec; see m.i1_2. */
public interface AnimationSpec extends m.i1_2 {
}
