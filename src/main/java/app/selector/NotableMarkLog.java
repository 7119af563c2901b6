/*
 * Lazy log message supplier: p returns the mark's position, value and label, such as "notable mark
 * at 12.5 / 3.0 text= 3".
 */
package app.selector;

public final class NotableMarkLog extends na.j_2 implements ma.a_2 {

    public final float markPosition;
    public final double markValue;
    public final String markText;

    public NotableMarkLog(float f, double d, String str) {
        super(0);
        this.markPosition = f;
        this.markValue = d;
        this.markText = str;
    }

    @Override
    public final Object p() {
        return "notable mark at " + this.markPosition + " / " + this.markValue + " text= " + this.markText;
    }
}
