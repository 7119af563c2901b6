/*
 * Packs twenty-six two-argument functions into one class, and each singleton carries the variant
 * number that picks its behaviour. invoke casts both arguments to the types that variant expects,
 * then either computes a value inline or delegates to a helper: drawIcon for variants 0 to 10,
 * roundToStep for 11 and 12, and combineContext for 17 and 19. The inline variants compare values
 * or combine an accumulator with a CoroutineContext.Element. Each helper switches on variant
 * again, so calling one directly with a variant it does not list runs its default branch. An
 * argument of the wrong type throws ClassCastException at its cast.
 */
package app.selector;

import compose.runtime.internal.Composer;
import compose.runtime.internal.ComposerImpl;
import db.ComparatorHelpers;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.cymevia.ui.n7_2;

public final class IconLambda extends Lambda<Object> implements functions.SuspendFunction2 {
    /**
     * Declaration order matches the numbers 0 to 25, and the number, not the field name, decides
     * what invoke does.
     */
    public static final IconLambda Placeholder = new IconLambda(0);
    public static final IconLambda ArrowDropDownIcon = new IconLambda(1);
    public static final IconLambda ArrowDropUpIcon = new IconLambda(2);
    public static final IconLambda TriangleDownIcon = new IconLambda(3);
    public static final IconLambda TriangleUpIcon = new IconLambda(4);
    public static final IconLambda RestartIcon = new IconLambda(5);
    public static final IconLambda CreateEffectIcon = new IconLambda(6);
    public static final IconLambda CheckIcon = new IconLambda(7);
    public static final IconLambda CloseIcon = new IconLambda(8);
    public static final IconLambda RepeatIcon = new IconLambda(9);
    public static final IconLambda LoopBackIcon = new IconLambda(10);
    public static final IconLambda RoundDownToStep = new IconLambda(11);
    public static final IconLambda RoundUpToStep = new IconLambda(12);
    public static final IconLambda DoubleNoOp = new IconLambda(13);
    public static final IconLambda IntNoOp = new IconLambda(14);
    public static final IconLambda FloatAbsComparator = new IconLambda(15);
    public static final IconLambda JoinNonEmpty = new IconLambda(16);
    public static final IconLambda CombineContextFirst = new IconLambda(17);
    public static final IconLambda NullableComparator = new IconLambda(18);
    public static final IconLambda CombineContextSecond = new IconLambda(19);
    public static final IconLambda BooleanFirst = new IconLambda(20);
    public static final IconLambda AreEqual = new IconLambda(21);
    public static final IconLambda IncrementInt = new IconLambda(22);
    public static final IconLambda FirstArg = new IconLambda(23);
    public static final IconLambda NullAfterCheck = new IconLambda(24);
    public static final IconLambda ReturnSecond = new IconLambda(25);
    /**
     * Set once in the constructor; any value invoke does not list, including those above 25,
     * behaves like variant 25.
     */
    public final int variant;

    public IconLambda(int variant) {
        // Declares arity 2 to Lambda, matching the two parameters of invoke.
        super(2);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        // Reused by variant 16 as a flag that becomes 1 only when the accumulator string is
        // non-empty; the other branches do not read it.
        int useImpl = 0;
        switch (variant) {
            case 0:
                // Variants 0 to 10 expect a Composer and a Number holding change flags, draw
                // through drawIcon and return Unit.
                drawIcon((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 1:
                drawIcon((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 2:
                drawIcon((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 3:
                drawIcon((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 4:
                drawIcon((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 5:
                drawIcon((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 6:
                drawIcon((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 7:
                drawIcon((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 8:
                drawIcon((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 9:
                drawIcon((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 10:
                drawIcon((Composer) p1, ((Number) p2).intValue());
                return unit;
            case 11:
                // Variants 11 and 12 read value then step as Numbers and return a boxed Double;
                // roundToStep chooses floor or ceiling by variant.
                return roundToStep(((Number) p1).doubleValue(), ((Number) p2).doubleValue());
            case 12:
                return roundToStep(((Number) p1).doubleValue(), ((Number) p2).doubleValue());
            // Variant 13 only unboxes both arguments, so a non-Number throws, and then returns
            // Unit.
            case 13:
                ((Number) p1).doubleValue();
                ((Number) p2).doubleValue();
                return unit;
            // Variant 14 unboxes both as int like 13 but returns null, not Unit.
            case 14:
                ((Number) p1).intValue();
                ((Number) p2).intValue();
                return null;
            // Compares absolute values: a = -3.0 and b = 2.0 give Float.compare(3.0, 2.0) = 1. A
            // null argument fails the named check before any unboxing.
            case 15: {
                Float right = (Float) p1;
                Float right2 = (Float) p2;
                Intrinsics.checkNotNullExpressionValue(right, "a");
                float abs = Math.abs(right.floatValue());
                Intrinsics.checkNotNullExpressionValue(right2, "b");
                return Integer.valueOf(Float.compare(abs, Math.abs(right2.floatValue())));
            }
            case 16: {
                String acc = (String) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // An empty accumulator yields just the element's text; otherwise the two are
                // joined with a comma, so acc "A" and element B give "A, B".
                if (acc.length() != 0) {
                    useImpl = 1;
                }
                if (useImpl == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            }
            case 17: {
                CoroutineContext acc = (CoroutineContext) p1;
                // Both combine variants pass the element first and the accumulator second;
                // combineContext then branches on variant, so 17 and 19 differ only there.
                return combineContext((CoroutineContext.Element) p2, acc);
            }
            case 18: {
                // A null result from compareNullable is mapped to 0, so such pairs rank as equal.
                Integer item = ComparatorHelpers.compareNullable((Comparable) p1, (Comparable) p2);
                return Integer.valueOf(item != null ? item.intValue() : 0);
            }
            case 19: {
                CoroutineContext acc = (CoroutineContext) p1;
                return combineContext((CoroutineContext.Element) p2, acc);
            }
            case 20: {
                // Returns the boolean accumulator unchanged; a null p1 throws NullPointerException
                // on unboxing.
                boolean booleanValue = (Boolean) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                return Boolean.valueOf(booleanValue);
            }
            case 21:
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on p1.
                return Boolean.valueOf(Intrinsics.areEqual(p1, p2));
            case 22: {
                // Returns the count plus one, so starting at 0 and applying it three times gives
                // 3; at Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE.
                int count = ((Number) p1).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                return Integer.valueOf(count + 1);
            }
            case 23: {
                // Returns p1 unchanged; the element cast still throws if p2 is some other type.
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                return p1;
            }
            case 24: {
                // p1 goes to androidx.activity.g_2.y first; the branch then returns null whatever
                // that call does.
                androidx.activity.g_2.y(p1);
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                return null;
            }
            default: {
                // Variant 25 and every unlisted variant return p1 unchanged after casting it to
                // kotlinx.coroutines.internal.z.
                kotlinx.coroutines.internal.z state = (kotlinx.coroutines.internal.z) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                return state;
            }
        }
    }

    // Adds an element to a context, keeping the continuation interceptor last.
    public final CoroutineContext combineContext(CoroutineContext.Element element, CoroutineContext coroutineContext) {
        // Only variant 17 takes the ordering path below; every other variant, including 19,
        // returns coroutineContext.plus(element).
        switch (this.variant) {
            case 17: {
                Intrinsics.checkNotNullParameter(coroutineContext, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removing the element's key first means an element already present under that key
                // is replaced, not kept twice.
                CoroutineContext minusKey = coroutineContext.minusKey(element.getKey());
                CoroutineContext coroutineContext3 = EmptyCoroutineContext.INSTANCE;
                // Reference comparison against the empty singleton: when nothing else remains, the
                // element alone is the result.
                if (minusKey == coroutineContext3) {
                    return element;
                }
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                ContinuationInterceptor interceptor = (ContinuationInterceptor) minusKey.get(interceptorKey);
                // With no interceptor present, the element is appended to the right of what
                // remains.
                if (interceptor == null) {
                    return new CombinedContext(minusKey, element);
                }
                CoroutineContext left = minusKey.minusKey(interceptorKey);
                // If the interceptor was the only other element, the result pairs the element with
                // it directly.
                if (left == coroutineContext3) {
                    return new CombinedContext(element, interceptor);
                }
                return new CombinedContext(new CombinedContext(left, element), interceptor);
            }
            default:
                return coroutineContext.plus(element);
        }
    }

    public final Double roundToStep(double value, double step) {
        // Both branches snap to resStep, the value app.chart.ColorFilters.niceStep returns for 5%
        // of step, and offset by 1.0001 steps, so the result moves past value even when value
        // already lies on the grid.
        switch (this.variant) {
            case 11: {
                double resStep = app.chart.ColorFilters.niceStep(step * 0.05d);
                // Floor branch, variant 11: with resStep 1, value 3.5 gives floor(4.5001) = 4 and
                // value 4.0 gives floor(5.0001) = 5, in both cases a grid point above value.
                return Double.valueOf(Math.floor((1.0001d * resStep + value) / resStep) * resStep);
            }
            default: {
                double resStep2 = app.chart.ColorFilters.niceStep(step * 0.05d);
                // Ceiling branch, used for 12 and any other variant: with resStep 1, value 3.5
                // gives ceil(2.4999) = 3 and value 4.0 gives ceil(2.9999) = 3, a grid point below
                // value.
                return Double.valueOf(Math.ceil((value - (1.0001d * resStep2)) / resStep2) * resStep2);
            }
        }
    }

    // Vector icons are built once and cached in static fields.
    public final void drawIcon(Composer composer, int useImpl) {
        // Every branch starts with the same guard: when useImpl & 11 equals 2 and the composer
        // reports skipping, skipToGroupEnd runs and nothing is drawn. Flags 2 can skip, while
        // flags 3 give 3 & 11 = 3, so the branch always proceeds. The composer is cast to
        // ComposerImpl, so another Composer type throws.
        switch (this.variant) {
            // Variant 0 has nothing to draw: it returns after the guard whether or not it skipped.
            case 0:
                if ((useImpl & 11) == 2) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                    }
                }
                return;
            case 1: {
                if ((useImpl & 11) == 2) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                        return;
                    }
                }
                // The cache field for this arrow is na.i_2.j, and the builder below runs only
                // while it is null.
                y0.e_2 cachedIconDown = na.i_2.j;
                if (cachedIconDown == null) {
                    y0.d_2 vectorBuilder = new y0.d_2("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int fillType = y0.i1_2.a;
                    u0.h0_2 fill = new u0.h0_2(u0.r_2.b);
                    ArrayList nodes = new ArrayList<>();
                    nodes.add(new y0.l_2(7.0f, 10.0f));
                    nodes.add(new y0.s_2(5.0f, 5.0f));
                    nodes.add(new y0.s_2(5.0f, -5.0f));
                    nodes.add(y0.h_2.c);
                    y0.d_2.c(vectorBuilder, nodes, fill);
                    cachedIconDown = vectorBuilder.d();
                    na.i_2.j = cachedIconDown;
                }
                // Vector branches 1 and 2 pass the fixed color u0.r_2.d, unlike 5, 7, 8 and 9,
                // which ask ChartUtils.iconTint(true, composer) for it.
                y.s1_2.b(cachedIconDown, "down", null, u0.r_2.d, composer, 3120, 4);
                return;
            }
            case 2: {
                if ((useImpl & 11) == 2) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                        return;
                    }
                }
                // The up arrow has its own cache field, p7.g0_2.p, so it is built independently of
                // the down arrow.
                y0.e_2 cachedIconUp = p7.g0_2.p;
                if (cachedIconUp == null) {
                    y0.d_2 vectorBuilder2 = new y0.d_2("Filled.ArrowDropUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int fillType = y0.i1_2.a;
                    u0.h0_2 fill = new u0.h0_2(u0.r_2.b);
                    ArrayList nodes = new ArrayList<>();
                    nodes.add(new y0.l_2(7.0f, 14.0f));
                    nodes.add(new y0.s_2(5.0f, -5.0f));
                    nodes.add(new y0.s_2(5.0f, 5.0f));
                    nodes.add(y0.h_2.c);
                    y0.d_2.c(vectorBuilder2, nodes, fill);
                    cachedIconUp = vectorBuilder2.d();
                    p7.g0_2.p = cachedIconUp;
                }
                y.s1_2.b(cachedIconUp, "up", null, u0.r_2.d, composer, 3120, 4);
                return;
            }
            case 3: {
                if ((useImpl & 11) == 2) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                        return;
                    }
                }
                // Painter branches keep no cache here: j9.b0_2.H gets the drawable resource id and
                // the composer, and y.s1_2.a receives its result with the u() value of the colors
                // consumed for c0.n_2.a_3.
                x0.b_2 painter = j9.b0_2.H(com.bravotec.cymevia.R.drawable.ic_triangle_down_12px, composer);
                e0.s2_2 localColors = c0.n_2.a_3;
                y.s1_2.a(painter, "down", null, ((c0.m_2) ((ComposerImpl) composer).consume(localColors)).u(), composer, 56, 4);
                return;
            }
            case 4: {
                if ((useImpl & 11) == 2) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                        return;
                    }
                }
                // Same steps as variant 3, using ic_triangle_up_12px and the label "up".
                x0.b_2 painter = j9.b0_2.H(com.bravotec.cymevia.R.drawable.ic_triangle_up_12px, composer);
                e0.s2_2 localColors = c0.n_2.a_3;
                y.s1_2.a(painter, "up", null, ((c0.m_2) ((ComposerImpl) composer).consume(localColors)).u(), composer, 56, 4);
                return;
            }
            case 5: {
                if ((useImpl & 11) == 2) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                        return;
                    }
                }
                y0.e_2 cachedRestart = c1.c_2.M;
                if (cachedRestart == null) {
                    y0.d_2 vectorBuilder3 = new y0.d_2("Filled.RestartAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int fillType = y0.i1_2.a;
                    long black;
                    // black keeps u0.r_2.b so that the second path below gets a fill of the same
                    // color.
                    u0.h0_2 fill = new u0.h0_2(black = u0.r_2.b);
                    e0.j1_2 pathBuilder = new e0.j1_2();
                    pathBuilder.i(12.0f, 5.0f);
                    pathBuilder.m(2.0f);
                    pathBuilder.g(8.0f, 6.0f);
                    pathBuilder.h(4.0f, 4.0f);
                    pathBuilder.m(7.0f);
                    pathBuilder.d(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                    pathBuilder.d(0.0f, 2.97f, -2.17f, 5.43f, -5.0f, 5.91f);
                    pathBuilder.n(2.02f);
                    pathBuilder.d(3.95f, -0.49f, 7.0f, -3.85f, 7.0f, -7.93f);
                    pathBuilder.c(20.0f, 8.58f, 16.42f, 5.0f, 12.0f, 5.0f);
                    pathBuilder.b();
                    // Each path uses its own pathBuilder and is added to vectorBuilder3
                    // separately, so the vector holds two paths under one cache entry, c1.c_2.M.
                    y0.d_2.c(vectorBuilder3, pathBuilder.a, fill);
                    u0.h0_2 fill2 = new u0.h0_2(black);
                    e0.j1_2 pathBuilder2 = new e0.j1_2();
                    pathBuilder2.i(6.0f, 13.0f);
                    pathBuilder2.d(0.0f, -1.65f, 0.67f, -3.15f, 1.76f, -4.24f);
                    pathBuilder2.g(6.34f, 7.34f);
                    pathBuilder2.c(4.9f, 8.79f, 4.0f, 10.79f, 4.0f, 13.0f);
                    pathBuilder2.d(0.0f, 4.08f, 3.05f, 7.44f, 7.0f, 7.93f);
                    pathBuilder2.n(-2.02f);
                    pathBuilder2.c(8.17f, 18.43f, 6.0f, 15.97f, 6.0f, 13.0f);
                    pathBuilder2.b();
                    y0.d_2.c(vectorBuilder3, pathBuilder2.a, fill2);
                    cachedRestart = vectorBuilder3.d();
                    c1.c_2.M = cachedRestart;
                }
                y.s1_2.b(cachedRestart, "Undo", null, app.colorpicker.ChartUtils.iconTint(true, composer), composer, 48, 4);
                return;
            }
            case 6: {
                if ((useImpl & 11) == 2) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                        return;
                    }
                }
                // Differs from variants 3 and 4 in resource and label, and in taking m() rather
                // than u() from the consumed colors.
                x0.b_2 painter = j9.b0_2.H(com.bravotec.cymevia.R.drawable.ic_star_border_24px, composer);
                e0.s2_2 localColors = c0.n_2.a_3;
                y.s1_2.a(painter, "Create Effect", null, ((c0.m_2) ((ComposerImpl) composer).consume(localColors)).m(), composer, 56, 4);
                return;
            }
            case 7: {
                if ((useImpl & 11) == 2) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                        return;
                    }
                }
                // na.e_2.i caches the check vector, and the nodes below are built only while that
                // field is null.
                y0.e_2 cachedIconCheck = na.e_2.i;
                if (cachedIconCheck == null) {
                    y0.d_2 vectorBuilder4 = new y0.d_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int fillType = y0.i1_2.a;
                    u0.h0_2 fill = new u0.h0_2(u0.r_2.b);
                    ArrayList nodes = new ArrayList<>();
                    nodes.add(new y0.l_2(9.0f, 16.17f));
                    nodes.add(new y0.k_2(4.83f, 12.0f));
                    nodes.add(new y0.s_2(-1.42f, 1.41f));
                    nodes.add(new y0.k_2(9.0f, 19.0f));
                    nodes.add(new y0.k_2(21.0f, 7.0f));
                    nodes.add(new y0.s_2(-1.41f, -1.41f));
                    nodes.add(y0.h_2.c);
                    y0.d_2.c(vectorBuilder4, nodes, fill);
                    cachedIconCheck = vectorBuilder4.d();
                    na.e_2.i = cachedIconCheck;
                }
                y.s1_2.b(cachedIconCheck, "Confirm", null, app.colorpicker.ChartUtils.iconTint(true, composer), composer, 48, 4);
                return;
            }
            case 8: {
                if ((useImpl & 11) == 2) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                        return;
                    }
                }
                // p7.g0_2.q_3 is a separate field from p7.g0_2.p, so the close and up-arrow
                // vectors cached in the same class do not overwrite each other.
                y0.e_2 cachedIconClose = p7.g0_2.q_3;
                if (cachedIconClose == null) {
                    y0.d_2 vectorBuilder5 = new y0.d_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
                    int fillType = y0.i1_2.a;
                    u0.h0_2 fill = new u0.h0_2(u0.r_2.b);
                    e0.j1_2 pathBuilder = new e0.j1_2();
                    pathBuilder.i(19.0f, 6.41f);
                    pathBuilder.g(17.59f, 5.0f);
                    pathBuilder.g(12.0f, 10.59f);
                    pathBuilder.g(6.41f, 5.0f);
                    pathBuilder.g(5.0f, 6.41f);
                    pathBuilder.g(10.59f, 12.0f);
                    pathBuilder.g(5.0f, 17.59f);
                    pathBuilder.g(6.41f, 19.0f);
                    pathBuilder.g(12.0f, 13.41f);
                    pathBuilder.g(17.59f, 19.0f);
                    pathBuilder.g(19.0f, 17.59f);
                    pathBuilder.g(13.41f, 12.0f);
                    pathBuilder.b();
                    y0.d_2.c(vectorBuilder5, pathBuilder.a, fill);
                    cachedIconClose = vectorBuilder5.d();
                    p7.g0_2.q_3 = cachedIconClose;
                }
                y.s1_2.b(cachedIconClose, "Cancel", null, app.colorpicker.ChartUtils.iconTint(true, composer), composer, 48, 4);
                return;
            }
            case 9:
                if ((useImpl & 11) == 2) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                        return;
                    }
                }
                // No local cache: the Repeat vector is read from Icons.Filled of the Material
                // icons library on every draw.
                y.s1_2.b(androidx.compose.material.icons.filled.RepeatKt.getRepeat(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Repeat", null, app.colorpicker.ChartUtils.iconTint(true, composer), composer, 48, 4);
                return;
            // Reached by variant 10 from invoke, or by any unlisted variant on a direct call;
            // renders the text "Loop back" through n7_2.b in the m() color rather than an icon.
            default: {
                if ((useImpl & 11) == 2) {
                    ComposerImpl restarting = (ComposerImpl) composer;
                    if (restarting.getSkipping()) {
                        restarting.skipToGroupEnd();
                        return;
                    }
                }
                e0.s2_2 localColors = c0.n_2.a_3;
                n7_2.b("Loop back", null, ((c0.m_2) ((ComposerImpl) composer).consume(localColors)).m(), 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return;
            }
        }
    }
}
