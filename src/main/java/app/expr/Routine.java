package app.expr;

/** A named routine of a program; its cache cleanup is logged under its name (app.ui.FlowActionLambda's message). */
public final class Routine {
    public final String name;

    public Routine(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
