package animation;

import java.util.Objects;

/** Stand-in (stubs/) for Compose animation's Fade (internal): the alpha to fade from or to, and the animation spec; equal by value. */
public final class Fade {
    public final float alpha;
    public final Object animationSpec;

    public Fade(float alpha, Object animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Fade && Float.compare(alpha, ((Fade) o).alpha) == 0 && Objects.equals(animationSpec, ((Fade) o).animationSpec);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(alpha) * 31 + Objects.hashCode(animationSpec);
    }

    @Override
    public String toString() {
        return "Fade(alpha=" + alpha + ", animationSpec=" + animationSpec + ")";
    }
}
