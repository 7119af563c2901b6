/*
 * Supplies cell content for effect lists and previews, with classId choosing among four layouts.
 * Layout 0 is a column-scope body that shows a bitmap held in a Flag, or an empty padded text
 * scaled by $spacing when the Flag holds null; layouts 1 and 2 show a name aligned top-start with
 * start padding of $spacing; any other value draws an effect group's icon and key aligned
 * centre-start. invoke handles 0 itself and sends every other classId to content, so $this_with
 * must match the classId: a Flag for 0, a ParamOfExprWithDepth for 1, a String for 2 and an
 * EffectGroup otherwise.
 */
package app.actions;

import alignment.AlignmentConstants;
import app.media.AssetFiles;
import checks.Intrinsics;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.Flag;
import kotlin.Unit;
import app.effects2.DefaultShape;
import app.effects2.EffectGroup;
import foundation.BoxScope;
import foundation.ColumnScope;
import foundation.ModifierHelpers;
import functions.ResolutionContentFn;
import graphics.ContentScale;
import image.ColorStore;
import androidx.compose.ui.graphics.ImageBitmap;
import modifier.Alignment;
import modifier.Modifier;
import modifier.ModifierCompanion;
import app.effect4.ParamOfExprWithDepth;
import preview.PreviewComponent;
import parser.ExpressionParser;
import text.TextComponent;
import app.ui2.AbstractLogMessage;
import app.imagefx.ui.UiUtilsKt;
import units.TextUnits;
import app.cymevia.ui.ListComponents;

public final class EffectCellContent extends AbstractLogMessage implements ResolutionContentFn {
    /**
     * Untyped value whose meaning depends on classId; a mismatch shows up as a ClassCastException
     * when the cell is composed.
     */
    public final Object $this_with;
    public final int classId;
    /**
     * Scale factor used as start padding, icon size base, placeholder padding and font-size
     * multiplier.
     */
    public final float $spacing;

    /**
     * Both constructors store the same fields and differ only in argument order, (spacing, value,
     * id) here and (value, spacing, id) below.
     */
    public EffectCellContent(float spacing, Object value, int i) {
        super(3);
        this.classId = i;
        this.$spacing = spacing;
        this.$this_with = value;
    }

    public EffectCellContent(Object value, float spacing, int i) {
        super(3);
        this.classId = i;
        this.$this_with = value;
        this.$spacing = spacing;
    }

    /**
     * Box-scope layouts for classId 1, 2 and any value above 2; classId 0 never reaches here
     * because invoke handles it itself.
     */
    public final void content(BoxScope $this$content, Composer $composer, int $changed) {
        Modifier modifierPaddingEdges;
        Alignment topStart = AlignmentConstants.topStart;
        int i = this.classId;
        Object obj = this.$this_with;
        switch (i) {
            case 1: {
                Intrinsics.checkNotNullParameter($this$content, "$this$CustomEffectCell");
                // The scope's change bits are filled from changed() only when the caller left them
                // unset, and then the cell is skipped if the masked flags match and the composer
                // is skipping.
                if (((($changed & 14) == 0 ? $changed | (((Composer2) $composer).changed($this$content) ? 4 : 2) : $changed) & 91) == 18) {
                    Composer2 composer2 = (Composer2) $composer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                }
                // Here the start padding is applied first and the padded modifier is then aligned
                // top-start; case 2 aligns first and pads afterwards.
                modifierPaddingEdges = $this$content.align(UiUtilsKt.paddingEdges(ModifierCompanion.INSTANCE, this.$spacing, 0.0f, 0.0f, 0.0f, 14), topStart);
                // Shows the name of the parameter wrapped by the ParamOfExprWithDepth.
                String name = ((ParamOfExprWithDepth) obj).param.name;
                TextComponent.Text(name, modifierPaddingEdges, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer, 0, 3120, 120828);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter($this$content, "$this$CustomEffectCell");
                if (((($changed & 14) == 0 ? $changed | (((Composer2) $composer).changed($this$content) ? 4 : 2) : $changed) & 91) == 18) {
                    Composer2 composer22 = (Composer2) $composer;
                    if (composer22.getSkipping()) {
                        composer22.skipToGroupEnd();
                        return;
                    }
                }
                // Reverse order from case 1: the companion modifier is aligned top-start before
                // the start padding is added.
                modifierPaddingEdges = UiUtilsKt.paddingEdges($this$content.align(ModifierCompanion.INSTANCE, topStart), this.$spacing, 0.0f, 0.0f, 0.0f, 14);
                String name2 = (String) obj;
                TextComponent.Text(name2, modifierPaddingEdges, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, $composer, 0, 3120, 120828);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter($this$content, "$this$ContentAndTextBoxBottom");
                if (((($changed & 14) == 0 ? $changed | (((Composer2) $composer).changed($this$content) ? 4 : 2) : $changed) & 91) == 18) {
                    Composer2 composer23 = (Composer2) $composer;
                    if (composer23.getSkipping()) {
                        composer23.skipToGroupEnd();
                        return;
                    }
                }
                AssetFiles assetFiles = AssetFiles.INSTANCE;
                EffectGroup group = (EffectGroup) obj;
                // The group's icon field names the asset to look up, and its key becomes the title
                // drawn next to it.
                String subtitle = group.icon;
                assetFiles.getClass();
                Object icon = AssetFiles.iconFor(subtitle, $composer);
                // falls back to the default icon when none is found for the group
                Object painter = icon == null ? AssetFiles.iconFor("Default", $composer) : icon;
                String title = group.key;
                // The icon is drawn at 0.9 times the spacing, so a spacing of 40 gives 36.
                ExpressionParser.renderIcon(painter, $this$content.align(ModifierCompanion.INSTANCE, AlignmentConstants.centerStart), title, null, this.$spacing * 0.9f, $composer, 8, 8);
                return;
            }
        }
    }

    @Override // functions.ResolutionContentFn
    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                ColumnScope $this$ContentAndTextBoxTop = (ColumnScope) p0;
                Composer $composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$ContentAndTextBoxTop, "$this$ContentAndTextBoxTop");
                // $dirty starts as the caller's flags and gains the scope's change bit only when
                // those bits were unset.
                int $dirty = $changed;
                if (($changed & 14) == 0) {
                    $dirty |= (((Composer2) $composer).changed($this$ContentAndTextBoxTop) ? 4 : 2);
                }
                if (($dirty & 91) == 18) {
                    Composer2 skipComposer = (Composer2) $composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                // The Flag is read during composition and may hold null, which selects the
                // placeholder path.
                ImageBitmap bitmap = (ImageBitmap) ((Flag) this.$this_with).getValue();
                Composer2 composer2 = (Composer2) $composer;
                composer2.startReplaceableGroup(-47428333);
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                Unit unit2;
                // unit2 doubles as a marker: it stays null only when there was no bitmap, and the
                // placeholder is composed after the group closes.
                if (bitmap == null) {
                    unit2 = null;
                } else {
                    PreviewComponent.showPreview(bitmap, "Preview Image", ModifierHelpers.fillMaxSize(companion), ContentScale.Fit, 0, composer2, 25016, 232);
                    unit2 = unit;
                }
                composer2.end(false);
                if (unit2 == null) {
                    float spacing = this.$spacing;
                    // Padding is ten times the spacing on every side, so a spacing of 1.5 gives
                    // 15.
                    Modifier padding = UiUtilsKt.paddingAll(companion, 10 * spacing);
                    // 8 sp scaled by the spacing factor
                    long fontSize = DefaultShape.sp(8);
                    DefaultShape.checkArithmetic(fontSize);
                    long rawType = TextUnits.rawType(fontSize);
                    // The number of the 8 sp size is multiplied by the spacing while its unit type
                    // is kept, so a spacing of 1.5 gives 12 sp.
                    long scaledSize = DefaultShape.pack(TextUnits.value(fontSize) * spacing, rawType);
                    // An empty text in transparent colour, with that padding and font size, takes
                    // the preview's place.
                    ListComponents.Text("", padding, ColorStore.transparent, scaledSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 390, 0, 131056);
                }
                return unit;
            }
            // Cases 1, 2 and the default all go to content, which switches on classId again to
            // pick the layout.
            case 1:
                content((BoxScope) p0, (Composer) p1, ((Number) p2).intValue());
                return unit;
            case 2:
                content((BoxScope) p0, (Composer) p1, ((Number) p2).intValue());
                return unit;
            default:
                content((BoxScope) p0, (Composer) p1, ((Number) p2).intValue());
                return unit;
        }
    }
}
