/*
 * Renders the label of one dropdown menu entry. invoke unpacks the row scope, composer and change
 * flags and hands them to drawPresetItem, which picks a PresetMode by variant, reads that mode's
 * text from the presets map and passes it to n7_2.b. Variants 0, 1 and 2 select GRID_PRESETS,
 * RGB_3SEL and HSL_3SEL, and any other value selects HSLUV_3SEL.
 */
package app.selector;

import androidx.compose.foundation.layout.RowScope;
import compose.runtime.internal.Composer;
import compose.runtime.internal.ComposerImpl;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.cymevia.ui.n7_2;

public final class PresetMenuItem extends Lambda implements Function3 {
    /**
     * Fixed at construction; values outside 0 to 2 all fall to the HSLUV_3SEL branch.
     */
    public final int variant;
    /**
     * Map from PresetMode to label text, stored as passed in and read on each draw; every mode a
     * variant uses must map to a non-null String.
     */
    public final Map presets;

    public PresetMenuItem(Map presets, int variant) {
        super(3);
        this.variant = variant;
        this.presets = presets;
    }

    /**
     * Arguments arrive as receiver scope, composer, then flags as a Number; all four branches call
     * drawPresetItem the same way, and it branches on variant itself.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object $this$DropdownMenuItem, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                drawPresetItem((RowScope) $this$DropdownMenuItem, (Composer) p1, ((Number) p2).intValue());
                return unit;
            case 1:
                drawPresetItem((RowScope) $this$DropdownMenuItem, (Composer) p1, ((Number) p2).intValue());
                return unit;
            case 2:
                drawPresetItem((RowScope) $this$DropdownMenuItem, (Composer) p1, ((Number) p2).intValue());
                return unit;
            default:
                drawPresetItem((RowScope) $this$DropdownMenuItem, (Composer) p1, ((Number) p2).intValue());
                return unit;
        }
    }

    // Shows the label of the preset mode picked by the variant.
    public final void drawPresetItem(RowScope $this$DropdownMenuItem, Composer composer, int useImpl) {
        int variant = this.variant;
        Map presets = this.presets;
        switch (variant) {
            case 0:
                // A null receiver scope throws before anything is drawn.
                Intrinsics.checkNotNullParameter($this$DropdownMenuItem, "$this$DropdownMenuItem");
                // Skips when useImpl & 81 equals 16 and the composer is skipping: flags 16 give 16
                // & 81 = 16 and may skip, while flags 17 give 17 and always draw.
                if ((useImpl & 81) == 16) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                        return;
                    }
                }
                Object obj = presets.get(PresetMode.GRID_PRESETS);
                // checkNotNull throws if GRID_PRESETS is absent or mapped to null, and a value
                // that is not a String fails at the cast instead.
                Intrinsics.checkNotNull(obj);
                // Only the label and composer are supplied; the other value arguments are zero,
                // null or false.
                n7_2.b((String) obj, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
            case 1:
                Intrinsics.checkNotNullParameter($this$DropdownMenuItem, "$this$DropdownMenuItem");
                if ((useImpl & 81) == 16) {
                    ComposerImpl restarting2 = (ComposerImpl) composer;
                    if (restarting2.getSkipping()) {
                        restarting2.skipToGroupEnd();
                        return;
                    }
                }
                // Same lookup and checks as variant 0, keyed by RGB_3SEL.
                Object obj2 = presets.get(PresetMode.RGB_3SEL);
                Intrinsics.checkNotNull(obj2);
                n7_2.b((String) obj2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
            case 2:
                Intrinsics.checkNotNullParameter($this$DropdownMenuItem, "$this$DropdownMenuItem");
                if ((useImpl & 81) == 16) {
                    ComposerImpl restarting3 = (ComposerImpl) composer;
                    if (restarting3.getSkipping()) {
                        restarting3.skipToGroupEnd();
                        return;
                    }
                }
                // Same again, keyed by HSL_3SEL.
                Object obj3 = presets.get(PresetMode.HSL_3SEL);
                Intrinsics.checkNotNull(obj3);
                n7_2.b((String) obj3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
            default:
                Intrinsics.checkNotNullParameter($this$DropdownMenuItem, "$this$DropdownMenuItem");
                if ((useImpl & 81) == 16) {
                    ComposerImpl restarting4 = (ComposerImpl) composer;
                    if (restarting4.getSkipping()) {
                        restarting4.skipToGroupEnd();
                        return;
                    }
                }
                // The default branch is keyed by HSLUV_3SEL and is reached for variant 3 and any
                // other number.
                Object obj4 = presets.get(PresetMode.HSLUV_3SEL);
                Intrinsics.checkNotNull(obj4);
                n7_2.b((String) obj4, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return;
        }
    }
}
