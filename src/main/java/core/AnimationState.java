package core;

/**
 * A snapshot of an animated value, as DeferredAction kind 8 builds it from three states: whether it runs, its
 * current value and its progress.
 */
public final class AnimationState {
    public final boolean running;
    public final Object value;
    public final float progress;

    public AnimationState(boolean running, Object value, float progress) {
        this.running = running;
        this.value = value;
        this.progress = progress;
    }
}
