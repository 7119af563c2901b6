/*
 * Static helpers that fall into four groups. Some append to a StringBuilder, and some throw
 * NullPointerException on a zero flag. Others map small int codes to names or flags, or fold a
 * value into a hash. The rest are thin wrappers that call an e0.x_2 composer in a fixed order
 * around building or reading a value.
 */
package animation;

import androidx.compose.ui.platform.j2_2;

import compose.runtime.internal.b2_2;
import compose.runtime.internal.o1_2;

import app.cymevia.ui.q5_2;

public abstract class AnimationHelpers {
    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str); sb.append(str2); sb.append(str3); sb.append(str4);
    }
    public static void placeholder() {}
    /**
     * Throws when the int flag is zero; it does not test a reference. The message is the name plus
     * " must not be null". The exception goes through n6.b_2.F0 with n6.b_2's class name before it
     * is thrown.
     */
    public static void checkNotNull(int i, String str) {
        if (i == 0) { NullPointerException nullPointerException = new NullPointerException(androidx.activity.g_2.w(str, " must not be null")); n6.b_2.F0(n6.b_2.class.getName(), nullPointerException); throw nullPointerException; }
    }
    /**
     * Codes 1 to 4 have names. Any other value, 0 included, returns the four-character string
     * "null", not a null reference.
     */
    public static String resultCodeName(int i) {
        if (i == 1) return "OK";
        if (i == 2) return "TRANSIENT_ERROR";
        if (i == 3) return "FATAL_ERROR";
        if (i == 4) return "INVALID_PAYLOAD";
        return "null";
    }
    /**
     * Names codes 1 to 6. Anything else returns the string "null".
     */
    public static String phaseName(int i) {
        if (i == 1) return "None";
        if (i == 2) return "Single";
        if (i == 3) return "First";
        if (i == 4) return "Middle";
        if (i == 5) return "Last";
        if (i == 6) return "GhostMiddle";
        return "null";
    }
    /**
     * Accepts only 1 to 4, where 2 and 4 give true. Any other value, 5 and 6 included, reaches
     * throw null and raises NullPointerException.
     */
    public static boolean isPhaseVisible(int i) {
        if (i == 1) return false;
        if (i == 2) return true;
        if (i == 3) return false;
        if (i == 4) return true;
        throw null;
    }
    /**
     * Same domain as isPhaseVisible but true for 3 and 4. For example, 2 is visible but not
     * opaque, and 3 is opaque but not visible.
     */
    public static boolean isPhaseOpaque(int i) {
        if (i == 1) return false;
        if (i == 2) return false;
        if (i == 3) return true;
        if (i == 4) return true;
        throw null;
    }
    /**
     * Adds c to the element's hash and then multiplies by c2, so chained calls fold values left to
     * right. For example, f = 0.0f (hash 0), c = 5 and c2 = 31 give 155.
     */
    public static int hashCombineFloat(float f, int c, int c2) { return (Float.hashCode(f) + c) * c2; }
    public static int hashCombineLong(long l, int c, int c2) { return (Long.hashCode(l) + c) * c2; }
    /**
     * The scope is handed to comp2.k0 before it is returned, so the caller holds the same instance
     * the composer received.
     */
    public static e0.f0_2 rememberCoroutineScope(kotlinx.coroutines.CoroutineScope ctx, e0.x_2 comp2) {
        e0.f0_2 scope = new e0.f0_2(ctx); comp2.k0(scope); return scope;
    }
    /**
     * Passes the four flags to comp2.r in argument order, then returns comp2.t().
     */
    public static o1_2 rememberFlags(e0.x_2 comp2, boolean c, boolean c2, boolean c3, boolean c4) {
        comp2.r(c); comp2.r(c2); comp2.r(c3); comp2.r(c4); return comp2.t();
    }
    /**
     * parent receives the Z0 call and child is what the returned b2_2 wraps. comp2.q() runs in
     * between.
     */
    public static b2_2 createLayoutGuard(e0.i_2 parent, Object location, Object ns1, e0.x_2 comp2, e0.i_2 child) {
        g5.g_2.Z0(parent, location, ns1); comp2.q(); return new b2_2(child);
    }
    /**
     * Same as createLayoutGuard, except that Z0 receives comp2 itself.
     */
    public static b2_2 createLayoutGuardNoLeak(e0.x_2 comp2, Object location, Object ns1, e0.x_2 child) {
        g5.g_2.Z0(comp2, location, ns1); comp2.q(); return new b2_2(child);
    }
    /**
     * Each composer gets its own Z0 call in fixed order A, B, C, D. Only comp2A then has q()
     * called, and the result wraps outer.
     */
    public static b2_2 createMultiLayoutGuard(e0.x_2 comp2A, Object mp, Object ns1,
                                              e0.x_2 comp2B, Object density, Object ns2,
                                              e0.x_2 comp2C, Object ld, Object ns3,
                                              e0.x_2 comp2D, Object location, Object ns4,
                                              e0.x_2 outer) {
        g5.g_2.Z0(comp2A, mp, ns1);
        g5.g_2.Z0(comp2B, density, ns2);
        g5.g_2.Z0(comp2C, ld, ns3);
        g5.g_2.Z0(comp2D, location, ns4);
        comp2A.q();
        return new b2_2(outer);
    }
    /**
     * Calls comp2.X(start) before the painter is built and comp2.X(c) after. The painter comes
     * from inner, not comp2.
     */
    public static h1.f0_2 rememberPainter(e0.x_2 comp2, int start, p0.f_2 bitmap, boolean cache, e0.x_2 inner, int c) {
        comp2.X(start); h1.f0_2 result = q.p_2.c(bitmap, cache, inner); comp2.X(c); return result;
    }
    /**
     * Calls X with both keys in order before reading comp2.B(), so the value read follows those
     * two calls.
     */
    public static Object rememberCached(e0.x_2 comp2, int c1, int c2) {
        comp2.X(c1); comp2.X(c2); return comp2.B();
    }
    public static String messageWith(String prefix, Exception e) { return new StringBuilder(prefix).append(e).toString(); }
    /**
     * Each of these appends its arguments in order and returns the finished string. buildPairLabel
     * instead returns the builder, so callers can keep appending.
     */
    public static String appendFloatAndChar(StringBuilder sb, float f, char c) { sb.append(f); sb.append(c); return sb.toString(); }
    public static String appendIntAndChar(StringBuilder sb, int i, char c) { sb.append(i); sb.append(c); return sb.toString(); }
    public static String appendThreeStrings(StringBuilder sb, String a, String b, String c) { sb.append(a); sb.append(b); sb.append(c); return sb.toString(); }
    public static String appendBooleanAndChar(StringBuilder sb, boolean b, char c) { sb.append(b); sb.append(c); return sb.toString(); }
    public static StringBuilder buildPairLabel(String a, int i1, String b, int i2, String c) { return new StringBuilder(a).append(i1).append(b).append(i2).append(c); }
    public static p.m_2 rememberStateHolder(e0.x_2 comp2) { p.m_2 holder = new p.m_2(); comp2.k0(holder); return holder; }
    /**
     * Wraps the class, name, signature and flags in na.l_2 or na.o_2 and resolves them through
     * na.w_2.b or na.w_2.c.
     */
    public static ua.h_2 createPropertyProxy(Class type, String name, String sig, int flags) { return na.w_2.b(new na.l_2(type, name, sig, flags)); }
    public static ua.m_2 createFunctionProxy(Class type, String name, String sig, int flags) { return na.w_2.c(new na.o_2(type, name, sig, flags)); }
    public static void noopBlock() {}
    /**
     * Like checkNotNull, but the message comes from n6.b_2.O(str).
     */
    public static void requireNonNullField(int i, String str) { if (i == 0) { NullPointerException npe = new NullPointerException(n6.b_2.O(str)); n6.b_2.F0(n6.b_2.class.getName(), npe); throw npe; } }
    /**
     * The lambda gets parent as its second argument before comp2.X(c). The NoComposer variant
     * passes comp2 in both places.
     */
    public static void applyEffect(int key, l0.b_2 lambda, b2_2 pv, e0.i_2 parent, e0.x_2 comp2, int c) {
        lambda.B(pv, parent, key); comp2.X(c);
    }
    public static void applyEffectNoComposer(int key, l0.b_2 lambda, b2_2 pv, e0.x_2 comp2, int c) {
        lambda.B(pv, comp2, key); comp2.X(c);
    }
    /**
     * Passes each object with its paired name to n6.b_2.B in argument order: ai, then slotTable,
     * then entry.
     */
    public static void requireNonNullAll(Object ai, String aiName, Object slotTable, String slotTableName, Object entry, String entryName) {
        n6.b_2.B(ai, aiName); n6.b_2.B(slotTable, slotTableName); n6.b_2.B(entry, entryName);
    }
    /**
     * Same four r calls as rememberFlags, without reading t().
     */
    public static void recordFlags(e0.x_2 comp2, boolean c, boolean c2, boolean c3, boolean c4) {
        comp2.r(c); comp2.r(c2); comp2.r(c3); comp2.r(c4);
    }
}
