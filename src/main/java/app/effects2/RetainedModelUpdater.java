/*
 * Serves as a two-argument suspend callback for the retained editor model, with mode choosing the
 * job. Mode 0 takes a category name and an include-unspecified flag and assembles groups of
 * candidate source images: an optional unspecified entry, presets for the category, then recent
 * undo history and bookmarks. It publishes that list to recentEffects. Any other mode forwards a
 * context and handler to requestStoragePermission.
 */
package app.effects2;

import android.content.Context;

import app.cache2.AppLogger;
import app.cache2.FormatUtils;
import app.cache2.UndoHistory;
import app.crop.manipulator.MessageTask;
import app.export.LogEvent;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import compose.runtime.internal.ExpressionFilter;
import collections.CollectionUtils2;
import collections.CollectionUtils3;
import expr.ConstantExpr;
import expr.DescribedNode;
import expr.ExprNode;
import expr.UnspecifiedValue;
import functions.Evaluator;
import functions.SuspendFunction2;
import lang.Intrinsics;
import parsing.ExpressionParser;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class RetainedModelUpdater extends AbstractLogMessage implements SuspendFunction2 {
    /**
     * 0 selects the source-list builder; every other value selects the permission request.
     */
    public final int mode;
    public final EditorViewModel2 model;

    public RetainedModelUpdater(EditorViewModel2 editorViewModel2, int i) {
        super(2);
        this.mode = i;
        this.model = editorViewModel2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        EditorViewModel2 editorViewModel2 = this.model;
        switch (this.mode) {
            case 0: {
                // In mode 0 the first argument is the category name, possibly null, and the second
                // is the flag.
                String str = (String) obj;
                // Unboxing throws if the flag is null, so callers must pass a real Boolean.
                boolean booleanValue = (Boolean) obj2;
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.debugLazy("RetainedModel", LogEvent.SERVICE_PREPARE);
                ArrayList arrayList = new ArrayList();
                // When requested, the unspecified group comes first in the list and holds one
                // source built from a constant unspecified value.
                if (booleanValue) {
                    appLogger.debugLazy("RetainedModel", LogEvent.SERVICE_PREPARE_UNSPECIFIED);
                    CollectionUtils3.addAllTo(UiUtilsKt.singletonListOf(new SourceArguments("unspecified", UiUtilsKt.singletonListOf(new SourceImage(new ConstantExpr(UnspecifiedValue.INSTANCE), "unspecified", 4)), null)), arrayList);
                }
                SourceArguments sourceArguments = new SourceArguments("presets", new ArrayList(), null);
                // A null category and an unrecognised one, through the default branch, both get
                // the point-gradient and hatch presets.
                if (str == null) {
                    SourceArguments.addImageFromString(sourceArguments, "(point-gradient)");
                    SourceArguments.addImageFromString(sourceArguments, "(hatch)");
                } else {
                    switch (str) {
                        case "pattern":
                            SourceArguments.addImageFromString(sourceArguments, "(smooth-hatch :procedural #t :hardness -0.25)");
                            SourceArguments.addImageFromString(sourceArguments, "(waves (smooth-hatch :hardness -0.25 :procedural #t) :modelTransform (mat3-scale-rotate 0.05 1.5707963267948966))");
                            SourceArguments.addImageFromString(sourceArguments, "(waves (waves (smooth-hatch :hardness -0.25 :procedural #t) :modelTransform (mat3-scale-rotate 0.05 1.5707963267948966) :procedural #t) :modelTransform (mat3-scale-rotate 0.05 0.0))");
                            SourceArguments.addImageFromString(sourceArguments, "(polar (smooth-hatch :hardness -0.25  :viewTransform (mat3-scale-rotate 0.05 0.7853981633974483) :procedural #t))");
                            break;
                        case "elevation":
                            SourceArguments.addImageFromString(sourceArguments, "(smooth-hatch :procedural #t)");
                            SourceArguments.addImageFromString(sourceArguments, "(smooth-hatch :procedural #t :hardness -0.2)");
                            SourceArguments.addImageFromString(sourceArguments, "(polar (smooth-hatch :viewTransform (mat3-scale-rotate 0.05 1.5707963267948966) :procedural #t))");
                            break;
                        case "mask":
                            SourceArguments.addImageFromString(sourceArguments, "(circle-gradient :procedural #t)");
                            SourceArguments.addImageFromString(sourceArguments, "(circle-gradient :procedural #t :color1 (rgba 1.0 1.0 1.0 1.0) :color2 (rgba 0.0 0.0 0.0 1.0))");
                            SourceArguments.addImageFromString(sourceArguments, "(gradient :procedural #t)");
                            SourceArguments.addImageFromString(sourceArguments, "(rounded-rectangle-gradient :procedural #t)");
                            SourceArguments.addImageFromString(sourceArguments, "(rounded-rectangle-gradient :procedural #t :color1 (rgba 1.0 1.0 1.0 1.0) :color2 (rgba 0.0 0.0 0.0 1.0))");
                            break;
                        case "palette_8bit":
                        case "palette_conversion":
                            // Palette categories copy prepared SourceImage lists from
                            // ColorPalettes instead of parsing strings; palette_8bit and
                            // palette_conversion share one list.
                            for (SourceImage sourceImage : (ArrayList<SourceImage>) ColorPalettes.presetsFromClassic) {
                                sourceArguments.addImage(sourceImage);
                            }
                            break;
                        case "palette_tint": {
                            Iterator it2 = ((ArrayList<SourceImage>) ColorPalettes.classicFromPresets).iterator();
                            while (it2.hasNext()) {
                                sourceArguments.addImage((SourceImage) it2.next());
                            }
                            break;
                        }
                        case "dithering":
                            // Builds seven dithering sources, modes 0 through 6, each tagged with
                            // DitherMode.Dithering, by parsing the generated expression text.
                            for (int i6 = 0; i6 < 7; i6++) {
                                String code = "(dithering-pattern :mode " + i6 + ")";
                                Set set = Intrinsics.setOf(DitherMode.Dithering);
                                Intrinsics.checkNotNullParameter(code, "str");
                                ExprNode exprNode = parser.ExpressionParser.parse(code);
                                sourceArguments.addImage(new SourceImage(exprNode, "", set));
                            }
                            break;
                        case "palette_gradient": {
                            Iterator it = ((ArrayList<SourceImage>) ColorPalettes.allPalettes).iterator();
                            while (it.hasNext()) {
                                sourceArguments.addImage((SourceImage) it.next());
                            }
                            break;
                        }
                        default:
                            SourceArguments.addImageFromString(sourceArguments, "(point-gradient)");
                            SourceArguments.addImageFromString(sourceArguments, "(hatch)");
                            break;
                    }
                }
                // Groups are appended only when they hold at least one image, so an empty preset
                // group adds no entry.
                if (!sourceArguments.images.isEmpty()) {
                    arrayList.add(sourceArguments);
                }
                // The palette_tint category skips both the history and the bookmark groups.
                if (!Intrinsics.areEqual(str, "palette_tint")) {
                    SourceArguments sourceArguments4 = new SourceArguments("history", new ArrayList(), null);
                    UndoHistory undoHistory = editorViewModel2.getModel().defaultHistory;
                    // getClass acts as a null check, throwing before use if defaultHistory is
                    // null.
                    undoHistory.getClass();
                    MessageTask messageTask = new MessageTask(16, undoHistory);
                    int initialValue = FormatUtils.initialValue;
                    Object obj3 = null;
                    // A failure reading the current expression leaves current null, so the filter
                    // below then drops only null entries.
                    try {
                        obj3 = messageTask.get();
                    } catch (Exception unused) {
                    }
                    ExprNode current = (ExprNode) obj3;
                    UndoHistory undoHistory2 = editorViewModel2.getModel().defaultHistory;
                    // Takes at most eight entries just before the undo index: with index 3 it
                    // takes entries 0 to 2, with index 20 entries 12 to 19.
                    Iterable list = CollectionUtils2.toList(undoHistory2.history.subList(Math.max(0, undoHistory2.index - 8), undoHistory2.index));
                    ArrayList arrayList2 = new ArrayList();
                    // Entries equal to the current expression are dropped, so the live state is
                    // not offered again as history.
                    for (Object next : list) {
                        if (!Intrinsics.areEqual((ExprNode) next, current)) {
                            arrayList2.add(next);
                        }
                    }
                    Iterator it4 = arrayList2.iterator();
                    da.x_2 tileShaderType;
                    // tileShaderType is assigned before the exit test so it holds a value even
                    // when the history list is empty; the bookmarks loop below reuses it.
                    while (true) {
                        boolean hasNext = it4.hasNext();
                        tileShaderType = da.x_2.x;
                        if (!hasNext) {
                            break;
                        }
                        ExprNode expr = (ExprNode) it4.next();
                        Intrinsics.checkNotNullParameter(expr, "expr");
                        // Each kept history expression becomes an untitled source and is logged on
                        // its own.
                        sourceArguments4.addImage(new SourceImage(expr, "", tileShaderType));
                        AppLogger.INSTANCE.debugLazy("RetainedModel", new DescribedNode(expr, 10));
                    }
                    if (!sourceArguments4.images.isEmpty()) {
                        arrayList.add(sourceArguments4);
                    }
                    // Any exception while reading bookmarks discards the whole bookmarks group but
                    // keeps the groups already built.
                    try {
                        SourceArguments sourceArguments5 = new SourceArguments("bookmarks", new ArrayList(), null);
                        // Only registry items passing ExpressionFilter(5) are considered, capped
                        // at the first 100.
                        Iterator it5 = CollectionUtils2.take(CollectionUtils2.filter(editorViewModel2.getModel().expressionRegistry.items, new ExpressionFilter(5)), 100).iterator();
                        while (it5.hasNext()) {
                            // Each bookmark's stored expression is reused directly as a source,
                            // with no parsing.
                            ExprNode bookmarkExpr = ((Bookmark) it5.next()).expr;
                            Intrinsics.checkNotNullParameter(bookmarkExpr, "expr");
                            sourceArguments5.addImage(new SourceImage(bookmarkExpr, "", tileShaderType));
                        }
                        if (!sourceArguments5.images.isEmpty()) {
                            arrayList.add(sourceArguments5);
                        }
                    } catch (Exception unused2) {
                    }
                }
                // Publishes the assembled list in a single setValue after all groups are built.
                editorViewModel2.getViewModel().recentEffects.setValue(arrayList);
                return unit;
            }
            default: {
                // In this mode the arguments are a Context and an Evaluator handler; a wrong type
                // fails the casts with ClassCastException.
                Context context = (Context) obj;
                Evaluator evaluator = (Evaluator) obj2;
                // Both arguments are checked non-null before delegating; the result of
                // requestStoragePermission is discarded and Unit returned.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(evaluator, "handler");
                editorViewModel2.requestStoragePermission(context, evaluator);
                return unit;
            }
        }
    }
}
