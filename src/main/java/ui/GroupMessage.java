package ui;

/** A debug message, built only when p() is called, naming the effect group that gets selected. */
public final class GroupMessage extends na.j_2 implements ma.a_2 {
    public final app.effects2.EffectList group;
    public final int kind;

    public GroupMessage(app.effects2.EffectList group, int kind) {
        super(0);
        this.group = group;
        this.kind = kind;
    }

    @Override
    public Object p() {
        return "Selecting group " + group;
    }
}
