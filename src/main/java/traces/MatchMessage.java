package traces;

/** A debug message, built only when p() is called, naming the effect searched for and the current selection. */
public final class MatchMessage extends na.j_2 implements ma.a_2 {
    public final String name;
    public final app.effects2.Effect selected;
    public final app.effects2.EffectList selectedGroup;
    public final int kind;

    public MatchMessage(String name, app.effects2.Effect selected, app.effects2.EffectList selectedGroup, int kind) {
        super(0);
        this.name = name;
        this.selected = selected;
        this.selectedGroup = selectedGroup;
        this.kind = kind;
    }

    @Override
    public Object p() {
        return "Matching effect " + name + " (selected " + selected + " in " + selectedGroup + ")";
    }
}
