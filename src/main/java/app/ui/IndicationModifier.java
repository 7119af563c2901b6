/*
 * Delegates drawing to the wrapped indication instance: each draw call passes its scope, after a
 * null check, straight to m.
 */
package app.ui;

public final class IndicationModifier implements r0.e_2 {
    public final n.v1_2 indicationInstance;

    public IndicationModifier(n.v1_2 indicationInstance) {
        n6.b_2.B(indicationInstance, "indicationInstance");
        this.indicationInstance = indicationInstance;
    }

    @Override
    public final void l(w0.e_2 drawScope) {
        n6.b_2.B(drawScope, "<this>");
        this.indicationInstance.m(drawScope);
    }
}
