/*
 * Defines a shared singleton effect that adds nothing to BaseEffect.
 */
package app.effect2;

public final class DefaultEffect extends BaseEffect {
    public static final DefaultEffect instance = new DefaultEffect();
    public static final DefaultEffect INSTANCE = instance;
}
