package app.render;

import java.util.ArrayList;

/**
 * A compiled GL shader in {@link ShaderProgramCache}: its GL handle, the caller's id and label, the
 * ids of the programs that use it, and when it was last looked up.
 */
public final class ShaderEntry {
    public final int handle;
    public final long id;
    public final String label;
    public final ArrayList<Long> programs = new ArrayList<>();
    public long lastUsed = System.nanoTime();

    public ShaderEntry(int handle, long id, String label) {
        this.handle = handle;
        this.id = id;
        this.label = label;
    }
}
