/*
 * One log message class that serves two events, chosen by kind: kind 0 reports a shader compile,
 * and any other kind reports a cached-frame lookup. The constructor takes loosely typed values so
 * that both events fit. describe casts them according to kind, so the values passed must match the
 * kind or a ClassCastException follows.
 */
package app.render;

import app.video2.VideoTrack;

import java.io.Serializable;

public final class ShaderCompileLog extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final long shaderId;
    public final Serializable shaderName;
    public final Serializable sourceName;
    public final Object result;

    public ShaderCompileLog(long shaderId, Serializable shaderName, Serializable sourceName, Object result, int kind) {
        super(0);
        this.kind = kind;
        this.shaderId = shaderId;
        this.shaderName = shaderName;
        this.sourceName = sourceName;
        this.result = result;
    }

    public final String describe() {
        int kind = this.kind;
        Object result = this.result;
        Serializable source = this.sourceName;
        Serializable name = this.shaderName;
        long id = this.shaderId;
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder("~~~~~~ compileShader shaderId=");
                sb.append(id);
                sb.append(" ");
                sb.append((String) name);
                sb.append(" requested for string ");
                // Only the hash code of the source is logged, not the source text.
                sb.append(((String) source).hashCode());
                sb.append(" - compiled - returning handle: ");
                // result is a holder whose x is read when describe runs, so the message shows the
                // value at that moment.
                sb.append(((na.t_2) result).x);
                return sb.toString();
            default:
                long frame = ((na.u_2) name).x;
                // A negative frame prints as "NOT FOUND"; for example, id 42 with frame -1 gives
                // "getCachedFrame(42) = NOT FOUND (best dist was …".
                Object frameText = frame >= 0 ? Long.valueOf(frame) : "NOT FOUND";
                StringBuilder sb2 = new StringBuilder("getCachedFrame(");
                sb2.append(id);
                sb2.append(") = ");
                sb2.append(frameText);
                sb2.append(" (best dist was ");
                sb2.append(((na.u_2) source).x);
                sb2.append(" and frameDurationUs=");
                sb2.append(((VideoTrack) result).frameDurationUs);
                sb2.append(')');
                return sb2.toString();
        }
    }

    @Override
    public final Object p() {
        switch (this.kind) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}
