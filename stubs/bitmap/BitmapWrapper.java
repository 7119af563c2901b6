package bitmap;

/**
 * Stands in, under a made-up name, for the analytics service's measurement client that app.handlers.HandlerRegistry
 * serves (part of the analytics stand-in, not rebuilt): the handle that each listener it makes is tied to.
 */
public class BitmapWrapper {
}
