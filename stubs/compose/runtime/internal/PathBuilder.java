package compose.runtime.internal;

import java.util.ArrayList;

/**
 * Stand-in (stubs/) for Compose's vector PathBuilder: collects path commands (M, L, H, V, C, S, Z and
 * their relative lower-case forms) with their numbers in nodes. The billing code also gives this name
 * to an offer's pricing phases, which it keeps as the JSON array it came from.
 */
public class PathBuilder {
    public final ArrayList<Object> nodes = new ArrayList<>();
    public final org.json.JSONArray pricingPhases;

    public PathBuilder() {
        this.pricingPhases = null;
    }

    public PathBuilder(org.json.JSONArray pricingPhases) {
        this.pricingPhases = pricingPhases;
    }

    /** The pricing phases, one price each, in the order the store lists them. */
    public java.util.List<billing.products.PriceInfo> getPricingPhaseList() {
        ArrayList<billing.products.PriceInfo> list = new ArrayList<>();
        for (int i = 0; pricingPhases != null && i < pricingPhases.length(); i++) {
            list.add(new billing.products.PriceInfo(pricingPhases.optJSONObject(i)));
        }
        return list;
    }

    protected PathBuilder add(char command, float... values) {
        Object[] node = new Object[values.length + 1];
        node[0] = command;
        for (int i = 0; i < values.length; i++) {
            node[i + 1] = values[i];
        }
        nodes.add(node);
        return this;
    }

    public PathBuilder moveTo(float x, float y) {
        return add('M', x, y);
    }

    public PathBuilder lineTo(float x, float y) {
        return add('L', x, y);
    }

    public PathBuilder lineToRelative(float dx, float dy) {
        return add('l', dx, dy);
    }

    public PathBuilder horizontalLineTo(float x) {
        return add('H', x);
    }

    public PathBuilder horizontalLineToRelative(float dx) {
        return add('h', dx);
    }

    public PathBuilder verticalLineTo(float y) {
        return add('V', y);
    }

    public PathBuilder verticalLineToRelative(float dy) {
        return add('v', dy);
    }

    public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        return add('C', x1, y1, x2, y2, x3, y3);
    }

    public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public PathBuilder reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        return add('s', dx1, dy1, dx2, dy2);
    }

    public PathBuilder close() {
        return add('Z');
    }
}
