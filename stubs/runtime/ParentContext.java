package runtime;

/** Stand-in (stubs/) for Compose's CompositionContext under a made-up name: gives back the state of moved content. */
public interface ParentContext {
    MovableState resolveMovableState();
}
