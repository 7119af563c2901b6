package app.selector;

import static org.junit.Assert.assertEquals;

import compose.runtime.internal.Flag;

import org.junit.Test;

public class PresetSelectorActionTest {
    @Test
    public void choosingAPresetSelectsItsModeAndHidesTheChooser() {
        Flag selected = new Flag(PresetMode.GRID_PRESETS);
        Flag visible = new Flag(true);
        new PresetSelectorAction(2, selected, visible).invoke();
        assertEquals(PresetMode.HSL_3SEL, selected.getValue());
        assertEquals(false, visible.getValue());
    }
}
