/*
 * Declares queries over opaque handle types such as g_2, f_2, i_2, c_2, e_2 and y0_2, and gives no
 * implementation. Its methods are boolean tests on one or two handles, lookups from a handle to
 * another object, an int or a collection, declare and extend calls that return b0_2, and void
 * release, dispose, attach and detach calls.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import sc.a0;
import sc.b0_2;
import sc.g0_2;
import sc.i1_2;
import sc.n_2;
import sc.r_2;
import sc.t0_2;
import sc.y0_2;

import app.collections.b_2;
import app.collections.c_2;
import app.collections.d_2;
import app.collections.e_2;
import app.collections.f_2;
import app.collections.g_2;
import app.collections.h_2;
import app.collections.i_2;
import app.collections.j_2;

public interface SymbolResolver {
    boolean areSameTrack(g_2 other, g_2 track);

    /**
     * There are three positional y0_2 lookups: on g_2 here, on h_2 in nodeFor and on f_2 in
     * nodeAt. This interface fixes no index range for any of them.
     */
    y0_2 getNodeAt(g_2 track, int index);

    c_2 toBitmap(g_2 track);

    void release(g_2 track);

    r_2 getScope(f_2 effect);

    boolean isReady(f_2 effect);

    boolean sameTexture(i_2 texture, i_2 other);

    b0_2 declareFrame(f_2 effect);

    /**
     * isVisible and isHidden are separate methods, so nothing here makes one the negation of the
     * other.
     */
    boolean isVisible(i_2 texture);

    boolean isHidden(i_2 texture);

    Set collectKeys(g_2 track);

    b0_2 declareTransition(e_2 transition);

    boolean isBitmapValid(c_2 bitmap);

    boolean isPlaying(g_2 track);

    boolean isEnabled(i_2 texture);

    j_2 layerAt(i_2 texture, int index);

    tc.a_2 getSourceLocation(g_2 track);

    t0_2 visibilityOf(f_2 effect);

    boolean hasAudio(f_2 effect);

    boolean hasVideo(f_2 effect);

    b_2 sizeOf(c_2 bitmap);

    b0_2 declareClip(d_2 clip);

    boolean canDraw(i_2 texture);

    boolean isLocked(g_2 track);

    b0_2 declareLayer(f_2 effect);

    h_2 eglOf(g_2 track);

    b0_2 declareTransitionEnd(e_2 transition);

    y0_2 toNode(fc.b_2 value);

    boolean isOpaque(i_2 texture);

    int frameCount(f_2 effect);

    boolean isBitmapEmpty(c_2 bitmap);

    boolean isDescriptorValid(i1_2 descriptor);

    b0_2 extendTrack(g_2 track, boolean generator);

    b0_2 declareTrack(g_2 track);

    tc.k_2 typeMapperOf(c_2 bitmap);

    g_2 cloneTrack(g_2 track);

    t0_2 visibilityOfTrack(g_2 track);

    y0_2 nodeFor(h_2 core, int index);

    List listFrame(f_2 effect);

    b0_2 declareLayers(f_2 effect);

    int indexOfNode(y0_2 node);

    int countOf(i_2 texture);

    Collection valuesOf(i_2 texture);

    a0 annotationOf(e_2 transition);

    n_2 modifiersOf(g_2 track);

    i1_2 descriptorOf(y0_2 node);

    i1_2 descriptorOfBitmap(c_2 bitmap);

    boolean containsLayer(j_2 layer, i_2 texture);

    boolean isTexturePresent(i_2 texture);

    boolean isTextureRetained(i_2 texture);

    y0_2 nodeAt(f_2 effect, int index);

    void dispose(f_2 effect);

    boolean isTrackActive(g_2 track);

    boolean isNodeMarked(y0_2 node);

    f_2 frameOf(f_2 effect);

    boolean isTrackEmpty(g_2 track);

    i1_2 descriptorOfFrame(f_2 effect);

    g0_2 parametersOf(f_2 effect);

    int eglFlags(h_2 core);

    /**
     * Takes a raw ArrayList, so the compiler does not check the type of its elements.
     */
    i1_2 descriptorOfList(ArrayList list);

    int layerIndex(j_2 layer);

    boolean isTrackMuted(g_2 track);

    List textureList(i_2 texture);

    /**
     * The second parameter is an i_2 despite its name, the same handle type that other methods
     * call texture.
     */
    void attachTexture(g_2 other, i_2 track);

    void detachTrack(g_2 track);
}
