package app.render;

/**
 * One slot of {@link FrameBufferPool}: the GL names of an offscreen framebuffer, its depth
 * renderbuffer and its colour texture, and the size they were made with.
 */
public final class FrameBufferEntry {
    public final int framebuffer;
    public final int renderbuffer;
    public final int texture;
    public final int width;
    public final int height;

    public FrameBufferEntry(int framebuffer, int renderbuffer, int texture, int width, int height) {
        this.framebuffer = framebuffer;
        this.renderbuffer = renderbuffer;
        this.texture = texture;
        this.width = width;
        this.height = height;
    }
}
