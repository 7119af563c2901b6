/*
 * Effect with several named variants, each parsed once into a FunCall template. The constructor
 * derives the variant names, picks the default variant from the one, zero and showcase flags, and
 * picks the initial variant from the preview flag. applyVariant then instantiates the chosen
 * template against a given node, and getVariantList hides zero and preview variants from choice
 * lists.
 */
package app.effects2;

import app.dispatch.TreeVisitor;
import app.imagefx.ui.UiUtilsKt;
import app.cymevia.ui.MediaScreenHandler;
import app.shapes.ExprOperation;
import app.ui2.CancelFlag;
import app.ui2.ComposeHelpersKt;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import expr.ExprNode;
import expr.ExprNodeCompanion;
import expr.FunCall;
import intrinsics.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import parser.ExpressionParser;

public class VariantEffect extends Effect {
    public final String defaultVariant;
    public final List entries;
    public int zeroIndex;
    public int defaultIndex;
    public int fallbackIndex;
    public int forcedDefaultIndex;
    public final String label;
    public final ArrayList listOfVariants;
    /**
     * Maps each variant name to its parsed FunCall. A repeated name keeps its first position but
     * takes the later expression.
     */
    public final LinkedHashMap listsOfEffects;
    public final String stableVariant;

    public VariantEffect(EditSession editableSession, List list) {
        super(editableSession);
        Intrinsics.checkNotNullParameter(editableSession, "model");
        this.entries = list;
        this.label = null;
        // Sized for the entry count, but never below 16.
        int mapCapacity = ExpressionParser.mapCapacity(CollectionUtils.copyToList(list));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (Object obj : list) {
            Variant variant = (Variant) obj;
            // Each expression must parse to a FunCall, or the cast throws.
            linkedHashMap.put(variant.name, (FunCall) ExpressionParser.parseExpression(variant.expr));
        }
        this.listsOfEffects = linkedHashMap;
        Iterable iterable = this.entries;
        ArrayList arrayList = new ArrayList(CollectionUtils.copyToList(iterable));
        for (Object obj2 : iterable) {
            arrayList.add(((Variant) obj2).name);
        }
        // Unlike the map, this list keeps duplicate names and the entry order.
        this.listOfVariants = arrayList;
        this.zeroIndex = -1;
        this.defaultIndex = -1;
        this.fallbackIndex = -1;
        this.forcedDefaultIndex = -1;
        int i = 0;
        // For each flag, the last entry carrying it wins, because later matches overwrite the
        // index.
        for (Object obj3 : this.entries) {
            int i2 = i + 1;
            if (i < 0) {
                UiUtilsKt.throwIndexOverflow();
                throw null;
            }
            Variant variant = (Variant) obj3;
            if (variant.isOne) {
                this.defaultIndex = i;
            }
            if (variant.isZero) {
                this.zeroIndex = i;
            }
            if (variant.isShowcase) {
                this.fallbackIndex = i;
            }
            if (variant.isPreview) {
                this.forcedDefaultIndex = i;
            }
            i = i2;
        }
        // The default variant is the first flagged one in priority order, else the first entry
        int i3 = this.defaultIndex;
        Variant variant2;
        // An empty entry list makes get(0) throw. For example, entries A(isZero), B(isPreview), C
        // give defaultVariant A.
        if (i3 < 0 && (i3 = this.zeroIndex) < 0 && (i3 = this.fallbackIndex) < 0) {
            variant2 = (Variant) this.entries.get(0);
        } else {
            variant2 = (Variant) this.entries.get(i3);
        }
        String str = variant2.name;
        this.defaultVariant = str;
        // A preview-flagged entry overrides only the initial variant; in the example above,
        // stableVariant is B.
        int i4 = this.forcedDefaultIndex;
        if (i4 >= 0) {
            str = ((Variant) this.entries.get(i4)).name;
        }
        this.stableVariant = str;
    }

    @Override
    public final String getEffectName() {
        String str = this.label;
        if (str == null) {
            // This constructor always leaves label null, so the name comes from the first
            // template's function.
            str = ((FunCall) CollectionUtils2.first((Iterable) this.listsOfEffects.values())).function.toString();
        }
        return str;
    }

    @Override
    public final List getVariantNames() {
        return this.listOfVariants;
    }

    @Override
    public final List getVariantList() {
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.entries) {
            // Zero and preview variants are dropped: with A(isZero), B the list is [B], while a
            // lone A(isZero) falls back to [A].
            if ((!((Variant) obj).isZero) && (true ^ ((Variant) obj).isPreview)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.copyToList(arrayList));
        for (Object obj2 : arrayList) {
            arrayList2.add(((Variant) obj2).name);
        }
        if (arrayList2.isEmpty()) {
            return getVariantNames();
        }
        return arrayList2;
    }

    @Override
    public final String getDefaultVariant() {
        return this.defaultVariant;
    }

    @Override
    public final String getInitialVariant() {
        return this.stableVariant;
    }

    @Override
    public final ExprNode applyVariant(ExprNode exprNode, String str) {
        Intrinsics.checkNotNullParameter(exprNode, "node");
        Intrinsics.checkNotNullParameter(str, "variant");
        FunCall funCall = (FunCall) this.listsOfEffects.get(str);
        if (funCall != null) {
            ExprNodeCompanion companion = ExprNode.EMPTY;
            // The stored template serves only as the source of copy. The traversal works on the
            // result, and that result is what is returned.
            ExprNode copy = funCall.copy(ExprOperation.NULL_PARAM);
            CancelFlag cancelFlag = new CancelFlag();
            cancelFlag.value = true;
            MediaScreenHandler mediaScreenHandler = new MediaScreenHandler(this, cancelFlag, exprNode, 3);
            // The visitor is built from this effect, a CancelFlag preset to true, and the input
            // node.
            ComposeHelpersKt.traverseNode(copy, (kotlin.jvm.functions.Function1) new TreeVisitor(5, mediaScreenHandler));
            return copy;
        }
        // An unknown name raises a checked Exception naming the variant and the effect, without a
        // throws clause.
        throw sneakyThrow(new Exception("Could not find variant " + str + " for effect " + getEffectName()));
    }

    @Override
    public final boolean isDeprecated() {
        ArrayList arrayList = this.listOfVariants;
        int i = this.forcedDefaultIndex;
        // With a preview variant, the effect counts as deprecated from three names upward; without
        // one, from two. So two names give false in the first case and true in the second.
        if (i >= 0) {
            if (arrayList.size() < 3) {
                return false;
            }
            return true;
        } else if (i >= 0) {
            return false;
        } else {
            return arrayList.size() >= 2;
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape, and the declared return type lets callers
        // write the call after throw.
        throw (T) thrown;
    }
}
