/*
 * Callback that reads one of two ShaderEngine fields each time p() is called, chosen by classId.
 */
package app.effects2;

public final class PropertyAccessor extends na.j_2 implements ma.a_2 {
    public final int classId;
    public final ShaderEngine $this_unsafeLazyDelegate;

    public PropertyAccessor(ShaderEngine shaderEngine, int i) {
        super(0);
        this.classId = i;
        this.$this_unsafeLazyDelegate = shaderEngine;
    }

    @Override
    public final Object p() {
        ShaderEngine shaderEngine = this.$this_unsafeLazyDelegate;
        // classId 0 returns storage; every other value returns memoryMonitor.
        switch (this.classId) {
            case 0:
                return shaderEngine.storage;
            default:
                return shaderEngine.memoryMonitor;
        }
    }
}
