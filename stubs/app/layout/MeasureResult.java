package app.layout;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in (stubs/): a name that some files give Compose's MeasureResult; see layout.MeasureResult. Its
 * implementers give the size under either name (getWidth or width, getHeight or height); each name hands on to
 * the other. The stand-in layouts have no alignment lines.
 */
public interface MeasureResult extends layout.MeasureResult {
    @Override
    default int getWidth() {
        return width();
    }

    @Override
    default int getHeight() {
        return height();
    }

    default int width() {
        return getWidth();
    }

    default int height() {
        return getHeight();
    }

    default Map alignmentLines() {
        return Collections.emptyMap();
    }
}
