/*
 * Orders items by a key computed by the evaluator, with kind choosing how the keys are compared.
 */
package app.effects2;

import java.util.Comparator;
import app.ui2.ComposeHelpersKt;
import functions.Evaluator;
import lang.Intrinsics;

public final class SortComparator implements Comparator {
    public final int kind;
    public final Evaluator sortValue;

    public SortComparator(int i, Evaluator evaluator) {
        this.kind = i;
        this.sortValue = evaluator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        Evaluator evaluator = this.sortValue;
        // Kinds 0 and 1 compare the evaluator results as Comparables through compareNullable.
        switch (i) {
            case 0:
                return ComposeHelpersKt.compareNullable((Comparable) evaluator.evaluate(obj), (Comparable) evaluator.evaluate(obj2));
            case 1:
                return ComposeHelpersKt.compareNullable((Comparable) evaluator.evaluate(obj), (Comparable) evaluator.evaluate(obj2));
            // Other kinds require ItemBase items, reject null items and compare the toString forms
            // of the keys, so keys compare as text.
            default:
                ItemBase item = (ItemBase) obj;
                Intrinsics.checkNotNullExpressionValue(item, "it");
                String obj3 = evaluator.evaluate(item).toString();
                ItemBase item2 = (ItemBase) obj2;
                Intrinsics.checkNotNullExpressionValue(item2, "it");
                return ComposeHelpersKt.compareNullable((Comparable) obj3, (Comparable) evaluator.evaluate(item2).toString());
        }
    }
}
