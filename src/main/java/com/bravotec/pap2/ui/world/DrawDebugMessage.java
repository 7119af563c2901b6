/*
 * Lazily builds the text of FullSurfaceLayer debug log lines: draw() creates one with a kind code
 * and hands it to the logger, and p() returns describe(). Kind 0 names the texture, kind 1 lists
 * the vertex array, and any other kind names the texture with its hash code.
 */
package com.bravotec.pap2.ui.world;

import app.render.GlTexture;

public final class DrawDebugMessage extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final FullSurfaceLayer layer;

    public DrawDebugMessage(FullSurfaceLayer layer, int kind) {
        super(0);
        this.kind = kind;
        this.layer = layer;
    }

    public final String describe() {
        int i = 0;
        switch (this.kind) {
            case 0:
                return "draw texture: " + this.layer.texture;
            case 1: {
                float[] vertices = this.layer.vertices;
                // Copies each float into a Float array before it goes to the formatting call.
                Float[] boxed = new Float[vertices.length];
                int length = vertices.length;
                for (; i < length; i++) {
                    boxed[i] = vertices[i];
                }
                return "drawFrame vertices: " + da.p_2.X1(boxed);
            }
            default: {
                GlTexture t = this.layer.texture;
                // With no texture, v is 0, because i is still 0 on this path.
                int v = t != null? t.hashCode(): i;
                return "=-=-= about to draw texture " + this.layer.texture + "  " + v;
            }
        }
    }

    @Override
    public final Object p() {
        return this.describe();
    }
}
