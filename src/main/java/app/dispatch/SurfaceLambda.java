/*
 * A one-argument callback whose behavior is chosen by kind, sharing the source, target and flag
 * fields across three uses. Kind 0 feeds pointer events to a velocity tracker and sends a
 * DurationHolder into a channel. Kind 2 tests a FilterConfig against a name. Every other kind
 * refreshes the full-surface layer of a LayerTextureView from the view model's latest texture and
 * frame, then invalidates the view.
 */
package app.dispatch;

import app.cache2.AppLogger;
import app.cache2.Dimension;
import app.effects2.EditorViewModel;
import app.effects2.TextureAndFrame;
import plot.geometry.EvalResult;
import app.render.GlTexture;
import app.render.TextureManager;
import com.bravotec.pap2.ui.world.CompositeLayer;
import com.bravotec.pap2.ui.world.FullSurfaceLayer;
import com.bravotec.pap2.ui.world.Layer;
import com.bravotec.pap2.ui.world.LayerTextureView;
import expr.FilterConfig;
import expr.TextureLockLog;
import java.util.List;

public final class SurfaceLambda extends na.j_2 implements ma.k_2 {
    public final int kind;
    public final Object target;
    public final Object source;
    public final boolean flag;

    /**
     * The arguments map crosswise to the field order: obj becomes source and obj2 becomes target.
     */
    public SurfaceLambda(Object obj, Object obj2, boolean z, int i) {
        super(1);
        this.kind = i;
        this.source = obj;
        this.target = obj2;
        this.flag = z;
    }

    /**
     * Always builds a kind-2 filter, with target fixed to the string "source", which the filter
     * tests source against.
     */
    public SurfaceLambda(String str, boolean z) {
        super(1);
        this.kind = 2;
        this.flag = z;
        this.source = str;
        this.target = "source";
    }

    @Override
    public final Object G(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        boolean z = this.flag;
        Object obj2 = this.target;
        Object obj3 = this.source;
        switch (kind) {
            case 0: {
                e1.q_2 event = (e1.q_2) obj;
                n6.b_2.B(event, "event");
                // Every event reaches the tracker first, including those the na.i_2.z test then
                // leaves alone.
                na.i_2.t((velocity.VelocityTracker) obj3, event);
                // When na.i_2.z(event) returns true, the event is only tracked: a() is not called
                // and nothing is sent.
                if (!na.i_2.z(event)) {
                    long offset = na.i_2.g0(event);
                    event.a();
                    // trySendBlocking can block this thread while the channel is full. With flag
                    // true, the long first goes through t0.c_2.h with -1.0f.
                    kotlinx.coroutines.channels.ChannelsKt.trySendBlocking((kotlinx.coroutines.channels.SendChannel) obj2,
                            new DurationHolder(z ? t0.c_2.h(-1.0f, offset) : offset));
                }
                return unit;
            }
            case 2: {
                FilterConfig filterConfig = (FilterConfig) obj;
                n6.b_2.B(filterConfig, "it");
                boolean matches;
                // With flag true, every config is rejected. Otherwise a config matches when
                // n6.b_2.u holds for its name and source but not for source and target.
                if (!z) {
                    String str = (String) obj3;
                    if (n6.b_2.u(filterConfig.name, str) && !n6.b_2.u(str, (String) obj2)) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                return matches;
            }
            // Any kind other than 0 and 2, kind 1 included, runs this branch.
            default: {
                LayerTextureView layerTextureView = (LayerTextureView) obj;
                n6.b_2.B(layerTextureView, "glLayerSurfaceBinder");
                EditorViewModel editorViewModel = (EditorViewModel) obj3;
                TextureAndFrame textureAndFrame = (TextureAndFrame) editorViewModel.lastRef.getValue();
                // With no texture and frame yet, nothing happens, not even invalidate.
                if (textureAndFrame != null) {
                    ma.k_2 callback = (ma.k_2) obj2;
                    Layer layer = layerTextureView.getLayer();
                    FullSurfaceLayer fullSurfaceLayer = null;
                    // A layer that is not a CompositeLayer skips both the update and the callback,
                    // but still reaches invalidate below.
                    CompositeLayer compositeLayer = layer instanceof CompositeLayer ? (CompositeLayer) layer : null;
                    if (compositeLayer != null) {
                        GlTexture texture = textureAndFrame.texture;
                        // A deleted texture is never bound or locked, and the callback below still
                        // receives the composite layer.
                        if (!texture.deleted) {
                            List list = compositeLayer.layers;
                            da.t_2.E1(list);
                            Object lastLayer = da.t_2.E1(list);
                            if (lastLayer instanceof FullSurfaceLayer) {
                                fullSurfaceLayer = (FullSurfaceLayer) lastLayer;
                            }
                            if (fullSurfaceLayer != null) {
                                boolean sameTexture = n6.b_2.u(texture, fullSurfaceLayer.texture);
                                EvalResult evalResult = textureAndFrame.frame;
                                // The texture swap runs only when the texture or the frame differs
                                // according to n6.b_2.u. Otherwise only darkMode and surfaceSize
                                // are refreshed.
                                if (!sameTexture || !n6.b_2.u(evalResult, fullSurfaceLayer.view)) {
                                    // The old texture is unlocked before the new one is locked.
                                    // Each lock the layer takes is therefore matched by an unlock
                                    // on replacement, even when only the frame changed and the
                                    // same texture is unlocked and locked again.
                                    GlTexture previousTexture = fullSurfaceLayer.texture;
                                    if (previousTexture != null) {
                                        previousTexture.unlock();
                                    }
                                    TextureManager textureManager = fullSurfaceLayer.glEnv.textureManager;
                                    if (textureManager != null) {
                                        textureManager.bind(texture);
                                    }
                                    texture.lock();
                                    AppLogger.INSTANCE.debugLazy("GLFullSurfaceLayer", new TextureLockLog(texture, 10));
                                    fullSurfaceLayer.texture = texture;
                                    fullSurfaceLayer.view = evalResult;
                                    evalResult.prepare();
                                    evalResult.bind();
                                    fullSurfaceLayer.textureId = texture.id;
                                }
                                Dimension surfaceDimensions = layerTextureView.getSurfaceDimensions();
                                n6.b_2.B(surfaceDimensions, "canvasDimensions");
                                // Applied on every pass, whether or not the texture changed.
                                fullSurfaceLayer.darkMode = z;
                                fullSurfaceLayer.surfaceSize = surfaceDimensions;
                            }
                        } else {
                            // The texture was already deleted: ask the view model to recover.
                            ((kotlin.jvm.functions.Function0) editorViewModel.brushOpacity.getValue()).invoke();
                        }
                        // Runs after the deleted-texture recovery too, and whether or not the E1
                        // result was a FullSurfaceLayer.
                        callback.G(compositeLayer);
                    }
                    layerTextureView.invalidate();
                }
                return unit;
            }
        }
    }
}
