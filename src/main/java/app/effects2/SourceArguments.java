/*
 * Value object holding a category name, a list of source images and an optional colour store, with
 * equality, hashing and text form over all three. New images go through addImage, which appends
 * only to lists that can be changed. addImageFromString parses expression text into a new image
 * with an empty name and an empty set before adding it.
 */
package app.effects2;

import expr.ExprNode;
import app.graphics.ColorStore;
import parser.ExpressionParser;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;

public final class SourceArguments {
    public final String categoryName;
    public final ColorStore color;
    public final List images;

    public SourceArguments(String str, List list, ColorStore colorStore) {
        this.categoryName = str;
        this.images = list;
        this.color = colorStore;
    }

    public static void addImageFromString(SourceArguments sourceArguments, String str) {
        kotlin.collections.EmptySet emptyList = kotlin.collections.EmptySet.INSTANCE;
        ExprNode parseExpr = ExpressionParser.parse(str);
        // The Boolean from addImage is dropped, so adding to a read-only list leaves it unchanged
        // without any signal.
        sourceArguments.addImage(new SourceImage(parseExpr, "", emptyList));
    }

    // Adds the image only when the list is mutable; returns null otherwise.
    public final Boolean addImage(SourceImage sourceImage) {
        Boolean bool;
        Intrinsics.checkNotNullParameter(sourceImage, "sourceImage");
        List list = this.images;
        List list2 = null;
        // instanceof List is false only when the images field is null, and in that case the result
        // is null and nothing is added.
        if (list instanceof List) {
            // A list carrying Kotlin's read-only marker without the mutable marker is left alone;
            // plain Java lists count as mutable.
            if (!(list instanceof KMappedMarker) || (list instanceof KMutableList)) {
                list2 = list;
            }
        }
        if (list2 != null) {
            // Returns whatever List.add reports for the image.
            bool = Boolean.valueOf(list2.add(sourceImage));
        } else {
            bool = null;
        }
        return bool;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceArguments)) {
            return false;
        }
        SourceArguments sourceArguments = (SourceArguments) obj;
        if (!Intrinsics.areEqual(this.categoryName, sourceArguments.categoryName) || !Intrinsics.areEqual(this.images, sourceArguments.images) || !Intrinsics.areEqual(this.color, sourceArguments.color)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // categoryName and images must be non-null here. The hash is (images hash + name hash *
        // 31) * 31, plus the colour part.
        int hashCode = (this.images.hashCode() + (this.categoryName.hashCode() * 31)) * 31;
        ColorStore colorStore = this.color;
        // A null colour adds 0; otherwise the hash of the colour store's long value is added.
        return hashCode + (colorStore == null ? 0 : Long.hashCode(colorStore.value));
    }

    public final String toString() {
        return "SourceArguments(categoryName=" + this.categoryName + ", images=" + this.images + ", color=" + this.color + ")";
    }
}
