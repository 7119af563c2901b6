/*
 * Static lookup from three hyphenated effect identifiers to spaced display labels, such as
 * "height-map" to "height map".
 */
package app.effects2;

import app.core.Flow;
import app.util.MapUtils;

import java.util.Map;

public abstract class MapLabels {
    public static final Map labels = MapUtils.mapOf(new Flow("height-map", "height map"), new Flow("sphere-map", "sphere map"), new Flow("grid-random-distortion", "random grid distortion"));
}
