/*
 * Base type for content that draws through a composer and can be released.
 */
package app.delayed;

public abstract class ComposableSlot {
    public abstract void render(e0.i_2 composer, int changed);

    public abstract void release();
}
