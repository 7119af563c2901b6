/*
 * Keeps a list of offscreen framebuffers and reuses or rebuilds them for requested sizes; each
 * framebuffer has a colour texture and a depth renderbuffer. acquire and attachTexture first ask
 * findBestFit for an existing entry at least as large as the request. If there is none,
 * allocateSlot picks a slot and frees its old GL objects, and the caller builds a new entry in
 * that slot. bindEntry records the bound slot in boundIndex, which currentTextureId reads. Every
 * GL call here needs a current GL context on the calling thread.
 */
package app.render;

import android.opengl.GLES20;

import java.util.ArrayList;

import app.gl.BillingDialogs;
import expr.GlErrorChecker;

public final class FrameBufferPool
{
    /**
     * Holds the class's toString text, such as "class app.render.FrameBufferPool".
     */
    public static final String TAG;

    /**
     * Each slot is a FrameBufferEntry or null, and a null slot is free. This class only replaces
     * slots with set and never appends, so the list must already hold slots before any allocation.
     */
    public final ArrayList            entries;
    /**
     * Sixteen floats each, the size of a 4x4 matrix.
     */
    public final float[]              projection, view;
    /**
     * Per-slot size limits that allocateSlot checks when present. Slots beyond the array's length
     * have no limit.
     */
    public final int[]                lastUsed;
    public static long lastId = (long) -1;
    public static final GlErrorChecker errorChecker;
    public static final ra.e_2     random;
    /**
     * Index of the slot last bound by bindEntry, or -1 before any bind.
     */
    public int boundIndex;

    static {
        String tag = FrameBufferPool.class.toString();
        n6.b_2.A(tag, "GLFrameBuffer::class.java.toString()");
        TAG = tag;
        errorChecker = new GlErrorChecker(10, 0);
        random = new ra.e_2(0, 0);
    }

    public FrameBufferPool() {
        this.lastUsed = new int[0];
        this.entries = new ArrayList();
        this.boundIndex = -1;
        this.projection = new float[16];
        this.view = new float[16];
    }

    public final void bindEntry(int index, int width, int height) {
        this.boundIndex = index;
        Object o = this.entries.get(index);
        n6.b_2.y(o);
        FrameBufferEntry entry = (FrameBufferEntry) o;
        GLES20.glBindFramebuffer(36160, entry.framebuffer);
        // The viewport uses the requested size, not the entry's size, so a larger reused buffer is
        // drawn only into its lower-left width x height region.
        GLES20.glViewport(0, 0, width, height);
    }

    // Picks a free slot, or a random slot within the size limits whose old buffers are deleted.
    public final int allocateSlot(int width, int height) {
        try {
            // Rounding with a factor of 1 leaves integer sizes unchanged, e.g. 300 x 200 stays 300
            // x 200.
            int w2 = (int) Math.ceil(width / 1.0) * 1;
            int h2 = (int) Math.ceil(height / 1.0) * 1;
            ArrayList c = new ArrayList<>(1);
            ArrayList entries = this.entries;
            int size = entries.size();
            int index = 0;
            // Scans slots in order and stops at the first null slot that passes the limit check.
            // Non-null slots that pass are collected in c as eviction candidates.
            while (true) {
                if (index >= size) {
                    index = -1;
                    break;
                }
                int[] lastUsed = this.lastUsed;
                candidate: {
                    if (lastUsed.length > index) {
                        int limit = lastUsed[index];
                        if (limit < w2 || limit < h2) {
                            break candidate;
                        }
                    }
                    if ((FrameBufferEntry) entries.get(index) == null) {
                        break;
                    }
                    c.add(Integer.valueOf(index));
                }
                index++;
            }

            // With no free slot, a candidate is chosen through random.g over c's size. An empty
            // list, or one whose slots all fail the limits, throws here.
            if (index < 0) {
                if (c.isEmpty()) {
                    throw new Exception("Cannot allocate new Framebuffer for size " + w2 + "x" + h2);
                }

                index = ((Number)c.get(random.g(0, c.size()))).intValue();
            }

            // The chosen slot's renderbuffer, framebuffer and texture are deleted and counted, and
            // the slot is set to null for the caller to fill. A slot that was already free skips
            // this step.
            FrameBufferEntry fb = (FrameBufferEntry)entries.get(index);
            if (fb != null) {
                int[] renderBuffers = new int[]{fb.renderbuffer};
                GLES20.glDeleteRenderbuffers(1, renderBuffers, 0);
                int[] framebuffers = new int[]{fb.framebuffer};
                GLES20.glDeleteFramebuffers(1, framebuffers, 0);
                int[] textures = new int[]{fb.texture};
                GLES20.glDeleteTextures(1, textures, 0);
                ++BillingDialogs.deletedTextureCount;
                entries.set(index, null);
            }

            return index;
        } catch (Throwable throwable) {
            // rethrow passes the original checked Exception upward unchanged, without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Type erasure makes the cast to T do nothing at run time, so any Throwable, checked or not,
     * is thrown as is and callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reuses the best-fitting existing buffer when there is one. Otherwise it builds a new buffer
     * of exactly the requested size in an allocated slot.
     */
    public final void acquire(int width, int height) {
        int fittingIndex = this.findBestFit(width, height);
        if (fittingIndex >= 0) {
            this.bindEntry(fittingIndex, width, height);
        } else {
            int index = this.allocateSlot(width, height);
            int scale2 = (int) Math.ceil(width / 1.0) * 1;
            int scaledH = (int) Math.ceil(height / 1.0) * 1;
            int[] ids = new int[1];
            GLES20.glGenFramebuffers(1, ids, 0);
            int framebufferId = ids[0];
            GLES20.glGenTextures(1, ids, 0);
            BillingDialogs.textureIdCounter++;
            int texId = ids[0];
            GLES20.glGenRenderbuffers(1, ids, 0);
            int rbId = ids[0];
            GLES20.glBindFramebuffer(36160, framebufferId);
            GLES20.glBindTexture(3553, texId);
            // Allocates an RGBA, unsigned-byte colour texture with no initial data, then sets
            // clamp-to-edge wrapping and linear filtering on both axes.
            GLES20.glTexImage2D(3553, 0, 6408, scale2, scaledH, 0, 6408, 5121, null);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glBindRenderbuffer(36161, rbId);
            // Creates GL_DEPTH_COMPONENT16 storage at the same size and attaches it as depth,
            // alongside the texture at colour attachment 0.
            GLES20.glRenderbufferStorage(36161, 33189, scale2, scaledH);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, texId, 0);
            GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, rbId);
            // Texture, renderbuffer and framebuffer are all unbound before bindEntry binds the new
            // framebuffer again and sets the viewport.
            GLES20.glBindTexture(3553, 0);
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            FrameBufferEntry entry = new FrameBufferEntry(framebufferId, rbId, texId, scale2, scaledH);
            this.entries.set(index, entry);
            this.bindEntry(index, width, height);
        }
    }

    /**
     * Wraps a caller's existing texture in a framebuffer. The best-fitting entry is reused only if
     * it already holds this texture id; otherwise a new framebuffer is built around the texture.
     */
    public final void attachTexture(GlTexture texture) {
        int w = texture.width;
        int h = texture.height;
        int fittingIndex = this.findBestFit(w, h);
        if (fittingIndex >= 0 && ((FrameBufferEntry) this.entries.get(fittingIndex)).texture == texture.id) {
            this.bindEntry(fittingIndex, w, h);
        } else {
            int index = this.allocateSlot(w, h);
            int width = (int) Math.ceil(w / 1.0) * 1;
            int height = (int) Math.ceil(h / 1.0) * 1;
            int[] ids = new int[1];
            GLES20.glGenFramebuffers(1, ids, 0);
            int framebufferId = ids[0];
            GlErrorChecker.check("glGenFramebuffers");
            GLES20.glGenRenderbuffers(1, ids, 0);
            int renderbufferId = ids[0];
            GLES20.glBindFramebuffer(36160, framebufferId);
            GlErrorChecker.check("glBindFramebuffer");
            // No glTexImage2D is called here, so the texture must already have storage of the
            // given size. Because the entry records texture.id, evicting this slot later through
            // allocateSlot also deletes the caller's texture.
            int id = texture.id;
            GLES20.glBindTexture(3553, id);
            GLES20.glBindRenderbuffer(36161, renderbufferId);
            GLES20.glRenderbufferStorage(36161, 33189, width, height);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, id, 0);
            GlErrorChecker.check("glFramebufferTexture2D");
            GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, renderbufferId);
            GLES20.glBindTexture(3553, 0);
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GlErrorChecker.check("initFrameBuffer is done");
            FrameBufferEntry entry = new FrameBufferEntry(framebufferId, renderbufferId, texture.id, width, height);
            this.entries.set(index, entry);
            this.bindEntry(index, w, h);
        }
    }

    /**
     * Returns the index of the non-null entry that is at least as large in both dimensions and has
     * the smallest area ratio to the request, up to a ratio of 3; otherwise it returns -1. E.g.
     * for a 100 x 100 request, an entry of 200 x 100 scores 2.0 and is chosen, while an entry of
     * 200 x 200 scores 4.0 and is rejected.
     */
    public final int findBestFit(int width, int height) {
        int w2 = (int) Math.ceil(width / 1.0) * 1;
        int h2 = (int) Math.ceil(height / 1.0) * 1;
        int fitSize = w2 * h2;
        ArrayList entries = this.entries;
        int size = entries.size();
        float randomFit = 3.0F;
        int randomFitIndex = -1;

        for (int index = 0; index < size; ++index) {
            FrameBufferEntry fb = (FrameBufferEntry) entries.get(index);
            if (fb != null) {
                int w = fb.width;
                if (w >= w2) {
                    int h = fb.height;
                    if (h >= h2) {
                        float fit = (float)(w * h) / fitSize;
                        // Using <= lets a later entry with an equal ratio replace an earlier one.
                        // A zero width or height makes fitSize 0, so fit is infinite or NaN and
                        // never matches.
                        if (fit <= randomFit) {
                            randomFitIndex = index;
                            randomFit = fit;
                        }
                    }
                }
            }
        }

        return randomFitIndex;
    }

    /**
     * Returns null when nothing is bound, when the index is out of range, or when the bound slot
     * has since been freed.
     */
    public final Integer currentTextureId() {
        if (this.boundIndex >= 0 && this.boundIndex < this.entries.size()) {
            FrameBufferEntry entry = (FrameBufferEntry)this.entries.get(this.boundIndex);
            return entry != null ? entry.texture : null;
        } else {
            return null;
        }
    }

    public final void touch() {
        int index = this.boundIndex;
        if (index >= 0) {
            ArrayList entries = this.entries;
            if (index < entries.size()) {
                FrameBufferEntry entry = (FrameBufferEntry) entries.get(this.boundIndex);
            }
        }
    }
}
