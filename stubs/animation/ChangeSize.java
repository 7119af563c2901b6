package animation;

import java.util.Objects;

/**
 * Stand-in (stubs/) for Compose animation's ChangeSize (internal): the alignment that the size grows from, the
 * size function (from the full size to the start or end size), the animation spec and whether to clip; equal by value.
 */
public final class ChangeSize {
    public final Object alignment;
    public final Object size;
    public final Object animationSpec;
    public final boolean clip;

    public ChangeSize(Object alignment, Object size, Object animationSpec, boolean clip) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChangeSize)) {
            return false;
        }
        ChangeSize other = (ChangeSize) o;
        return Objects.equals(alignment, other.alignment) && Objects.equals(size, other.size)
                && Objects.equals(animationSpec, other.animationSpec) && clip == other.clip;
    }

    @Override
    public int hashCode() {
        return Objects.hash(alignment, size, animationSpec, clip);
    }

    @Override
    public String toString() {
        return "ChangeSize(alignment=" + alignment + ", size=" + size + ", animationSpec=" + animationSpec + ", clip=" + clip + ")";
    }
}
