package app.expr.ui;

import app.ui2.AbstractLogMessage;
import functions.SuspendFunction2;
import java.util.List;
import kotlin.Unit;
import updaters.ComposeRuntime;

/**
 * Restart lambda for MediaGridKt.showNodeList. It holds all arguments so a recomposition redraws
 * the row with the same values.
 */
public final class ShowNodeListLambda extends AbstractLogMessage implements SuspendFunction2 {
    public final List nodeList;
    public final float imageSize;
    public final long bg;
    public final ma.q_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ShowNodeListLambda(List nodeList, float imageSize, long bg, ma.q_2 content, int changedFlags, int defaultFlags) {
        super(2);
        this.nodeList = nodeList;
        this.imageSize = imageSize;
        this.bg = bg;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MediaGridKt.showNodeList(nodeList, imageSize, bg, content, (e0.i_2) composer, ComposeRuntime.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
