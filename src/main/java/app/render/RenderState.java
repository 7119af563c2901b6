/*
 * Mutable per-bundle state used by the render tasks: the target texture, runnables run before and
 * after uniform setup, and a list of pending clears.
 */
package app.render;

import java.util.ArrayList;

public abstract class RenderState {
   public int attachment;
   public GlTexture texture;
   public final ArrayList preRunnables = new ArrayList();
   public final ArrayList postRunnables = new ArrayList();
   public final ArrayList bindings = new ArrayList();
   public final ArrayList pendingClears = new ArrayList();
}
