/*
 * Supplies a debug message for allocating a width by height texture, reading the manager's total
 * memory size when p runs rather than when the object is made.
 */
package app.render;

public final class TextureAllocation extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final int $width;
    public final int $height;
    public final TextureManager manager;

    /**
     * kind comes last, and every kind value produces the same message.
     */
    public TextureAllocation(int i, int i2, TextureManager textureManager, int i3) {
        super(0);
        this.kind = i3;
        this.$width = i;
        this.$height = i2;
        this.manager = textureManager;
    }

    public final String describe() {
        switch (this.kind) {
            case 0:
            default:
                StringBuilder sbPairLabel = l.a_2.q("<<<<< allocate Texture ", this.$width, " x ", this.$height, " from totalSize ");
                sbPairLabel.append(this.manager.memory.totalSize());
                return sbPairLabel.toString();
        }
    }

    @Override
    public final Object p() {
        switch (this.kind) {
            case 0:
            default:
                return describe();
        }
    }
}
