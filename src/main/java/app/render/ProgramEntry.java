package app.render;

/**
 * A linked GL program in {@link ShaderProgramCache}: the caller's id, the ids of its two shaders,
 * the GL handle, and when it was last looked up.
 */
public final class ProgramEntry {
    public final long id;
    public final long vertexShaderId;
    public final long fragmentShaderId;
    public final int handle;
    public long lastUsed = System.nanoTime();

    public ProgramEntry(long id, long vertexShaderId, long fragmentShaderId, int handle) {
        this.id = id;
        this.vertexShaderId = vertexShaderId;
        this.fragmentShaderId = fragmentShaderId;
        this.handle = handle;
    }
}
