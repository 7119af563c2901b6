/*
 * Produces a log string about a render program, only when it is asked for, by running a
 * MessageTask of kind 3 on it; both kind branches do the same. The RenderState is cast to
 * ShaderBuilder, so any other state type fails with a ClassCastException.
 */
package app.render;

import app.crop.manipulator.MessageTask;
import app.effect.ShaderBuilder;
import ma.Function0;
import app.ui2.Lambda;

public final class ProgramDumpLog extends Lambda implements Function0
{
    public final int kind;
    public final        RenderState program;

    public ProgramDumpLog(RenderState renderState, int kind) {
        super(0);
        this.kind = kind;
        this.program = renderState;
    }

    public final String describe() {
        switch (this.kind) {
            default:
                return (String) new MessageTask(3, (ShaderBuilder) this.program).invoke();
            
            case 0:
                return (String) new MessageTask(3, (ShaderBuilder) this.program).invoke();
        }
    }

    @Override
    public final Object invoke() {
        return this.describe();
    }
}
