package app.expr.ui;

import app.effects2.EditorViewModel;
import app.ui2.AbstractLogMessage;
import functions.SuspendFunction2;
import java.util.List;
import kotlin.Unit;
import updaters.ComposeRuntime;

/**
 * Restart lambda for MediaGridKt.showKeyFrames. It holds all arguments so a recomposition redraws
 * the strip with the same values.
 */
public final class ShowKeyFramesLambda extends AbstractLogMessage implements SuspendFunction2 {
    public final List images;
    public final List keyFrames;
    public final EditorViewModel vModel;
    public final ma.k_2 imageAction;
    public final int changedFlags;

    public ShowKeyFramesLambda(List images, List keyFrames, EditorViewModel vModel, ma.k_2 imageAction, int changedFlags) {
        super(2);
        this.images = images;
        this.keyFrames = keyFrames;
        this.vModel = vModel;
        this.imageAction = imageAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        MediaGridKt.showKeyFrames(images, keyFrames, vModel, imageAction, (e0.i_2) composer, ComposeRuntime.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
