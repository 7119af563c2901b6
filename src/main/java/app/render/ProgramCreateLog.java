/*
 * Log message for makeProgram: the ids and handle are captured at construction, and p() builds the
 * text only when it is called, so a message nobody reads costs no string building.
 */
package app.render;

public final class ProgramCreateLog extends na.j_2 implements ma.a_2 {
    public final long $programId;
    public final long $vertexShaderId;
    public final long $fragmentShaderId;
    public final int $handle;

    public ProgramCreateLog(long programId, long vertexShaderId, long fragmentShaderId, int handle) {
        super(0);
        this.$programId = programId;
        this.$vertexShaderId = vertexShaderId;
        this.$fragmentShaderId = fragmentShaderId;
        this.$handle = handle;
    }

    @Override
    public final Object p() {
        return "~~~~~~ makeProgram programId=" + this.$programId + " requested for vertexShader " + this.$vertexShaderId + " fragmentShader " + this.$fragmentShaderId + " compiled - returning handle: " + this.$handle;
    }
}
