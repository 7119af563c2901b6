package app.expr.ui;

import app.effects2.EditorViewModel;
import app.ui2.AbstractLogMessage;
import functions.SuspendFunction2;
import java.util.List;
import kotlin.Unit;
import updaters.ComposeRuntime;

/**
 * Restart lambda for MediaGridKt.showSources. It holds all arguments so a recomposition redraws
 * the sources with the same values.
 */
public final class ShowSourcesLambda extends AbstractLogMessage implements SuspendFunction2 {
    public final EditorViewModel vModel;
    public final ma.k_2 imageAction;
    public final List sources;
    public final float imageSize;
    public final long imageBg;
    public final ma.q_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public ShowSourcesLambda(EditorViewModel vModel, ma.k_2 imageAction, List sources, float imageSize, long imageBg,
            ma.q_2 content, int changedFlags, int defaultFlags) {
        super(2);
        this.vModel = vModel;
        this.imageAction = imageAction;
        this.sources = sources;
        this.imageSize = imageSize;
        this.imageBg = imageBg;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MediaGridKt.showSources(vModel, imageAction, sources, imageSize, imageBg, content, (e0.i_2) composer,
                ComposeRuntime.updateChangedFlags(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
