package app.lazy;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in (stubs/) for Compose foundation's lazy list item placement animator under a made-up name:
 * the line info of each item key, the scope its placement jobs run in, and lineIndexOf, the main-axis
 * part of a packed offset (y when vertical, else x).
 */
public final class FrameExtractor {
    public final CoroutineScope scope;
    public final boolean isVertical;
    public final Map lineInfos = new LinkedHashMap();

    public FrameExtractor(CoroutineScope scope, boolean isVertical) {
        this.scope = scope;
        this.isVertical = isVertical;
    }

    public final int lineIndexOf(long offset) {
        return this.isVertical ? (int) offset : (int) (offset >> 32);
    }
}
