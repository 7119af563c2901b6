package messages;

/** Debug messages of the canvas layers that say nothing but what happened. */
public final class LogMessages extends na.j_2 implements ma.a_2 {
    public static final LogMessages ON_RELEASE = new LogMessages("release: texture unlocked");

    public final String text;

    private LogMessages(String text) {
        super(0);
        this.text = text;
    }

    @Override
    public Object p() {
        return text;
    }
}
