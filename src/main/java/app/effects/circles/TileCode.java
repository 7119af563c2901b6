/*
 * Holds one mosaic pattern candidate as a pair of GLSL snippets: compute assigns kPart per sample
 * to split a tile into two colour regions, and render writes outCol. Equality and hashing use both
 * strings.
 */
package app.effects.circles;

import n6.CommonUtils;

public final class TileCode {
    public final String compute;
    public final String render;

    public TileCode(String compute, String render) {
        this.compute = compute;
        this.render = render;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof TileCode)) {
            return false;
        }
        if(!CommonUtils.areEqual(this.compute, ((TileCode)other).compute)) {
            return false;
        }
        return CommonUtils.areEqual(this.render, ((TileCode)other).render);
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the compute hash plus the render hash.
        return this.render.hashCode() + this.compute.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return androidx.activity.g_2.l(new StringBuilder("TileCode(compute=").append(this.compute).append(", render="), this.render, ')');
    }
}
