package app.effects2;

/** The retained model's lazy debug message of a node change (kind 0) and the controller it reached. */
public final class DebugMessage extends na.j_2 implements ma.a_2 {
    public final Object change;
    public final Object controller;
    public final int kind;

    public DebugMessage(Object change, Object controller, int kind) {
        super(0);
        this.change = change;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object p() {
        return "node change: " + change + " (controller " + controller + ")";
    }
}
