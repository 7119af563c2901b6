/*
 * Collects list content into a SnapshotList. Each entry is an AppStorage that pairs a format
 * function with composable content and is inserted at a chosen position.
 */
package app.lazy;

import app.animation.SnapshotList;
import app.effect4.FormatSelector;
import app.lambdas.ComposableLambda;
import app.ui2.StyleOptions;
import kotlin.jvm.internal.Intrinsics;

public final class ContentBuilder {
    public final SnapshotList items;
    public final SnapshotList list = new SnapshotList();

    public static void addItemContent(ContentBuilder builder, ComposableLambda content) {
        builder.getClass();
        Intrinsics.checkNotNullParameter(content, "content");
        // The entry goes in at position 1. Its format slot is a ConstantLambda that returns null
        // for any Number, and the content is wrapped in EvalValueTrue inside a lambda made by
        // StyleOptions.createLambda.
        builder.list.add(1, new AppStorage(null, new ConstantLambda(1, null), StyleOptions.createLambda(-735119482, new EvalValueTrue(0, content), true)));
    }

    public final void addItem(int i, FormatSelector formatSelector, ComposableLambda content) {
        this.list.add(i, new AppStorage(null, formatSelector, content));
    }

    public ContentBuilder() {
        // The field initializer runs before this body, so items and list are the same SnapshotList
        // and additions through either are visible through both.
        this.items = list;
    }
}
