package events;

/**
 * What a listener that a coroutine waits for hands back: EffectCallbacks kind 28 resumes the waiting
 * continuation with it. No member of it is read.
 */
public interface Listener {
}
