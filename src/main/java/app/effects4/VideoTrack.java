package app.effects4;

import java.util.List;

/** The ray marcher's lazy debug message (kind 0): an sdf's extra parameter text and the tokens it splits into. */
public final class VideoTrack extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final String text;
    public final List tokens;

    public VideoTrack(int kind, String text, List tokens) {
        super(0);
        this.kind = kind;
        this.text = text;
        this.tokens = tokens;
    }

    @Override
    public final Object p() {
        return "extra parameters \"" + text + "\" split into " + tokens;
    }
}
