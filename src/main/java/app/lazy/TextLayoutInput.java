/*
 * Immutable bundle of eleven constructor values with no behaviour of its own.
 */
package app.lazy;

import app.animation.LayoutNode;
import app.modifiers.Density;
import textstyle.FontResolver;

public final class TextLayoutInput {
    public final boolean ellipsis;
    public final int fontFamilyResolver;
    public final int maxLines;
    public final FrameExtractor minLines;
    public final long overflow;
    public final Density placeholders;
    public final FontResolver resourceLoader;
    public final boolean softWrap;
    public final int startIndex;
    public final LayoutNode text;
    public final int endIndex;

    /**
     * Field names differ from argument names: the FontResolver goes to resourceLoader, the int
     * after softWrap goes to fontFamilyResolver, the next int to maxLines, and the FrameExtractor
     * to minLines.
     */
    public TextLayoutInput(int i, int i2, LayoutNode layoutNode, boolean z, Density density, FontResolver fontFamilyResolver, boolean z2, int i3, int i4, FrameExtractor frameExtractor, long j) {
        this.startIndex = i;
        this.endIndex = i2;
        this.text = layoutNode;
        this.ellipsis = z;
        this.placeholders = density;
        this.resourceLoader = fontFamilyResolver;
        this.softWrap = z2;
        this.fontFamilyResolver = i3;
        this.maxLines = i4;
        this.minLines = frameExtractor;
        this.overflow = j;
    }
}
