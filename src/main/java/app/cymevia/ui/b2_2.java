/*
 * A restart block for ShowMainContent. It keeps the arguments of one call. When the runtime
 * invokes it with a composer, it calls ShowMainContent again with those arguments.
 */
package app.cymevia.ui;

import app.actions.AppScreensKt;
import app.effects2.EditorViewModel2;
import app.effects2.ShaderEngine;
import app.ui2.AbstractLogMessage;
import functions.SuspendFunction2;
import kotlin.Unit;
import runtime.ComposeRuntime;

/** ShowMainContent's restart block: composes it again with the arguments of the call that it restarts. */
public final class b2_2 extends AbstractLogMessage implements SuspendFunction2 {
    public final EditorViewModel2 retainedModel;
    public final ShaderEngine engineModel;
    public final boolean showWindowSystemBars;
    /**
     * These are the changed-flag bits of the call being restarted.
     */
    public final int changed;
    public final int defaults;

    public b2_2(EditorViewModel2 retainedModel, ShaderEngine engineModel, boolean showWindowSystemBars, int changed, int defaults) {
        // The arity is 2, for the composer and the changed flags.
        super(2);
        this.retainedModel = retainedModel;
        this.engineModel = engineModel;
        this.showWindowSystemBars = showWindowSystemBars;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object evaluate(Object composer, Object changedFlags) {
        // The lowest bit is set on the kept flags before ComposeRuntime.updateChangedFlags adjusts
        // them; defaults passes through as it was.
        AppScreensKt.ShowMainContent(retainedModel, engineModel, showWindowSystemBars, (e0.i_2) composer,
                ComposeRuntime.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
