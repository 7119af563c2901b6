/*
 * Produces a message string on demand for a MarkerTag: invoke always delegates to describe, whose
 * wording depends on kind.
 */
package app.selector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DescriptionLambda extends Lambda implements Function0 {
    public final int kind;
    public final MarkerTag item;

    public DescriptionLambda(MarkerTag item, int kind) {
        super(0);
        this.kind = kind;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }

    /**
     * Kind 0 yields the drawing-tree text and every other kind, negatives included, yields the
     * long-press text; item is joined by string concatenation, so a null item prints as null.
     */
    public final String describe() {
        switch (this.kind) {
            case 0:
                return "Drawing Tree with selected: " + this.item;
            default:
                return "LongPress in " + this.item;
        }
    }
}
