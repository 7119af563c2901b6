/*
 * Holds thirty shared one-argument callbacks in one class, told apart by the integer index each
 * instance gets at construction. G switches on that index and casts the argument to the type that
 * step expects. It then does one of three things: passes the argument to n6.b_2.B and returns
 * kotlin.Unit.INSTANCE, returns a computed value, or forwards to a typed invoke overload that
 * switches on the same index again. Steps 25 to 29 combine a Mat3 with a fixed rotation or
 * reflection, and step 11 tests a ParamItem. An index outside 0 to 29 falls to the default
 * branches, so G treats it like 29.
 */
package app.effects2;

import android.content.Context;

import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import linalg.Mat3;
import linalg.Vec3;

import java.util.Set;

public final class ActionFunction extends na.j_2 implements functions.UnaryFunction {
    /**
     * Each constant is one shared instance for one index; the only state is the final index, so
     * the instances can be reused freely.
     */
    public static final ActionFunction Step0 = new ActionFunction(0);
    public static final ActionFunction Step1 = new ActionFunction(1);
    public static final ActionFunction Step2 = new ActionFunction(2);
    public static final ActionFunction Step3 = new ActionFunction(3);
    public static final ActionFunction Step4 = new ActionFunction(4);
    public static final ActionFunction Step5 = new ActionFunction(5);
    public static final ActionFunction Step6 = new ActionFunction(6);
    public static final ActionFunction Step7 = new ActionFunction(7);
    public static final ActionFunction Step8 = new ActionFunction(8);
    public static final ActionFunction Step9 = new ActionFunction(9);
    public static final ActionFunction Step10 = new ActionFunction(10);
    public static final ActionFunction Step11 = new ActionFunction(11);
    public static final ActionFunction Step12 = new ActionFunction(12);
    public static final ActionFunction Step13 = new ActionFunction(13);
    public static final ActionFunction Step14 = new ActionFunction(14);
    public static final ActionFunction Step15 = new ActionFunction(15);
    public static final ActionFunction Step16 = new ActionFunction(16);
    public static final ActionFunction Step17 = new ActionFunction(17);
    public static final ActionFunction Step18 = new ActionFunction(18);
    public static final ActionFunction Step19 = new ActionFunction(19);
    public static final ActionFunction Step20 = new ActionFunction(20);
    public static final ActionFunction Step21 = new ActionFunction(21);
    public static final ActionFunction Step22 = new ActionFunction(22);
    public static final ActionFunction Step23 = new ActionFunction(23);
    public static final ActionFunction Step24 = new ActionFunction(24);
    public static final ActionFunction Step25 = new ActionFunction(25);
    public static final ActionFunction Step26 = new ActionFunction(26);
    public static final ActionFunction Step27 = new ActionFunction(27);
    public static final ActionFunction Step28 = new ActionFunction(28);
    public static final ActionFunction Step29 = new ActionFunction(29);
    /**
     * Chooses the branch in G and in each typed invoke overload; it is fixed at construction and
     * never changes afterwards.
     */
    public final int index;

    /**
     * The 1 passed up matches the single argument G takes; ResolutionLogSupplier, whose p takes
     * none, passes 0 instead.
     */
    public ActionFunction(int index) {
        super(1);
        this.index = index;
    }

    /**
     * The runtime type of the argument must match what the index expects; otherwise the cast
     * throws ClassCastException. Most branches pass the argument to n6.b_2.B and then return
     * kotlin.Unit.INSTANCE.
     */
    /** Function1's invoke (the editor casts these to Evaluator / UnaryFunction): the step G picks. */
    @Override
    public final Object invoke(Object obj) {
        // Delegates to G, so both entry points give the same result for the same index.
        return G(obj);
    }

    /**
     * Returns Object because results differ by step: EffectDefaults.DEFAULT for 0, a Boolean for
     * 11, a Mat3 for 25 to 29, and kotlin.Unit.INSTANCE for the rest.
     */
    @Override
    public final Object G(Object obj) {
        switch (this.index) {
            // The effect is only passed to n6.b_2.B; the answer is EffectDefaults.DEFAULT whatever
            // effect comes in, as with ValueMapper index 2.
            case 0:
                n6.b_2.B((Effect) obj, "it");
                return EffectDefaults.DEFAULT;
            // Unboxing makes a null argument throw NullPointerException; the boolean value itself
            // is dropped.
            case 1:
                ((Boolean) obj).booleanValue();
                return kotlin.Unit.INSTANCE;
            case 2:
                n6.b_2.B((EffectList) obj, "it");
                return kotlin.Unit.INSTANCE;
            // NavController steps 3, 4, 14 and 15 go through the NavController overload, whose
            // branches differ only in the label string they pass.
            case 3:
                invoke((androidx.navigation.NavController) obj);
                return kotlin.Unit.INSTANCE;
            case 4:
                invoke((androidx.navigation.NavController) obj);
                return kotlin.Unit.INSTANCE;
            case 5:
                invoke((Effect) obj);
                return kotlin.Unit.INSTANCE;
            case 6: {
                String str = (String) obj;
                switch (this.index) {
                    case 6:
                        n6.b_2.B(str, "<anonymous parameter 0>");
                        break;
                    default:
                        n6.b_2.B(str, "<anonymous parameter 0>");
                        break;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7:
                invoke((Bookmark) obj);
                return kotlin.Unit.INSTANCE;
            case 8:
                invoke((Bookmark) obj);
                return kotlin.Unit.INSTANCE;
            case 9:
                invoke((Context) obj);
                return kotlin.Unit.INSTANCE;
            case 10:
                invoke((Context) obj);
                return kotlin.Unit.INSTANCE;
            // Step 11 is a predicate: true only when type is 1 and level is at least 10. For
            // example, type 1 with level 10 gives true, type 1 with level 9 gives false, and type
            // 2 gives false at any level.
            case 11: {
                ParamItem paramItem = (ParamItem) obj;
                n6.b_2.B(paramItem, "it");
                return paramItem.type == 1 && paramItem.level >= 10;
            }
            case 12:
                invoke((Effect) obj);
                return kotlin.Unit.INSTANCE;
            case 13: {
                String str = (String) obj;
                switch (this.index) {
                    case 6:
                        n6.b_2.B(str, "<anonymous parameter 0>");
                        break;
                    default:
                        n6.b_2.B(str, "<anonymous parameter 0>");
                        break;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14:
                invoke((androidx.navigation.NavController) obj);
                return kotlin.Unit.INSTANCE;
            case 15:
                invoke((androidx.navigation.NavController) obj);
                return kotlin.Unit.INSTANCE;
            case 16:
                invoke((Bookmark) obj);
                return kotlin.Unit.INSTANCE;
            case 17:
                invoke((Effect) obj);
                return kotlin.Unit.INSTANCE;
            case 18:
                n6.b_2.B((Availability) obj, "<anonymous parameter 0>");
                return kotlin.Unit.INSTANCE;
            case 19:
                invoke((Context) obj);
                return kotlin.Unit.INSTANCE;
            case 20:
                invoke((Context) obj);
                return kotlin.Unit.INSTANCE;
            case 21:
                invoke((Context) obj);
                return kotlin.Unit.INSTANCE;
            case 22:
                invoke((Bookmark) obj);
                return kotlin.Unit.INSTANCE;
            case 23:
                // The argument is cast to Set, so a List or another collection type throws
                // ClassCastException here.
                n6.b_2.B((Set) obj, "groups");
                return kotlin.Unit.INSTANCE;
            case 24:
                // Step 24 casts nothing, so it accepts an argument of any type.
                n6.b_2.B(obj, "it");
                return kotlin.Unit.INSTANCE;
            case 25:
                // Indexes 25 to 29 return the transformed matrix instead of kotlin.Unit.INSTANCE.
                return invoke((Mat3) obj);
            case 26:
                return invoke((Mat3) obj);
            case 27:
                return invoke((Mat3) obj);
            case 28:
                return invoke((Mat3) obj);
            // Index 29, and any index outside 0 to 29, lands here and uses the default branch of
            // the Mat3 overload.
            default:
                return invoke((Mat3) obj);
        }
    }

    /**
     * Combines the input with a fixed 2D transform in 3x3 form whose third Vec3 is (0, 0, 1).
     * Steps 25 and 26 multiply on the right (mat3 times R), while 27 to 29 multiply on the left (T
     * times mat3), so the order matters for matrices that do not commute.
     */
    public final Mat3 invoke(Mat3 mat3) {
        switch (this.index) {
            case 25:
                n6.b_2.B(mat3, "it");
                // A quarter-turn matrix. Step 26's matrix is its inverse, so applying 25 and then
                // 26 on the right gives back the input.
                Mat3 mat32 = new Mat3(new Vec3(0.0f, -1.0f, 0.0f), new Vec3(1.0f, 0.0f, 0.0f), new Vec3(0.0f, 0.0f, 1.0f));
                return mat3.multiply(mat32);
            case 26:
                n6.b_2.B(mat3, "it");
                Mat3 mat33 = new Mat3(new Vec3(0.0f, 1.0f, 0.0f), new Vec3(-1.0f, 0.0f, 0.0f), new Vec3(0.0f, 0.0f, 1.0f));
                return mat3.multiply(mat33);
            // Negating both axes gives a half turn, the same as applying step 25 twice.
            case 27:
                n6.b_2.B(mat3, "it");
                Mat3 mat34 = new Mat3(new Vec3(-1.0f, 0.0f, 0.0f), new Vec3(-0.0f, -1.0f, 0.0f), new Vec3(0.0f, 0.0f, 1.0f));
                return mat34.multiply(mat3);
            // Scale factors -1 and 1 for step 28, then 1 and -1 for the default branch, each
            // applied on the left.
            case 28:
                n6.b_2.B(mat3, "it");
                Mat3 scaleMatrix2d = UiUtilsKt.scaleMatrix2d(Float.valueOf(-1.0f), Float.valueOf(1.0f));
                return scaleMatrix2d.multiply(mat3);
            default:
                n6.b_2.B(mat3, "it");
                Mat3 scaleMatrix2d2 = UiUtilsKt.scaleMatrix2d(Float.valueOf(1.0f), Float.valueOf(-1.0f));
                return scaleMatrix2d2.multiply(mat3);
        }
    }

    /**
     * Every branch only passes context to n6.b_2.B with a label: "it" for 9 and 10, "<anonymous
     * parameter 0>" otherwise. Nothing is returned, and G supplies the Unit.
     */
    public final void invoke(Context context) {
        switch (this.index) {
            case 9:
                n6.b_2.B(context, "it");
                return;
            case 10:
                n6.b_2.B(context, "it");
                return;
            case 19:
                n6.b_2.B(context, "<anonymous parameter 0>");
                return;
            case 20:
                n6.b_2.B(context, "<anonymous parameter 0>");
                return;
            default:
                n6.b_2.B(context, "<anonymous parameter 0>");
                return;
        }
    }

    /**
     * As with the Context overload, only the label differs: "it" for 7 and 8, the anonymous label
     * for 16 and 22.
     */
    public final void invoke(Bookmark bookmark) {
        switch (this.index) {
            case 7:
                n6.b_2.B(bookmark, "it");
                return;
            case 8:
                n6.b_2.B(bookmark, "it");
                return;
            case 16:
                n6.b_2.B(bookmark, "<anonymous parameter 0>");
                return;
            default:
                n6.b_2.B(bookmark, "<anonymous parameter 0>");
                return;
        }
    }

    /**
     * All three branches (5, 12 and the default used by 17) make the same call with the same
     * label.
     */
    public final void invoke(Effect effect) {
        switch (this.index) {
            case 5:
                n6.b_2.B(effect, "<anonymous parameter 0>");
                return;
            case 12:
                n6.b_2.B(effect, "<anonymous parameter 0>");
                return;
            default:
                n6.b_2.B(effect, "<anonymous parameter 0>");
                return;
        }
    }

    /**
     * Branches differ only in the label: "it" for 3 and 4, the anonymous label for 14 and 15.
     */
    public final void invoke(androidx.navigation.NavController navController) {
        switch (this.index) {
            case 3:
                n6.b_2.B(navController, "it");
                return;
            case 4:
                n6.b_2.B(navController, "it");
                return;
            case 14:
                n6.b_2.B(navController, "<anonymous parameter 0>");
                return;
            default:
                n6.b_2.B(navController, "<anonymous parameter 0>");
                return;
        }
    }
}
