/*
 * Writes into one state holder from a single-argument callback, with the conversion chosen by kind
 * at construction. Most kinds store the argument directly or boxed as Float, Double, Integer or
 * Boolean. A few derive the value: layout coordinates become a t0.c_2, a tap yields a time-seeded
 * random colour, and a dismiss value toggles a boolean. A layer's bounds update a WorldViewState
 * before that state's projection is set back on the layer. applyFloat and applyBoolean carry the
 * shared float and boolean paths.
 */
package app.ui;

import android.content.res.Configuration;
import android.graphics.Color;

import colors.ColorValue;
import app.actions.StateLambda;
import plot.geometry.Bounds2D;
import app.cache2.AppLogger;
import app.selector.ItemSelectionSink;
import com.bravotec.pap2.ui.world.CompositeLayer;
import com.bravotec.pap2.ui.world.WorldViewState;

public final class StateSetterLambda extends na.j_2 implements ma.k_2 {
    public final int kind;
    /**
     * The only holder every kind writes, or reads and writes; the type of its value depends on
     * kind.
     */
    public final e0.b1_2 state;

    public StateSetterLambda(e0.b1_2 state, int kind) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object G(Object argument) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    h1.s_2 coordinates = (h1.s_2) argument;
                    n6.b_2.B(coordinates, "it");
                    // Kind 0 stores the long from androidx.compose.ui.layout.a_2.n(coordinates),
                    // wrapped in t0.c_2.
                    long position = androidx.compose.ui.layout.a_2.n(coordinates);
                    this.state.setValue(new t0.c_2(position));
                    return unit;
                }
            case 1:
                {
                    Configuration configuration = (Configuration) argument;
                    n6.b_2.B(configuration, "it");
                    e0.q0_2 localConfiguration = androidx.compose.ui.platform.m0_2.a;
                    this.state.setValue(configuration);
                    return unit;
                }
            case 2:
                {
                    androidx.compose.ui.graphics.ImageBitmap value = (androidx.compose.ui.graphics.ImageBitmap) argument;
                    n6.b_2.B(value, "it");
                    this.state.setValue(value);
                    return unit;
                }
            case 3:
                applyBoolean((Boolean) argument);
                return unit;
            case 4:
                applyBoolean((Boolean) argument);
                return unit;
            case 5:
                {
                    ColorValue color = (ColorValue) argument;
                    n6.b_2.B(color, "it");
                    this.state.setValue(color);
                    return unit;
                }
            case 6:
                {
                    long tapOffset = ((t0.c_2) argument).a;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Seeds the generator from the current time, low 32 bits first and high 32
                    // bits second, so taps at different times give different sequences. Three
                    // draws of random.g(0, 256) become red, green and blue for Color.rgb, which
                    // produces an opaque colour.
                    ra.d_2 random = new ra.e_2((int) currentTimeMillis, (int) (currentTimeMillis >> 32));
                    this.state.setValue(new ColorValue(Color.rgb(random.g(0, 256), random.g(0, 256), random.g(0, 256))));
                    return unit;
                }
            case 7:
                // Kind 7 keeps intValue, so a Float argument of 2.7 is stored as 2.
                this.state.setValue(Integer.valueOf(((Number) argument).intValue()));
                return unit;
            case 8:
                {
                    material.DismissValue dismissValue = (material.DismissValue) argument;
                    n6.b_2.B(dismissValue, "it");
                    material.DismissValue dismissedToEnd = material.DismissValue.DismissedToEnd;
                    // Only DismissedToEnd flips the boolean. The return value is false for
                    // DismissedToEnd and true for every other value.
                    if (dismissValue == dismissedToEnd) {
                        this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                    }
                    return Boolean.valueOf(dismissValue != dismissedToEnd);
                }
            case 9:
                applyFloat(((Number) argument).floatValue());
                return unit;
            case 10:
                applyFloat(((Number) argument).floatValue());
                return unit;
            case 11:
                applyBoolean((Boolean) argument);
                return unit;
            case 12:
                this.state.setValue(Double.valueOf(((Number) argument).doubleValue()));
                return unit;
            case 13:
                {
                    aa.c_2 frame = (aa.c_2) argument;
                    n6.b_2.B(frame, "frame");
                    this.state.setValue(frame.a());
                    return unit;
                }
            default:
                {
                    CompositeLayer compositeLayer = (CompositeLayer) argument;
                    n6.b_2.B(compositeLayer, "glGroupLayer");
                    // getClass() throws NullPointerException if the holder is empty. The new
                    // bounds are stored before computeProjection() is called, so the transform is
                    // computed after the target changes.
                    WorldViewState worldViewState = (WorldViewState) this.state.getValue();
                    Bounds2D bounds = compositeLayer.getBounds();
                    worldViewState.getClass();
                    worldViewState.targetWorldBounds = bounds;
                    compositeLayer.setTransform(((WorldViewState) this.state.getValue()).computeProjection());
                    return unit;
                }
        }
    }

    /**
     * Kinds 9 and 10 both store f boxed as a Float.
     */
    public final void applyFloat(float f) {
        switch (this.kind) {
            case 9:
                this.state.setValue(Float.valueOf(f));
                break;
            default:
                this.state.setValue(Float.valueOf(f));
                break;
        }
    }

    /**
     * Kind 3 writes and then logs under TreeDebug with a StateLambda over the same holder. Kind 11
     * ignores z and flips the sink: CLICK_SINK becomes LONG_CLICK_SINK, and any value n6.b_2.u
     * does not match to CLICK_SINK becomes CLICK_SINK.
     */
    public final void applyBoolean(boolean z) {
        switch (this.kind) {
            case 3:
                this.state.setValue(Boolean.valueOf(z));
                AppLogger.INSTANCE.debug("TreeDebug", new StateLambda(this.state, 0));
                break;
            case 4:
                this.state.setValue(Boolean.valueOf(z));
                break;
            default:
                {
                    ItemSelectionSink current = (ItemSelectionSink) this.state.getValue();
                    ItemSelectionSink clickSink = ItemSelectionSink.CLICK_SINK;
                    this.state.setValue(n6.b_2.u(current, clickSink) ? ItemSelectionSink.LONG_CLICK_SINK : clickSink);
                    break;
                }
        }
    }
}
