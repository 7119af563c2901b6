/*
 * Holds every argument of one sliding-panes call so that the call can run again as a composable
 * body that takes a composer and an int. Each evaluation passes the stored panes, modifier, count,
 * weight and content unchanged. It ignores the incoming int and rebuilds the change flags from the
 * stored ones.
 */
package app.delayed;

import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import compose.runtime.internal.Composer;
import composition.ComposeRuntime;
import functions.Evaluator;
import functions.SuspendFunction2;
import ui.Modifier;

import kotlin.Unit;

public final class ContentWrapper extends AbstractLogMessage implements SuspendFunction2 {
    public final SuspendFunction2 leadingContent;
    public final SuspendFunction2 trailingContent;
    public final Modifier modifier;
    public final int count;
    public final float weight;
    public final Evaluator content;
    public final int changedBits;
    public final int defaultBits;

    public ContentWrapper(SuspendFunction2 leadingContent, SuspendFunction2 trailingContent, Modifier modifier, int count, float weight, Evaluator content, int changedBits, int defaultBits) {
        super(2);
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.count = count;
        this.weight = weight;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object evaluate(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is ORed into the stored changed bits before updateChangedFlags, following
        // the Compose restart pattern, while defaultBits pass through as stored.
        ComposeHelpersKt.slidingPanes((kotlin.jvm.functions.Function2) this.leadingContent, (kotlin.jvm.functions.Function2) this.trailingContent, this.modifier, this.count, this.weight, (kotlin.jvm.functions.Function1) this.content, composer, ComposeRuntime.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
