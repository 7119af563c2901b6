/*
 * Packs one of several small deferred tasks into a single callback, where the integer kind picks
 * the branch and three untyped slots carry the inputs. call dispatches on kind. Kinds 0, 1, 3, 10
 * and 12 return a log string from describe. Kinds 4, 5, 6, 9 and 11 run a side effect in perform
 * and return Unit. Kinds 2, 7, 8 and 13 compute a value inline, and every other kind falls through
 * to a stream decode. Each branch casts the slots to the types it needs, so a kind must be paired
 * with matching slot contents or a ClassCastException follows.
 */
package app.effects2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;

import com.bravotec.cymevia.MainActivity;
import com.bravotec.pap2.ui.world.WorldViewState;

import app.cache.ModalCache;
import app.cache2.AppLogger;
import app.colorpicker.ChartUtils;
import app.cymevia.ui.MediaScreenHandler;
import app.reflect.ClassMapper;
import app.reflect.ReflectType;
import app.selector.MarkerTag;
import app.ui2.AbstractLogMessage;
import app.ui2.ComposeHelpersKt;
import codec.DecodeContext;
import codec.StreamDecoder;
import codec.StreamReader;
import collectionutil.CollectionUtils;
import compose.runtime.internal.Flag;
import compose.runtime.internal.ReadableState;
import core.AnimationState;
import kotlin.Unit;
import core.UnsupportedTypeException;
import descriptors.ClassifierDescriptor;
import expr.DataType;
import expr.Environment2;
import expr.ExprNode;
import expr.FunCall;
import expr.NamedModality;
import expr.NumericValue;
import expr.TypeRegistry;
import expr.UnspecifiedType;
import functions.ActionCallback;
import functions.Evaluator;
import linalg.Mat3;
import linalg.Vec3;
import linalg.Vector2;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.navigation.NavController;
import parsing.ParserState;
import runtime.Intrinsics;
import storage.StorageEntry;
import types.TypeSource;
import unit.Dp;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeferredAction extends AbstractLogMessage implements ActionCallback {
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    /**
     * Slots are stored as arg0, arg1 and arg2, but each method reads them under local names that
     * differ, so check that method's mapping before changing a kind.
     */
    public DeferredAction(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        this.kind = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    /**
     * Kind 10 constructor for the drawing-tree message: the list goes into arg2 and the selected
     * and viewed tags into arg0 and arg1, which is where describe's kind 10 branch reads them.
     */
    public DeferredAction(ArrayList list, MarkerTag selected, MarkerTag viewed) {
        super(0);
        this.kind = 10;
        this.arg2 = list;
        this.arg0 = selected;
        this.arg1 = viewed;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        // In call, as in describe, obj is arg2, obj2 is arg1 and obj3 is arg0.
        Object obj = this.arg2;
        Object obj2 = this.arg1;
        Object obj3 = this.arg0;
        switch (i) {
            case 0:
                return describe();
            case 1:
                return describe();
            case 2: {
                // Kind 2 infers a getter's output type through a fallback chain. The node held by
                // the NumericValue in arg0 is resolved against the Environment2 in arg1. If that
                // node is null, arg2 is resolved instead when it is an ExprNode, typed by
                // TypeRegistry when it is any other non-null object, and UnspecifiedType is used
                // when it is null.
                ExprNode exprNode = ((NumericValue) obj3).get();
                DataType resolveOutputType = exprNode != null ? ComposeHelpersKt.resolveOutputType(exprNode, (Environment2) obj2) : obj instanceof ExprNode ? ComposeHelpersKt.resolveOutputType((ExprNode) obj, (Environment2) obj2) : obj != null ? TypeRegistry.typeOf(obj) : UnspecifiedType.instance;
                // The result is logged through a kind 1 instance, whose describe branch prints the
                // type, the node and the default value in that order.
                AppLogger.INSTANCE.debugLazy("getterType", new DeferredAction(resolveOutputType, exprNode, obj, 1));
                return resolveOutputType;
            }
            case 3:
                return describe();
            case 4:
                perform();
                return unit;
            case 5:
                perform();
                return unit;
            case 6:
                perform();
                return unit;
            case 7: {
                // Kind 7 evaluates the Evaluator in arg0 on arg1 and scales the Dp held in arg2's
                // flag by the result; for example, a Dp value of 8 and a result of 0.5 return 4.0
                // as a boxed float.
                float floatValue = ((Number) ((Evaluator) obj3).evaluate(obj2)).floatValue();
                return ((Dp) ((Flag) obj).getValue()).value * floatValue;
            }
            case 8:
                // Kind 8 snapshots three states into a new AnimationState: the boolean in arg1's
                // flag, the current value of the ReadableState in arg0 and the float in arg2's
                // flag.
                return new AnimationState(((Boolean) ((Flag) obj2).getValue()).booleanValue(), ((ReadableState) obj3).getValue(), ((Number) ((Flag) obj).getValue()).floatValue());
            case 9:
                perform();
                return unit;
            case 10:
                return describe();
            case 11:
                perform();
                return unit;
            case 12:
                return describe();
            case 13: {
                // Kind 13 finds the java.lang.reflect.Type for one supertype of the class wrapped
                // in arg2; arg0 is that supertype, and arg1 is used only in error text.
                TypeSource typeSource = (TypeSource) obj3;
                ClassifierDescriptor declaration = typeSource.getTypeConstructor().getDeclaration();
                if (!(declaration instanceof db.g_2)) {
                    throw new UnsupportedTypeException("Supertype not a class: " + declaration, 1);
                }
                // A null mapping leaves no Java class to compare against, so it is reported with
                // the subtype named in the message.
                Class javaClass = ClassMapper.toJavaClass((db.g_2) declaration);
                if (javaClass == null) {
                    throw new UnsupportedTypeException("Unsupported superclass of " + ((ReflectType) obj2) + ": " + declaration, 1);
                }
                xa.y_2 javaClassWrapper = (xa.y_2) obj;
                // A direct superclass match returns the generic superclass, which keeps the type
                // arguments that getSuperclass drops.
                if (Intrinsics.areEqual(javaClassWrapper.jClass.getSuperclass(), javaClass)) {
                    Type genericSuperclass = javaClassWrapper.jClass.getGenericSuperclass();
                    return genericSuperclass;
                }
                Class[] interfaces = javaClassWrapper.jClass.getInterfaces();
                // Otherwise the supertype must be a directly implemented interface. getInterfaces
                // and getGenericInterfaces list interfaces in the same declaration order, so the
                // index found in one picks the matching generic form in the other.
                int indexOfElement = kotlin.collections.ArraysKt.indexOf(interfaces, javaClass);
                if (indexOfElement < 0) {
                    throw new UnsupportedTypeException("No superclass of " + ((ReflectType) obj2) + " in Java reflection for " + declaration, 1);
                }
                Type type = javaClassWrapper.jClass.getGenericInterfaces()[indexOfElement];
                return type;
            }
            default: {
                // Any other kind decodes the byte stream in arg1 with the StreamReader in arg0,
                // which must also be a StreamDecoder. It uses the DecodeContext of the parser held
                // in the record of the StorageEntry in arg2.
                StreamReader streamReader = (StreamReader) obj3;
                ByteArrayInputStream stream = (ByteArrayInputStream) obj2;
                DecodeContext context = ((ParserState) ((StorageEntry) obj).record.parser).context;
                return ((StreamDecoder) streamReader).decode(stream, context);
            }
        }
    }

    public final void perform() {
        int i = this.kind;
        // perform binds its locals differently from call and describe: here obj is arg1 and obj2
        // is arg2.
        Object obj = this.arg1;
        Object obj2 = this.arg2;
        Object obj3 = this.arg0;
        switch (i) {
            // Kind 4 evicts the modality in arg1 from the cache in arg0 with 1.0 and true, and
            // only afterwards stores the current wall-clock millis in arg2's flag.
            case 4:
                ((ModalCache) obj3).evict((NamedModality) obj, 1.0d, true);
                ((Flag) obj2).setValue(Long.valueOf(System.currentTimeMillis()));
                return;
            case 5: {
                EditorViewModel editorViewModel = (EditorViewModel) obj3;
                Object value = editorViewModel.editingTarget.getValue();
                EmptyLayer emptyLayer = EmptyLayer.EMPTY;
                // Kind 5 toggles the editing target. When the target is EmptyLayer, the effect
                // stashed in arg2's flag is restored; otherwise the current target is stashed and
                // replaced by EmptyLayer.
                boolean isEmpty = Intrinsics.areEqual(value, emptyLayer);
                Flag flag = (Flag) obj2;
                MutableStateFlow mutableStateFlow = editorViewModel.editingTarget;
                if (isEmpty) {
                    NamedEffect namedEffect = (NamedEffect) flag.getValue();
                    // With nothing stashed, the target is left as EmptyLayer.
                    if (namedEffect != null) {
                        mutableStateFlow.setValue(namedEffect);
                    } else {
                        Iterable items = ((ItemBase) editorViewModel.getCurrentPickersFlow().getValue()).getAllItems();
                        ArrayList list = new ArrayList();
                        for (Object item : items) {
                            if (((ParamItem) item).type == 1) {
                                list.add(item);
                            }
                        }
                    }
                } else {
                    // Stashing must come first because the next line replaces the very value being
                    // stashed.
                    flag.setValue((NamedEffect) mutableStateFlow.getValue());
                    mutableStateFlow.setValue(emptyLayer);
                }
                return;
            }
            // Kind 6 runs the callback in arg0 with arg1 before popping the back stack with the
            // NavController in arg2.
            case 6:
                ((Evaluator) obj3).evaluate(obj);
                ((NavController) obj2).popBackStack();
                return;
            case 9: {
                // Kind 9 rotates the bitmap held in arg0's flag by a step that grows with the
                // counter in arg1's flag; when no bitmap is held, nothing changes, not even the
                // counter.
                Flag flag = (Flag) obj3;
                Bitmap bitmap = (Bitmap) flag.getValue();
                if (bitmap != null) {
                    Flag flag2 = (Flag) obj;
                    Flag flag3 = (Flag) obj2;
                    // While the counter is 0 the bitmap is kept as it is. From then on it is
                    // redrawn onto a new ARGB_8888 bitmap of the same size, so corners turned past
                    // the frame are cut off.
                    if (((Number) flag2.getValue()).intValue() > 0) {
                        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        Matrix matrix = new Matrix();
                        // Moving the center to the origin, rotating and moving it back turns the
                        // image about its center; the angle is counter times 5.656 degrees, so a
                        // counter of 2 gives 11.312 degrees.
                        matrix.postTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
                        matrix.postRotate(((Number) flag2.getValue()).intValue() * 5.656f);
                        matrix.postTranslate(bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
                        canvas.drawBitmap(bitmap, matrix, new Paint());
                        bitmap = createBitmap;
                    }
                    // The result replaces the stored bitmap, so the next call rotates the already
                    // rotated image and angles add up: after calls at counters 1 and 2 the image
                    // has turned 5.656 plus 11.312, or 16.968 degrees.
                    flag.setValue(bitmap);
                    ChartUtils.decodeGrid(bitmap, null, null);
                    // The counter is raised only after the grid decode, and arg2's flag is then
                    // cleared.
                    flag2.setValue(Integer.valueOf(((Number) flag2.getValue()).intValue() + 1));
                    ((Number) flag2.getValue()).intValue();
                    flag3.setValue(null);
                }
                return;
            }
            default: {
                // Any other kind, 11 among them, opens the system document picker for video files,
                // but only when the MainActivity in arg1 is non-null.
                EditorViewModel editorViewModel = (EditorViewModel) obj3;
                Uri value = (Uri) editorViewModel.pendingDialog.getValue();
                MainActivity activity = (MainActivity) obj;
                if (activity != null) {
                    Evaluator evaluator = (Evaluator) obj2;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.OPEN_DOCUMENT");
                    intent.setType("video/*");
                    // The handler is installed on the view model before the launch, so it is
                    // already in place when the picked result returns; it is built with the
                    // Evaluator from arg2 and kind 6.
                    editorViewModel.uriHandler = new MediaScreenHandler(editorViewModel, activity, evaluator, 6);
                    activity.getIntentLauncher().launch(intent);
                }
                return;
            }
        }
    }

    public final String describe() {
        int i = this.kind;
        Object obj = this.arg2;
        Object obj2 = this.arg1;
        Object obj3 = this.arg0;
        switch (i) {
            case 0:
                // Kind 0 prints a struct type, its default call and its sub-arguments, taken from
                // arg0, arg1 and arg2.
                return "getPickerData() - struct type " + ((DataType) obj3) + " with default value " + ((FunCall) obj2) + " subArgs=" + ((List) obj);
            case 1:
                return "Inferring type " + ((DataType) obj3) + " from " + ((ExprNode) obj2) + " and default " + obj;
            case 3:
                return "source: " + ((String) obj3) + " " + ((String) obj2) + " " + ((String) obj);
            case 10: {
                StringBuilder sb = new StringBuilder();
                sb.append("Drawing Tree: ");
                Iterable iterable = (List) obj;
                // Each tag in the tree list is printed by its short key; the cast to NodeCacheKey
                // means every tag must be one.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(((NodeCacheKey) ((MarkerTag) iterator.next())).shortKey());
                }
                sb.append(arrayList);
                sb.append(" selected:");
                MarkerTag markerTag = (MarkerTag) obj3;
                // A null selected or viewed tag prints as null.
                sb.append(markerTag != null ? ((NodeCacheKey) markerTag).shortKey() : null);
                sb.append(" viewed:");
                MarkerTag markerTag2 = (MarkerTag) obj2;
                sb.append(markerTag2 != null ? ((NodeCacheKey) markerTag2).shortKey() : null);
                return sb.toString();
            }
            default: {
                // The default branch, kind 12, prints position1 as given and position2 mapped
                // through the inverse of the WorldViewState's transformInScreen.
                String position1 = String.valueOf((Vector2) obj3);
                Mat3 transform = ((WorldViewState) ((Flag) obj).getValue()).transformInScreen;
                Vector2 position = (Vector2) obj2;
                float x = position.x;
                float y = position.y;
                // maps the second position through the inverted view matrix
                Mat3 inverse = app.colorpicker.CoroutineScopes.invert(transform);
                // The point is treated as (x, y, 1) and dotted with each inverse row; the third
                // component is computed, but only x and y are kept, with no division by it. For
                // rows (1,0,10), (0,1,20) and (0,0,1), the inverse maps (15, 25) to (5, 5).
                Vec3 row0 = inverse.row0;
                float f = row0.x * x;
                float f1 = row0.y * y + f;
                float f2 = row0.z * 1.0f + f1;
                Vec3 row1 = inverse.row1;
                float f3 = row1.x * x;
                float f4 = row1.y * y + f3;
                float f5 = row1.z * 1.0f + f4;
                Vec3 row2 = inverse.row2;
                float f6 = row2.x * x;
                float f7 = row2.y * y + f6;
                float f8 = row2.z * 1.0f + f7;
                Vec3 mapped = new Vec3(f2, f5, f8);
                return "onTransform position1=" + position1 + " position2=" + new Vector2(mapped.x, mapped.y);
            }
        }
    }
}
