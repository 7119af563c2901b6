/*
 * Restartable composable lambda that calls one of two composables again with the arguments
 * captured at construction: kind 0 calls ChartUtils.GroupButton for an effect group, and kind 1
 * calls ExpressionParser.icon. The two kinds share fields, so action holds an ActionCallback for
 * kind 0 and a ColorStore for kind 1, and target holds the group or the icon source.
 */
package app.effect4;

import app.colorpicker.ChartUtils;
import app.effects2.EffectGroup;
import app.ui2.AbstractLogMessage;

import compose.runtime.internal.Composer;

import kotlin.Unit;

import functions.ActionCallback;
import functions.SuspendFunction2;

import graphics.ColorStore;

import runtime.ComposeRuntime;

import uicore.Modifier;

import helpers.ExpressionParser;

public final class IconContent extends AbstractLogMessage implements SuspendFunction2 {
    public final int kind;
    public final Object target;
    public final String label;
    public final float size;
    public final Modifier modifier;
    public final Object action;
    public final int changed;
    public final int defaultFlags;

    public IconContent(EffectGroup effectGroup, String str, float f, Modifier modifier, ActionCallback actionCallback, int i, int i2) {
        super(2);
        this.kind = 0;
        this.target = effectGroup;
        this.label = str;
        this.size = f;
        this.modifier = modifier;
        this.action = actionCallback;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public IconContent(Object obj, Modifier modifier, String str, ColorStore colorStore, float f, int i, int i2) {
        super(2);
        this.kind = 1;
        this.target = obj;
        this.modifier = modifier;
        this.label = str;
        this.action = colorStore;
        this.size = f;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object i) {
        switch (kind) {
            case 0:
                render((Composer) obj, ((Number) i).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) i).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int i) {
        switch (kind) {
            case 0:
                // ORing in 1 sets the force bit before updateChangedFlags, so the restarted call
                // does not skip; for example, changed 6 becomes 7. defaultFlags passes through
                // unchanged.
                ChartUtils.GroupButton((EffectGroup) target, label, size, modifier, (ActionCallback) action, composer, ComposeRuntime.updateChangedFlags(changed | 1), defaultFlags);
                return;
            default:
                // The cast of action to ColorStore matches the kind-1 constructor; an instance
                // whose kind and field types disagree would throw ClassCastException here.
                ExpressionParser.icon(target, modifier, label, (ColorStore) action, size, composer, ComposeRuntime.updateChangedFlags(changed | 1), defaultFlags);
                return;
        }
    }
}
