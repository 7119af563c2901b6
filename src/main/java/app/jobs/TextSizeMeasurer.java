/*
 * Measures a text under a given style, density and font resolver and returns two sizes packed into
 * one long. sampleText holds ten H characters that callers can pass as the text.
 */
package app.jobs;

import checks.Checks;
import collections.EmptyCollections;
import textstyle.FontResolver;
import geometry.ColorFilters;
import packing.SizeUtils;
import paragraph.TextLayoutInput;
import app.ui2.StyleOptions;
import text.TextLayout;
import text.TextStyling;
import textutil.TextRepeats;
import units.Density;

public abstract class TextSizeMeasurer {
    public static final String sampleText = TextRepeats.repeat(10, "H");

    public static final long measureTextSize(TextStyling style, Density density, FontResolver fontFamilyResolver, String text, int i) {
        Checks.checkNotNullParameter(style, "style");
        Checks.checkNotNullParameter(density, "density");
        Checks.checkNotNullParameter(fontFamilyResolver, "fontFamilyResolver");
        Checks.checkNotNullParameter(text, "text");
        // The same empty list fills both list parameters of the layout input.
        java.util.List emptyCollections = EmptyCollections.INSTANCE;
        long constraints = StyleOptions.createConstraints(0, 0, 15);
        TextLayoutInput textLayoutInput = new TextLayoutInput(style, fontFamilyResolver, density, text, emptyCollections, emptyCollections);
        TextLayout textLayout = new TextLayout(textLayoutInput, i, false, constraints);
        // Packs two sizes, each converted to an integer size first: the input's own measured size
        // and the size of the TextLayout built from that input with i and the constraints.
        return SizeUtils.packSize(ColorFilters.toIntSize(textLayoutInput.measure()), ColorFilters.toIntSize(textLayout.getSize()));
    }
}
