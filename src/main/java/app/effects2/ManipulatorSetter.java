/*
 * Writes a two-layer CompositeOverlay into the view model's effectSettings, swapping in one
 * manipulator drawer while carrying the other layer over from the current value. Kind 0 sets the
 * "effectManipulator" layer and keeps "parameterManipulator"; any other kind does the reverse.
 */
package app.effects2;

import java.util.LinkedHashMap;
import overlay.CompositeOverlay;
import overlay.EmptyOverlay;
import overlay.OverlayDrawer;

public final class ManipulatorSetter {
    /**
     * 0 targets the effect layer; any other value targets the parameter layer.
     */
    public final int kind;
    public final EditorViewModel viewModel;

    public ManipulatorSetter(EditorViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /** Replaces one manipulator layer of the overlay and keeps the other one. */
    public final void setManipulator(OverlayDrawer drawer) {
        // Fallback for the kept layer, used when the current value is not a CompositeOverlay, has
        // no layer map, or lacks that layer.
        OverlayDrawer other = EmptyOverlay.INSTANCE;
        int kind = this.kind;
        CompositeOverlay composite = null;
        EditorViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    n6.b_2.B(drawer, "x");
                    Object value = viewModel.effectSettings.getValue();
                    if (value instanceof CompositeOverlay) {
                        composite = (CompositeOverlay) value;
                    }
                    if (composite != null) {
                        LinkedHashMap layers = composite.layers;
                        if (layers != null) {
                            OverlayDrawer existing = (OverlayDrawer) layers.get("parameterManipulator");
                            if (existing != null) {
                                other = existing;
                            }
                        }
                    }
                    // A new overlay is always built with both keys, so after any call
                    // effectSettings holds a composite even if it held something else before. For
                    // example, kind 0 with drawer D over a composite that holds parameter layer P
                    // gives parameter P and effect D.
                    CompositeOverlay updated = new CompositeOverlay(da.b0_2.n1(new ca.f_2("parameterManipulator", other),
                            new ca.f_2("effectManipulator", drawer)));
                    viewModel.effectSettings.j(updated);
                    return;
                }
            default:
                {
                    n6.b_2.B(drawer, "x");
                    Object value = viewModel.effectSettings.getValue();
                    if (value instanceof CompositeOverlay) {
                        composite = (CompositeOverlay) value;
                    }
                    if (composite != null) {
                        LinkedHashMap layers = composite.layers;
                        if (layers != null) {
                            OverlayDrawer existing = (OverlayDrawer) layers.get("effectManipulator");
                            if (existing != null) {
                                other = existing;
                            }
                        }
                    }
                    // Mirror of the kind 0 case: the drawer goes to the parameter layer and the
                    // effect layer is kept.
                    CompositeOverlay updated = new CompositeOverlay(da.b0_2.n1(new ca.f_2("parameterManipulator", drawer),
                            new ca.f_2("effectManipulator", other)));
                    viewModel.effectSettings.j(updated);
                    return;
                }
        }
    }
}
