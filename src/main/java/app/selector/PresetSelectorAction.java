/*
 * No-argument action that writes one PresetMode into selectedState and then sets visibleState
 * false through ChartUtils.setFlag. Modes 0, 1 and 2 choose GRID_PRESETS, RGB_3SEL and HSL_3SEL,
 * and any other value chooses HSLUV_3SEL.
 */
package app.selector;

import app.colorpicker.ChartUtils;

// Picks a preset mode and hides the chooser
public final class PresetSelectorAction extends na.j_2 implements ma.a_2 {
    public final int mode;
    public final e0.b1_2 selectedState;
    public final e0.b1_2 visibleState;

    public PresetSelectorAction(int mode, e0.b1_2 selectedState, e0.b1_2 visibleState) {
        super(0);
        this.mode = mode;
        this.selectedState = selectedState;
        this.visibleState = visibleState;
    }

    /**
     * Every branch stores the selection before hiding the chooser, so by the time visibleState
     * turns false the new mode is already stored.
     */
    public final void selectPreset() {
        int value = mode;
        e0.b1_2 visibleState = this.visibleState;
        e0.b1_2 selectedState = this.selectedState;
        switch (value) {
            case 0:
                selectedState.setValue(PresetMode.GRID_PRESETS);
                ChartUtils.setFlag(visibleState, false);
                break;
            case 1:
                selectedState.setValue(PresetMode.RGB_3SEL);
                ChartUtils.setFlag(visibleState, false);
                break;
            case 2:
                selectedState.setValue(PresetMode.HSL_3SEL);
                ChartUtils.setFlag(visibleState, false);
                break;
            default:
                selectedState.setValue(PresetMode.HSLUV_3SEL);
                ChartUtils.setFlag(visibleState, false);
                break;
        }
    }

    @Override
    public final Object p() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0:
                selectPreset();
                return unit;
            case 1:
                selectPreset();
                return unit;
            case 2:
                selectPreset();
                return unit;
            default:
                selectPreset();
                return unit;
        }
    }
}
