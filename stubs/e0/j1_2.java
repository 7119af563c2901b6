package e0;

/**
 * Stand-in (stubs/) for Compose's vector PathBuilder under its obfuscated name, its members read
 * from the icon paths that call them: i moveTo, g lineTo, h lineToRelative, e horizontalLineTo, f
 * horizontalLineToRelative, m verticalLineTo, n verticalLineToRelative, c curveTo, d curveToRelative,
 * k reflectiveCurveToRelative, b close; a is the list of nodes.
 */
public class j1_2 extends compose.runtime.internal.PathBuilder {
    public final java.util.ArrayList<Object> a = nodes;

    public j1_2 i(float x, float y) {
        moveTo(x, y);
        return this;
    }

    public j1_2 g(float x, float y) {
        lineTo(x, y);
        return this;
    }

    public j1_2 h(float dx, float dy) {
        lineToRelative(dx, dy);
        return this;
    }

    public j1_2 e(float x) {
        horizontalLineTo(x);
        return this;
    }

    public j1_2 f(float dx) {
        horizontalLineToRelative(dx);
        return this;
    }

    public j1_2 m(float y) {
        verticalLineTo(y);
        return this;
    }

    public j1_2 n(float dy) {
        verticalLineToRelative(dy);
        return this;
    }

    public j1_2 c(float x1, float y1, float x2, float y2, float x3, float y3) {
        curveTo(x1, y1, x2, y2, x3, y3);
        return this;
    }

    public j1_2 d(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
        return this;
    }

    public j1_2 k(float dx1, float dy1, float dx2, float dy2) {
        reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
        return this;
    }

    public j1_2 b() {
        close();
        return this;
    }
}
