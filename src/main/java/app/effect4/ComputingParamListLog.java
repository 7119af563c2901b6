package app.effect4;

// Lazy log message for computing the parameter list.
public final class ComputingParamListLog extends na.j_2 implements ma.a_2 {
    /**
     * The message is a fixed string, so one shared instance is reused for every log call.
     */
    public static final ComputingParamListLog INSTANCE = new ComputingParamListLog();

    public ComputingParamListLog() {
        super(0);
    }

    @Override
    public final Object p() {
        return "computing parameter list";
    }
}
