/*
 * Implements many small single-argument callbacks in one class, where the integer kind chosen at
 * construction decides which branch of invoke runs, and receiver and extra carry the two captured
 * values that each branch casts to its own types. Kinds 0 to 28 each have a branch, and any other
 * kind falls into the qualifier lookup at the end. Pairs of kinds share helpers (4, 6 and 7 use
 * disposableEffect; 8 and 13 use onItemSelected; 14 and 15 use applyBlurEffect; 16 and 17 use
 * transformNode; 22 and 23 use finishDrag), and each helper switches on kind again, so a helper
 * called directly with a kind outside its set runs its default branch. Side-effect branches return
 * Unit.INSTANCE, and the lookup and formatting branches return their computed value.
 */
package app.dispatch2;

import android.net.Uri;

import androidx.activity.g_2;

import interop.AndroidViews;

import kotlin.NoWhenBranchMatchedException;

import binaries.Deserializer;
import binaries.KotlinClass;
import binaries.KotlinClassResult;

import lru.LruMap;
import sync.SyncLock;

import app.ui.NoOpCallback;

import app.changelog.HelpFaq;

import app.colorpicker.ChartUtils;

import checks.Intrinsics;

import collections.CollectionUtils;
import collections.CollectionUtils2;

import app.graphics.ColorStore;

import colors.ColorTriple;
import colors.ColorValue;

import com.google.android.gms.internal.measurement.h3;

import com.bravotec.pap2.ui.world.EmitValueJob;

import components.Components;


import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import coroutines.DispatcherDefaults;

import app.delay.BufferedDelays;

import descriptors.EntryDescriptor;
import descriptors.PropertyDescriptorImpl;

import descriptorutils.DescriptorUtils;

import deserialization.ClassData;
import deserialization.DeserializationComponents;

import disposal.DisposeCallback;

import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.SetComposingRegionCommand;
import androidx.compose.ui.text.input.SetComposingTextCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;

import app.effects2.ArgumentRow;
import app.effects2.EditorViewModel;
import app.effects2.Effect;
import app.effects2.EffectGroup;
import app.effects2.EffectList;
import app.effects2.EffectModel;
import app.effects2.NodeOperation;
import app.effects2.PropertyBinding;
import app.effects2.SourceArguments;
import app.effects2.SourceImage;

import render.effect.FilterBase;
import app.effect.BlurProcedures;

import effects.ApplyEffectJob;
import app.effect4.DebugStateLambda;
import app.effect4.FormatSelector;

import expr.CachedNode;
import expr.Color2;
import expr.ConstantExpr;
import expr.EffectParameters;
import expr.Environment2;
import expr.ExprEvaluator;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import expr.ImageType;
import expr.LambdaExpr;
import expr.NodeRef;
import expr.NodeChange;
import expr.DescribedNode;
import expr.NumericValue;
import expr.StringLiteral;

import finders.ClassFinder;
import finders.ReflectClassFinder;
import finders.ReflectKotlinClass;

import functions.ActionCallback;
import functions.Evaluator;

import generators.ClassGenerator;
import generators.CompositeClassGenerator;

import androidx.compose.foundation.gestures.DragScope;

import headers.HeaderKind;

import app.imagefx.ui.UiUtilsKt;

import interop.SharedLambdas;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;


import javascope.FindClassRequest;
import javascope.Found;
import javascope.MemberLambda;
import javascope.MemberScope;
import javascope.NotFound;
import javascope.PackageFragment;
import javascope.PackageScope;
import javascope.SyntheticClass;

import kotlinx.coroutines.flow.e1_2;

import launcher.ColorFilters;

import layout.PlacementScope;
import layout.Placeable;
import layout.Registry;

import app.lazy.ContentBuilder;

import app.debug.ui.HeaderItem;
import app.debug.ui.ListItemRenderer;

import app.cache2.AppLogger;

import lookup.FindRequest;

import app.media.ModelContext;

import modifiers.Modifier;

import names.FqName;

import androidx.navigation.compose.DialogNavigator;
import navcompose.EntryObserver;

import androidx.navigation.AnimBuilder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;

import node.LayoutNode;
import androidx.compose.ui.node.Owner;

import parsing.ExpressionParser;

import androidx.compose.ui.window.PopupLayout;
import androidx.compose.ui.window.PopupPositionProvider;

import qualifiers.Qualifier;
import qualifiers.QualifierTable;

import ranges.GridLine;

import reflect.JavaField;
import reflect.ReflectJavaClass;

import resolution.LookupResult;

import results.ResultList;

import app.expr.ui.LogMessage;
import scopes.ViewModelScopes;

import app.selector.NumberSelectorDragHandler;

import kotlin.sequences.Sequence;

import e0.o0_2;
import compose.runtime.internal.DisposableEffectScope;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;

import storage.DefaultStorageManager;
import storage.LazyValue;

import strings.StringChecks;

import app.ui2.AbstractLogMessage;
import app.ui2.Area;
import app.ui2.BitmapInfoHolder;
import support.ComposableLambdas;
import app.ui2.ComposeHelpersKt;

import app.cache.Task;

import text.StringHelpers;

/** @noinspection ALL*/
public final class SwitchLambda extends AbstractLogMessage implements Evaluator, callbacks.UpdateFpsCallback {
    /**
     * Selects the branch in invoke and in each helper; it is final, so one instance performs the
     * same action on every call.
     */
    public final int kind;
    /**
     * First captured value, with a type that depends on kind, for example an EditorViewModel for
     * kinds 9, 10, 11, 12 and 19 and a List for kind 21; the default qualifier lookup is the only
     * branch that checks it for null.
     */
    public final Object receiver;

    /**
     * Stores the three captures without checking them, so a wrong type for the chosen kind shows
     * up only as a ClassCastException when invoke reaches that branch.
     */
    public SwitchLambda(Object receiver, int kind, Object extra) { super(1); this.kind = kind; this.receiver = receiver; this.extra = extra; }

    /**
     * Second captured value, cast per kind like receiver; kind 10 accepts null here and then sets
     * a null pending value, and kind 16 advances the counter held in it.
     */
    public final Object extra;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 20: {
                // Builds the custom effect items for the group against the node in receiver and
                // replaces the value of the Flag in extra with them.
                EffectGroup effectGroup = (EffectGroup) obj;
                Intrinsics.checkParameter(effectGroup, "effectGroup");

                ((Flag) this.extra).setValue(UiUtilsKt.buildCustomEffectItems(effectGroup, (ExprNode) this.receiver));
                return Unit.INSTANCE;
            }
            case 23:
                // Kind 23 shares finishDrag with kind 22; the two differ only in how receiver
                // leads to the Flag.
                finishDrag((DragScope) obj);
                return Unit.INSTANCE;
            case 15:
                // Kind 15 binds a blur-based lambda into the environment under the filter
                // definition's name; see applyBlurEffect.
                applyBlurEffect((Environment2) obj);
                return Unit.INSTANCE;
            case 0: {
                // Updates the shared LRU map for the request in extra once a final result is
                // known: cacheable results are stored, and any other result removes an earlier
                // entry for that request, so a result that is not cacheable never stays in the map
                // under that key.
                TypefaceResult finalResult = (TypefaceResult) obj;
                Intrinsics.checkParameter(finalResult, "finalResult");

                h3 cacheHolder = (h3) this.receiver;
                SyncLock lock = (SyncLock) cacheHolder.y;
                MeasureLambda request = (MeasureLambda) this.extra;

                // The holder's lock guards the map, so concurrent calls of this branch on the same
                // holder apply their put or remove one at a time.
                synchronized (lock) {
                    if (finalResult.isCacheable()) {
                        ((LruMap) cacheHolder.z).put(request, finalResult);
                    } else {
                        ((LruMap) cacheHolder.z).remove(request);
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                // The time arrives as any Number. It is logged lazily and then handed to an
                // EmitValueJob, which ColorFilters.launch starts with the default dispatcher on
                // the scope in receiver.
                double time = ((Number) obj).doubleValue();
                AppLogger.INSTANCE.debugLazy("WorldView", new LogMessage(time, 6));
                ColorFilters.launch((CoroutineScope) this.receiver, DispatcherDefaults.DEFAULT, 0, new EmitValueJob((EditorViewModel) this.extra, time, null), 2);
                return Unit.INSTANCE;
            }
            case 9: {
                // Applies the chosen effect through an ApplyEffectJob started on the view model's
                // own scope, together with the effect list captured in extra.
                Effect effect = (Effect) obj;
                Intrinsics.checkParameter(effect, "effect");

                EditorViewModel viewModel = (EditorViewModel) this.receiver;
                ColorFilters.launch(ViewModelScopes.scopeOf(viewModel), DispatcherDefaults.DEFAULT, 0, new ApplyEffectJob(viewModel, effect, (EffectList) this.extra, null), 2);
                return Unit.INSTANCE;
            }
            case 25: {
                // Maps a position between the x values of two Areas to a channel value: (value -
                // start) * 255 / (end - start), rounded and then limited to the 0 to 255 range.
                // With start 10 and end 60, value 20 gives 10 * 255 / 50 = 51, value 110 gives 510
                // and becomes 255, and value 0 gives -51 and becomes 0.
                int value = ((Number) obj).intValue();
                int start = ((Area) this.receiver).x;
                return ExpressionParser.coerceIn(ComposeHelpersKt.roundFloatToInt((value - start) * 255.0F / (((Area) this.extra).x - start)), new GridLine(0, 255));
            }
            case 13:
                // Kind 13 adds one to one of two counters, picked by the index; see
                // onItemSelected.
                onItemSelected(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 8:
                // Kind 8 takes the effect at this index and forwards it; see onItemSelected.
                onItemSelected(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 22:
                // Kind 22 reaches the Flag through the holder in receiver; see finishDrag.
                finishDrag((DragScope) obj);
                return Unit.INSTANCE;
            case 5: {
                // Configures navigation options: it copies the enter and exit animations from the
                // shared defaults, leaves both pop animations unset, and may add a pop-up to the
                // start destination.
                NavOptionsBuilder navOptions = (NavOptionsBuilder) obj;
                Intrinsics.checkParameter(navOptions, "$this$navOptions");

                SharedLambdas animConfig = SharedLambdas.DEFAULT_ANIMATIONS;
                // The defaults are applied to a new AnimBuilder first so that their enter and exit
                // values can be read back; -1 for popEnter and popExit is the unset value.
                AnimBuilder anim = new AnimBuilder();
                animConfig.invoke(anim);
                int enter = anim.getEnter();
                navOptions.anim(options -> { options.setEnter(enter); options.setExit(anim.getExit()); options.setPopEnter(-1); options.setPopExit(-1); return Unit.INSTANCE; });

                // Only a NavGraph target can trigger the pop. Its hierarchy, the graph itself and
                // then each parent, is searched for the current destination's parent, and if no
                // element matches, the back stack is popped to the graph's start destination
                // before navigating. If the current destination's parent is an ancestor of the
                // target, or the target itself, nothing is popped.
                boolean popToStart = false;
                NavDestination destination = (NavDestination) this.receiver;
                Object extra = this.extra;
                if (destination instanceof NavGraph) {
                    Intrinsics.checkParameter(destination, "<this>");
                    Sequence parents = NavDestination.Companion.getHierarchy(destination);

                    NavController controller = (NavController) extra;
                    Iterator iterator = parents.iterator();
                    boolean noneMatch;
                    while (true) {
                        if (!iterator.hasNext()) {
                            noneMatch = true;
                            break;
                        }
                        NavDestination next = (NavDestination) iterator.next();
                        NavDestination current = controller.getCurrentDestination();
                        // With no current destination the comparison is made against null, which
                        // no hierarchy element equals, so the pop is added.
                        if (Intrinsics.areEqual(next, current != null ? current.getParent() : null)) {
                            noneMatch = false;
                            break;
                        }
                    }
                    if (noneMatch) {
                        popToStart = true;
                    }
                }
                if (popToStart) {
                    // A null graph throws IllegalStateException before any popUpTo is set.
                    NavGraph graph = ((NavController) extra).getGraph();
                    if (graph == null) {
                        String message = "You must call setGraph() before calling getGraph()".toString();
                        throw new IllegalStateException(message);
                    }

                    // Follows start destinations down from the graph's start node and keeps the
                    // deepest one. A missing start node throws NoSuchElementException.
                    Object last = NavGraph.Companion.findStartDestination(graph);

                    // The start destination's id is the pop target; the popUpTo settings come from
                    // the shared INCLUSIVE_POP configuration.
                    int destinationId = ((NavDestination) last).getId();
                    SharedLambdas popUpToConfig = SharedLambdas.INCLUSIVE_POP;
                    navOptions.popUpTo(destinationId, (kotlin.jvm.functions.Function1) popUpToConfig);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // Detaches an Android view when its owner goes away. The holder in receiver is
                // removed from the owner's compose view only when the owner resolves to one, and
                // the steps below run in either case.
                Owner owner = (Owner) obj;
                Intrinsics.checkParameter(owner, "owner");

                Owner view = AndroidViews.asComposeView(owner);
                Object receiver = this.receiver;
                if (view != null) {
                    AndroidViewHolder holder = (AndroidViewHolder) receiver;
                    Intrinsics.checkParameter(holder, "view");
                    AndroidViews.removeAndroidView(view, holder);
                }
                // The view is read into the holder, then the container lets go of it (removes it
                // from its layout).
                BitmapInfoHolder holder = (BitmapInfoHolder) this.extra;
                AndroidViewHolder container = (AndroidViewHolder) receiver;
                holder.x = container.getView();
                container.removeAllViewsInLayout();
                return Unit.INSTANCE;
            }
            case 21: {
                // Places the measured children in a single column at x 0, each directly below the
                // one before, and records where each child ends. Heights 40 and 60 give y
                // positions 0 and 40 and add the offsets 40.0 and 100.0 to the list in listState.
                Intrinsics.checkParameter((PlacementScope) obj, "$this$layout");
                List list = (List) this.receiver;
                ReadableState listState = (Flag) this.extra;

                Iterator iterator = list.iterator();
                int totalHeight = 0;
                while (iterator.hasNext()) {
                    Placeable placeable = (Placeable) iterator.next();
                    PlacementScope.place(placeable, 0, totalHeight, 0.0F);
                    // totalHeight is advanced before the offset is added, so each recorded entry
                    // is the bottom edge of that child, not its top.
                    totalHeight += placeable.height;
                    ((List) listState.getValue()).add(Float.valueOf(totalHeight));
                }
                AppLogger.INSTANCE.debug("BottomDrawer", "layed out " + list.size() + " placeables - offsets size: " + ((List) listState.getValue()).size());
                return Unit.INSTANCE;
            }
            case 11: {
                // Records a node in the history category of the recent effects and then notifies
                // the listener in extra.
                ExprNode node = (ExprNode) obj;
                Intrinsics.checkParameter(node, "node");

                EditorViewModel viewModel = (EditorViewModel) this.receiver;

                Iterable effectListRecent = (List) viewModel.recentEffects.getValue();
                e1_2 recentEffects = viewModel.recentEffects;
                // The recent list is rebuilt in the same order. Only entries whose categoryName is
                // "history" are replaced, by a copy whose images are followed by the new node
                // wrapped as a SourceImage. Other categories pass through unchanged, and when no
                // history entry exists the node is not added to any entry.
                int size = CollectionUtils.collectionSizeOrDefault(effectListRecent);
                ArrayList arrayList = new ArrayList<>(size);
                for (SourceArguments arguments : (Iterable<SourceArguments>) effectListRecent) {
                    if (Intrinsics.areEqual(arguments.categoryName, "history")) {
                        List elements = UiUtilsKt.singletonListOf(new SourceImage(node, null, 6));

                        ArrayList images = CollectionUtils2.plus(arguments.images, elements);

                        String categoryName = arguments.categoryName;
                        Intrinsics.checkParameter(categoryName, "categoryName");
                        ColorStore color = arguments.color;

                        arguments = new SourceArguments(categoryName, images, color);
                    }
                    arrayList.add(arguments);
                }
                // The new list is written back before the listener runs, so a listener that reads
                // recentEffects already sees the node.
                recentEffects.j(arrayList);

                Evaluator listener = (Evaluator) this.extra;
                listener.invoke(node);
                return Unit.INSTANCE;
            }
            case 19: {
                // Applies a picked colour. When the active selection is a PropertyBinding the
                // colour is also set as the pending value, and in every case the node in extra is
                // replaced with a constant colour.
                ColorValue colorVal = (ColorValue) obj;
                Intrinsics.checkParameter(colorVal, "colorVal");

                EditorViewModel viewModel = (EditorViewModel) this.receiver;
                if (viewModel.activeSelection.getValue() instanceof PropertyBinding) {
                    viewModel.setPendingValue(colorVal);
                }

                NodeRef numericValue = (NumericValue) this.extra;

                // The colour's own space converts its components to RGB, and the three channels
                // and the separate alpha are narrowed to float for Color2.
                ColorTriple rgb = colorVal.space.toRgb(colorVal.components);
                float red = (float) rgb.first;
                float green = (float) rgb.second;
                float blue = (float) rgb.third;
                float alpha = (float) colorVal.alpha;

                Color2 color = new Color2(red, green, blue, alpha);

                numericValue.setNode(new ConstantExpr(color));
                // The follow-up update is scheduled on the view model's scope through the
                // buffered-delay helper rather than being run here.
                BufferedDelays.scheduleBufferedUpdate(ViewModelScopes.scopeOf(viewModel), new DebugStateLambda(viewModel, 24));
                return Unit.INSTANCE;
            }
            case 1: {
                // Formats one edit command as a log line. The prefix " > " marks the command that
                // is the same object as the one in receiver, and every other command gets three
                // spaces, so the lines stay aligned.
                EditCommand command = (EditCommand) obj;
                Intrinsics.checkParameter(command, "it");

                boolean isCurrent = ((EditCommand) this.receiver == command);
                StringBuilder sb = g_2.n(isCurrent ? " > " : "   ");
                ((EditProcessor) this.extra).getClass();
                String logStr;
                // Commit and composing commands log only the text length and the cursor position,
                // so the typed content does not appear in the log.
                if (command instanceof CommitTextCommand) {
                    StringBuilder b2 = new StringBuilder("CommitTextCommand(text.length=");
                    CommitTextCommand commitText = (CommitTextCommand) command;
                    b2.append(commitText.getText().length());
                    b2.append(", newCursorPosition=");
                    logStr = StringHelpers.appendAndBuild(b2, commitText.getNewCursorPosition(), ')');
                } else if (command instanceof SetComposingTextCommand) {
                    StringBuilder b2 = new StringBuilder("SetComposingTextCommand(text.length=");
                    SetComposingTextCommand composingText = (SetComposingTextCommand) command;
                    b2.append(composingText.getText().length());
                    b2.append(", newCursorPosition=");
                    logStr = StringHelpers.appendAndBuild(b2, composingText.getNewCursorPosition(), ')');
                } else {
                    // The six listed command types use their own toString. Any other type is
                    // reported by its Kotlin simple name, or by a placeholder when the class has
                    // none, such as an anonymous class.
                    if (command instanceof SetSelectionCommand || command instanceof DeleteSurroundingTextCommand || command instanceof DeleteSurroundingTextInCodePointsCommand || command instanceof SetComposingRegionCommand || command instanceof FinishComposingTextCommand || command instanceof DeleteAllCommand) {
                        logStr = command.toString();
                    } else {
                        String simpleName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(command.getClass()).getSimpleName();
                        logStr = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                    }
                }
                return sb.append(logStr).toString();
            }
            case 26: {
                // Resolves the members for an accessor name. When the name equals the property's
                // own name, the result is a list holding only that property; otherwise the member
                // scope's inherited and declared members under that name are joined into one list,
                // with the inherited ones passed first.
                bc.f_2 name = (bc.f_2) obj;
                Intrinsics.checkParameter(name, "accessorName");

                PropertyDescriptorImpl property = (PropertyDescriptorImpl) this.receiver;
                List list;
                if (Intrinsics.areEqual(property.getName(), name)) {
                    list = UiUtilsKt.singletonListOf(property);
                } else {
                    MemberScope memberScope = (MemberScope) this.extra;
                    ArrayList declared = MemberScope.declaredMembers(memberScope, name);
                    list = CollectionUtils2.plus(MemberScope.inheritedMembers(memberScope, name), declared);
                }
                return list;
            }
            case 17:
                return transformNode((ExprNode) obj);
            case 4:
                return disposableEffect((DisposableEffectScope) obj);
            case 6:
                return disposableEffect((DisposableEffectScope) obj);
            case 7:
                return disposableEffect((DisposableEffectScope) obj);
            case 18: {
                Intrinsics.checkParameter(obj, "error");

                Double frameTime = (Double) this.extra;
                AppLogger.INSTANCE.debugLazy("Video", new Task(frameTime, 29, obj));
                BitmapInfoHolder holder = (BitmapInfoHolder) this.receiver;
                String errorMessage = "Problem creating frame " + frameTime + ": " + obj;
                holder.x = new Exception(errorMessage);
                return Unit.INSTANCE;
            }
            case 12: {
                ContentBuilder content = (ContentBuilder) obj;
                Intrinsics.checkParameter(content, "$this$LazyColumn");

                EditorViewModel viewModel = (EditorViewModel) this.receiver;
                ModelContext model = (ModelContext) this.extra;

                ContentBuilder.addItemContent(content, ComposableLambdas.create(1313331817, new HeaderItem(viewModel, model, 0), true));
                List questions = HelpFaq.questions;
                SharedLambdas itemKey = SharedLambdas.ITEM_KEY;

                content.addItem(questions.size(), new FormatSelector(itemKey, questions, 5), ComposableLambdas.create(-632812321, new ListItemRenderer(1, questions), true));
                return Unit.INSTANCE;
            }
            case 28: {
                // Resolves a class by name within a package scope, building the class id from the
                // package's qualified name and the requested simple name.
                FindClassRequest request = (FindClassRequest) obj;
                Intrinsics.checkParameter(request, "request");

                PackageScope packageScope = (PackageScope) this.receiver;
                FqName packageFqName = packageScope.fragment.fqName;
                bc.f_2 className = request.name;
                bc.b_2 classId = new bc.b_2(packageFqName.asString(), className.toString());
                u6.b_2 context = (u6.b_2) this.extra;
                sb.g_2 javaClass = request.javaClass;
                KotlinClassResult classResult;
                // A request that already carries a Java class is resolved by loading its binary
                // name through the class finder's class loader, and a request without one is
                // looked up by id. Either path ends with a null classResult when nothing is found.
                if (javaClass != null) {
                    ReflectClassFinder classFinder = (ReflectClassFinder) ((Components) context.x).classFinder;
                    classFinder.getClass();
                    String binaryName = ((ReflectJavaClass) javaClass).fqName().asString();
                    Class loadedClass = ChartUtils.tryLoadClass(classFinder.classLoader, binaryName);
                    if (loadedClass != null) {
                        ReflectKotlinClass kotlinClass = ReflectKotlinClass.create(loadedClass);
                        if (kotlinClass != null) {
                            classResult = new KotlinClassResult(kotlinClass);
                        } else {
                            classResult = null;
                        }
                    } else {
                        classResult = null;
                    }
                } else {
                    classResult = ((ReflectClassFinder) ((Components) context.x).classFinder).findKotlinClass(classId);
                }
                KotlinClass kotlinClass = classResult != null ? classResult.kotlinClass : null;
                bc.b_2 resolvedId = kotlinClass != null ? ((ReflectKotlinClass) kotlinClass).classId() : null;

                Object result = null;
                // Nested and local ids are not resolved here and give null. A missing id, or one
                // that is top-level and not local, goes on to resolution, which starts as
                // NotFound.
                if (resolvedId == null || !resolvedId.isNested() && !resolvedId.local) {
                    LookupResult resolution = NotFound.INSTANCE;
                    if (kotlinClass != null) {
                        ReflectKotlinClass reflectClass = (ReflectKotlinClass) kotlinClass;
                        // Only a CLASS header is deserialized into a descriptor, and any other
                        // header kind marks the class as synthetic, which ends with a null result.
                        // A CLASS header with no readable class data, or whose deserialization
                        // returns null, stays NotFound.
                        if ((HeaderKind) reflectClass.header.kind == HeaderKind.CLASS) {
                            Deserializer deserializer = ((Components) packageScope.context.x).deserializer;
                            deserializer.getClass();
                            ClassData classData = deserializer.readClassData(kotlinClass);
                            db.g_2 descriptor;
                            if (classData == null) {
                                descriptor = null;
                            } else {
                                DeserializationComponents deserializationComponents = deserializer.components();
                                bc.b_2 reflectId = reflectClass.classId();
                                descriptor = deserializationComponents.classDeserializer.deserialize(reflectId, classData);
                            }
                            if (descriptor != null) {
                                resolution = new Found(descriptor);
                            }
                        } else {
                            resolution = SyntheticClass.INSTANCE;
                        }
                    }
                    // Found returns its descriptor, NotFound falls back to a Java class search,
                    // and any other resolution type throws NoWhenBranchMatchedException.
                    if (resolution instanceof Found) {
                        result = ((Found) resolution).descriptor;
                    } else if (!(resolution instanceof SyntheticClass)) {
                        if (!(resolution instanceof NotFound)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // The Java finder is asked only when the request did not already supply a
                        // class.
                        if (javaClass == null) {
                            javaClass = ((Components) context.x).finder.find(new FindRequest(classId, null, 4));
                        }
                        FqName topLevelFqName = javaClass != null ? ((ReflectJavaClass) javaClass).fqName() : null;
                        // A Java descriptor is created only for a class whose parent name equals
                        // this package; a root name or a class from another package gives null.
                        // For package a.b, class a.b.C qualifies and a.b.c.D does not.
                        if (topLevelFqName != null && !topLevelFqName.isRoot() && Intrinsics.areEqual(topLevelFqName.parent(), packageScope.fragment.fqName)) {
                            PackageFragment fragment = packageScope.fragment;
                            pb.i_2 descriptor = new pb.i_2(context, fragment, javaClass, null);
                            ((Registry) ((Components) context.x).sourceRegistry).getClass();
                            result = descriptor;
                        }
                    }
                }
                return result;
            }
            case 14:
                applyBlurEffect((Environment2) obj);
                return Unit.INSTANCE;
            case 10: {
                // The change itself is only checked for null. The pending value comes from
                // computing the captured operation, or is null when no operation was captured.
                NodeChange nodeChange = (NodeChange) obj;
                Intrinsics.checkParameter(nodeChange, "nodeChange");

                EditorViewModel viewModel = (EditorViewModel) this.receiver;
                NodeOperation operation = (NodeOperation) this.extra;
                viewModel.setPendingValue(operation != null ? operation.compute() : null);
                return Unit.INSTANCE;
            }
            case 16:
                return transformNode((ExprNode) obj);
            case 2: {
                // The incoming modifier comes first and the captured one is chained after it, and
                // the result replaces the layout node's modifier.
                Modifier modifier = (Modifier) obj;
                Intrinsics.checkParameter(modifier, "it");

                ((LayoutNode) this.receiver).modifier = modifier.then((Modifier) this.extra);
                return Unit.INSTANCE;
            }
            case 27: {
                // Resolves a name in three tiers: nested Java class names, then generated names,
                // then enum entries. The first tier whose name set holds the name decides, even
                // when it finds nothing, so the result is then null and the later tiers are not
                // tried.
                bc.f_2 name = (bc.f_2) obj;
                Intrinsics.checkParameter(name, "name");
                MemberScope owner = (MemberScope) this.receiver;

                boolean isNestedClass = ((Set) owner.nestedClassNames.invoke()).contains(name);
                Object extra = this.extra;
                Object result = null;

                if (isNestedClass) {
                    u6.b_2 context = (u6.b_2) extra;
                    ClassFinder finder = ((Components) context.x).finder;
                    bc.b_2 ownerId = DescriptorUtils.classIdOf(owner.owner);
                    // checkNotNull throws when the owner has no class id, because the nested id is
                    // built from it.
                    Intrinsics.checkNotNull(ownerId);
                    bc.b_2 nestedId = ownerId.nested(name);
                    sb.g_2 outerClass = owner.javaClass;
                    ReflectJavaClass binaryClass = finder.find(new FindRequest(nestedId, outerClass, 2));
                    if (binaryClass != null) {
                        db.g_2 ownerDescriptor = owner.owner;
                        pb.i_2 descriptor = new pb.i_2(context, ownerDescriptor, binaryClass, null);
                        ((Registry) ((Components) context.x).sourceRegistry).getClass();
                        result = descriptor;
                    }
                } else if (((Set) owner.generatedNames.invoke()).contains(name)) {
                    u6.b_2 context = (u6.b_2) extra;
                    ResultList generated = new ResultList();
                    ClassGenerator generator = ((Components) context.x).generator;
                    db.g_2 ownerDescriptor = owner.owner;
                    ((CompositeClassGenerator) generator).generate(context, ownerDescriptor, name, generated);
                    generated.trimToSize();
                    int count = generated.size();
                    if (count != 0) {
                        if (count != 1) {
                            String message = ("Multiple classes with same name are generated: " + generated).toString();
                            throw new IllegalStateException(message);
                        }
                        result = (db.g_2) CollectionUtils2.single(generated);
                    }
                } else {
                    // An enum entry descriptor is built only when the entry map holds a field for
                    // the name. Its value is computed lazily through the storage manager, and its
                    // annotations and type come from that field.
                    JavaField field = (JavaField) ((Map) owner.enumEntries.invoke()).get(name);
                    if (field != null) {
                        u6.b_2 context = (u6.b_2) extra;
                        rc.t_2 storageManager = ((Components) context.x).storageManager;
                        MemberLambda compute = new MemberLambda(owner, 2);
                        DefaultStorageManager manager = (DefaultStorageManager) storageManager;
                        manager.getClass();
                        LazyValue lazyValue = new LazyValue(compute);
                        result = EntryDescriptor.create(((Components) context.x).storageManager, owner.owner, name, lazyValue, LookupResult.resolveAnnotations(context, field), ((Registry) ((Components) context.x).typeRegistry).lookup(field));
                    }
                }
                return result;
            }
            default: {
                // Index lookup: table entry first, then the array, else NONE
                int index = ((Number) obj).intValue();
                QualifierTable table = (QualifierTable) this.receiver;
                Qualifier qualifier;
                if (table != null) {
                    Map byIndex = table.byIndex;
                    if (byIndex != null) {
                        qualifier = (Qualifier) byIndex.get(index);
                        if (qualifier != null) {
                            return qualifier;
                        }
                    }
                }
                Qualifier[] qualifiers = (Qualifier[]) this.extra;
                if (index >= 0) {
                    Intrinsics.checkParameter(qualifiers, "<this>");
                    if (index <= qualifiers.length - 1) {
                        return qualifiers[index];
                    }
                }
                qualifier = Qualifier.NONE;
                return qualifier;
            }
        }
    }

    /**
     * Runs the DisposableEffect body for kinds 4, 6 and 7 and returns the object kept for
     * disposal. Kind 4 repositions the popup in receiver with the provider in extra and returns a
     * NoOpCallback. Kind 6 only returns a DisposeCallback over the navigator and the entry. Any
     * other kind registers an EntryObserver on the entry's lifecycle and returns a DisposeCallback
     * holding that observer.
     */
    public final o0_2 disposableEffect(DisposableEffectScope disposableEffect) {
        switch (this.kind) {
            case 4: {
                Intrinsics.checkParameter(disposableEffect, "$this$DisposableEffect");
                PopupLayout provider = (PopupLayout) this.receiver;
                provider.setPositionProvider((PopupPositionProvider) this.extra);
                // updatePosition runs right after the provider is set, so the popup is placed with
                // the new provider at once.
                provider.updatePosition();
                return new NoOpCallback(4);
            }
            case 6: {
                Intrinsics.checkParameter(disposableEffect, "$this$DisposableEffect");
                DialogNavigator navigator = (DialogNavigator) this.receiver;
                NavBackStackEntry entry = (NavBackStackEntry) this.extra;
                return new DisposeCallback(navigator, 6, entry);
            }
            default: {
                Intrinsics.checkParameter(disposableEffect, "$this$DisposableEffect");
                List entries = (List) this.extra;
                NavBackStackEntry entry = (NavBackStackEntry) this.receiver;
                EntryObserver observer = new EntryObserver(entries, entry);
                // The observer is added as soon as the effect runs, and the same observer instance
                // is passed to the returned callback.
                entry.getLifecycle().addObserver(observer);
                return new DisposeCallback(entry, 7, observer);
            }
        }
    }

    /**
     * Rewrites an expression node for kind 16 (image sources) and for any other kind (cached
     * names), returning the replacement or null. Any Throwable, including the checked Exception
     * raised for several URIs, leaves through sneakyThrow with its type unchanged.
     */
    public final ExprNode transformNode(ExprNode node) {
        try {
            int sourceIndex = 0;
            Object extra = this.extra;
            Object receiver = this.receiver;
            ExprNode result = null;
            switch (this.kind) {
                case 16:
                    Intrinsics.checkParameter(node, "node");
                    AppLogger.INSTANCE.debugLazy("DataToImage", new DescribedNode(node, 4));
                    // Only nodes for which hasParentNamed reports "load-image" are rewritten, and
                    // such a node is cast to FunCall; every other node returns null.
                    if (ComposeHelpersKt.hasParentNamed(node, "load-image")) {
                        FunCall funCall = (FunCall) node;
                        // Named argument values are scanned before positional ones, and any
                        // constant string literal containing "://" is taken as the image URI.
                        ArrayList arrayList = CollectionUtils2.plus((Iterable) funCall.namedArguments.values(), funCall.arguments);
                        Map map = (LinkedHashMap) receiver;
                        Area index = (Area) extra;
                        Uri uri = null;
                        for (ExprNode argument : (ArrayList<ExprNode>) arrayList) {
                            if (argument instanceof ConstantExpr) {
                                Object value = ((ConstantExpr) argument).value;
                                StringLiteral literal = value instanceof StringLiteral ? (StringLiteral) value : null;
                                if (literal != null) {
                                    String text = literal.text;
                                    if (StringChecks.contains(text, "://")) {
                                        // A second URI in the same call throws, because one source
                                        // index cannot stand for two images.
                                        if (uri != null) {
                                            throw new Exception("Cannot handle load-image with multiple uris.");
                                        }
                                        uri = Uri.parse(text);
                                        Integer known = (Integer) map.get(uri);
                                        if (known != null) {
                                            sourceIndex = known;
                                        } else {
                                            sourceIndex = index.x;
                                        }
                                        if (sourceIndex == index.x) {
                                            Intrinsics.checkNotNull(uri);
                                            map.put(uri, index.x++);
                                        }
                                    }
                                }
                            }
                        }
                        // With no URI among the arguments sourceIndex stays 0, so the node still
                        // becomes the cached reference for index 0.
                        result = new CachedNode(g_2.f("@source.", sourceIndex));
                    }
                    return result;
                default: {
                    Intrinsics.checkParameter(node, "arg");
                    // Substitutes a cached placeholder by name. A named argument of the call in
                    // receiver wins; otherwise the first lambda parameter with the same name
                    // supplies its value, used as it is when it is already a node and wrapped in a
                    // ConstantExpr when it is not. No match, a null parameter value or an input
                    // that is not a CachedNode gives null.
                    CachedNode cached = node instanceof CachedNode ? (CachedNode) node : null;
                    if (cached != null) {
                        FunCall funCall = (FunCall) receiver;
                        LambdaExpr lambda = (LambdaExpr) extra;
                        AppLogger.INSTANCE.debugLazy("Modifiers", new ArgumentRow(cached, funCall, 0));
                        Map map = funCall.namedArguments;
                        String cachedName = cached.name;
                        ExprNode found = (ExprNode) map.get(cachedName);
                        if (found == null) {
                            Iterator iterator = lambda.parameters.iterator();
                            Object candidate;
                            do {
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (!Intrinsics.areEqual(((FilterConfig) candidate).name, cachedName));
                            FilterConfig parameter = (FilterConfig) candidate;
                            if (parameter != null) {
                                Object value = parameter.value;
                                if (value != null) {
                                    if (value instanceof ExprNode) {
                                        result = (ExprNode) value;
                                    }
                                    if (result == null) {
                                        result = new ConstantExpr(value);
                                    }
                                    return result;
                                }
                            }
                            return result;
                        }
                        result = found;
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only marks that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 8 reads the effect list from the callback held in the state in extra at call time and
     * passes the effect at index to the evaluator in receiver. Any other kind counts selections:
     * index 0 adds one to the Flag in receiver and every other index adds one to the Flag in
     * extra, so a count of 2 becomes 3.
     */
    public final void onItemSelected(int index) {
        Object receiver = this.receiver;
        Object extra = this.extra;
        switch (this.kind) {
            case 8: {
                Effect effect = (Effect) ((EffectList) ((ActionCallback) ((ReadableState) extra).getValue()).invoke()).get(index);
                ((Evaluator) receiver).invoke(effect);
                return;
            }
            default:
                if (index == 0) {
                    Flag countState = (Flag) receiver;
                    countState.setValue(((Number) countState.getValue()).intValue() + 1);
                } else {
                    Flag pendingState = (Flag) extra;
                    pendingState.setValue(((Number) pendingState.getValue()).intValue() + 1);
                }
                return;
        }
    }

    /**
     * Ends a drag by setting the Boolean Flag to false and marking the handler in extra as
     * consumed. Kind 22 reaches the Flag through the holder's x field, and any other kind uses
     * receiver as the Flag itself.
     */
    public final void finishDrag(DragScope dragScope) {
        switch (this.kind) {
            case 22:
                Intrinsics.checkParameter(dragScope, "$this$$receiver");
                ((Flag) ((BitmapInfoHolder) this.receiver).x).setValue(Boolean.FALSE);
                ((NumberSelectorDragHandler) this.extra).consumed = true;
                return;
            default:
                Intrinsics.checkParameter(dragScope, "$this$$receiver");
                ((Flag) this.receiver).setValue(Boolean.FALSE);
                ((NumberSelectorDragHandler) this.extra).consumed = true;
                return;
        }
    }

    /**
     * Binds a lambda over the image source and then the effect parameters, so "source" in the
     * expression resolves and "(sharpen source1)" passes it the picture. The parameter list must
     * define blurRadius and intensity, since the expression uses both.
     */
    public final void applyBlurEffect(Environment2 sEnv) {
        ImageType imageType = ImageType.INSTANCE;
        switch (this.kind) {
            // Binds the lambda under the fixed name "edges", with the parameters from receiver
            // placed after the image source parameter.
            case 14: {
                Intrinsics.checkParameter(sEnv, "sEnv");
                List sourceParameter = UiUtilsKt.singletonListOf(EffectParameters.imageSourceMapped.build());
                List parameters = (List) this.receiver;
                EffectModel model = (EffectModel) this.extra;
                // The expression is parsed and the lambda evaluated once against sEnv and the blur
                // procedures' default environment, and the resulting value is stored; a parse or
                // evaluation failure throws here.
                sEnv.setVariable("edges",
                        ExprEvaluator.evaluate(new LambdaExpr(CollectionUtils2.plus(sourceParameter, parameters),
                        parser.ExpressionParser.parse("(adjust (linear-blend source (gaussian-blur2 source blurRadius) :blendMode 4 :intensity 1.0 :procedural #t) :brightness intensity)"),
                        imageType, null, 24), sEnv, BlurProcedures.defaultEnv));
                return;
            }
            default: {
                // Binds the lambda under the filter definition's own name, with its params placed
                // after the source parameter; this expression negates intensity before blending.
                Intrinsics.checkParameter(sEnv, "sEnv");
                FilterBase definition = (FilterBase) this.receiver;
                String name = definition.name;
                List sourceParameter = UiUtilsKt.singletonListOf(EffectParameters.imageSourceMapped.build());
                EffectModel model = (EffectModel) this.extra;
                sEnv.setVariable(name,
                        ExprEvaluator.evaluate(new LambdaExpr(CollectionUtils2.plus(sourceParameter, definition.params),
                        parser.ExpressionParser.parse("(linear-blend source (gaussian-blur2 source blurRadius) :intensity (neg intensity))"),
                        imageType, null, 24), sEnv, BlurProcedures.defaultEnv));
                return;
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type and no wrapping.
        throw (T) thrown;
    }
}
