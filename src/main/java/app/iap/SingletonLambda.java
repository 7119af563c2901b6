/*
 * Bundles many small two-argument callbacks into one class, where an integer fixed at construction
 * selects which body invoke runs. Some bodies push Compose values (density, lifecycle owner,
 * saved-state owner, layout direction) onto the view obtained for a LayoutNode. Others render
 * composable content, compute theme-derived colors, save navigation state, fail a pending update,
 * compare cache entries by last use, or log texture data. invoke unboxes the arguments and
 * forwards to drawContent, colorFor, onInitialize or onEvent, which switch on the same variant
 * again, so each variant must reach the matching helper case. Instances hold no mutable state; the
 * icon caches in drawContent are static fields on other classes.
 */
package app.iap;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import compose.runtime.internal.Composer;
import compose.runtime.internal.ComposerImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryState;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.savedstate.SavedStateRegistryOwner;

import c0.m_2;

import dd.z;

import app.effects2.SaveLabCodeRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import app.render.ProgramEntry;
import app.render.ShaderEntry;
import app.render.MultiTask;

import app.cache2.AppLogger;

import app.cymevia.ui.n7_2;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Every variant reads both arguments by position and casts them, so the caller must pass the types
 * the chosen case expects, or a ClassCastException is thrown before any work is done.
 */
public final class SingletonLambda extends Lambda<Object> implements functions.BiCallback {

    /**
     * Shared instances with fixed variants; because an instance carries nothing but its variant,
     * one instance can serve every caller.
     */
    public static final SingletonLambda SET_DENSITY = new SingletonLambda(0);
    public static final SingletonLambda SET_LIFECYCLE_OWNER = new SingletonLambda(1);
    public static final SingletonLambda SET_SAVED_STATE_OWNER = new SingletonLambda(2);
    public static final SingletonLambda SET_LAYOUT_DIRECTION = new SingletonLambda(3);

    public static final SingletonLambda CONTENT_4 = new SingletonLambda(4);

    public static final SingletonLambda CONTENT_5 = new SingletonLambda(5);
    public static final SingletonLambda STATE_SAVER = new SingletonLambda(6);
    public static final SingletonLambda COLOR_7 = new SingletonLambda(7);
    public static final SingletonLambda CONTENT_8 = new SingletonLambda(8);

    public static final SingletonLambda COLOR_9 = new SingletonLambda(9);
    public static final SingletonLambda COLOR_10 = new SingletonLambda(10);
    public static final SingletonLambda COLOR_11 = new SingletonLambda(11);
    public static final SingletonLambda COLOR_12 = new SingletonLambda(12);
    public static final SingletonLambda COLOR_13 = new SingletonLambda(13);
    public static final SingletonLambda COLOR_14 = new SingletonLambda(14);

    public static final SingletonLambda URI_HANDLER_15 = new SingletonLambda(15);
    public static final SingletonLambda ON_ATTACH_16 = new SingletonLambda(16);
    public static final SingletonLambda ON_EVENT_17 = new SingletonLambda(17);
    public static final SingletonLambda CONTENT_18 = new SingletonLambda(18);

    public static final SingletonLambda ON_ATTACH_19 = new SingletonLambda(19);
    public static final SingletonLambda URI_HANDLER_20 = new SingletonLambda(20);
    public static final SingletonLambda ON_EVENT_21 = new SingletonLambda(21);
    public static final SingletonLambda FLAG_22 = new SingletonLambda(22);
    public static final SingletonLambda COMPARE_23 = new SingletonLambda(23);
    public static final SingletonLambda COMPARE_24 = new SingletonLambda(24);

    public static final SingletonLambda CONTENT_26 = new SingletonLambda(26);

    public static final SingletonLambda CONTENT_27 = new SingletonLambda(27);

    public static final SingletonLambda CONTENT_28 = new SingletonLambda(28);

    public static final SingletonLambda CONTENT_DEFAULT = new SingletonLambda(29);

    /**
     * Selects the branch in invoke and in each helper. A value matched by no case, such as 29,
     * falls to the default branches: it renders content like case 4 and takes the last color
     * branch.
     */
    public final int variant;

    public SingletonLambda(int variant) {
        // Declares arity 2 to the Kotlin Lambda base, matching the two-argument invoke below.
        super(2);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases whose result is ignored return Unit.INSTANCE; cases 7, 9 to 14, 23 and 24 return a
        // real value that the caller uses.
        switch (variant) {
            case 0: {
                LayoutNode set = (LayoutNode) p1;
                Density density = (Density) p2;
                // Both checks throw, with the given parameter name in the message, before the view
                // is touched, so a null argument never leaves the view half updated; cases 1 to 3
                // follow the same order.
                Intrinsics.checkNotNullParameter(set, "$this$set");
                Intrinsics.checkNotNullParameter(density, "it");
                // The density is set on whatever view z.q returns for this node; cases 1 and 2 do
                // the same for their own property.
                z.q(set).setDensity(density);
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutNode set = (LayoutNode) p1;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) p2;
                Intrinsics.checkNotNullParameter(set, "$this$set");
                Intrinsics.checkNotNullParameter(lifecycleOwner, "it");
                z.q(set).setLifecycleOwner(lifecycleOwner);
                return Unit.INSTANCE;
            }
            case 2: {
                LayoutNode set = (LayoutNode) p1;
                SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner) p2;
                Intrinsics.checkNotNullParameter(set, "$this$set");
                Intrinsics.checkNotNullParameter(savedStateRegistryOwner, "it");
                z.q(set).setSavedStateRegistryOwner(savedStateRegistryOwner);
                return Unit.INSTANCE;
            }
            case 3: {
                LayoutNode set = (LayoutNode) p1;
                LayoutDirection layoutDirection = (LayoutDirection) p2;
                Intrinsics.checkNotNullParameter(set, "$this$set");
                Intrinsics.checkNotNullParameter(layoutDirection, "it");
                View view = z.q(set);
                int i = 0;
                // Only Ltr and Rtl are mapped, to the view values 0 and 1. Any other enum value
                // throws NoWhenBranchMatchedException before the view is changed.
                switch (layoutDirection) {
                    case Ltr: i = 0; break;
                    case Rtl: i = 1; break;
                    default: throw new NoWhenBranchMatchedException();
                }
                // The values 0 and 1 are View.LAYOUT_DIRECTION_LTR and View.LAYOUT_DIRECTION_RTL;
                // for Rtl, i becomes 1 before it is applied.
                view.setLayoutDirection(i);
                return Unit.INSTANCE;
            }
            case 4: {
                // Cases 4, 5, 8, 26, 27, 28 and the default all route to drawContent, which
                // switches on the variant again; the second argument arrives boxed and is unboxed
                // to the int bitmask drawContent tests.
                drawContent((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }
            case 5: {
                drawContent((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }
            case 6: {
                // Fails a pending update when the scope ends before it completes
                g3.o_2 m = (g3.o_2) p1;
                Throwable th = (Throwable) p2;
                Intrinsics.checkNotNullParameter(m, "msg");
                // Only messages of type g3.n_2 carry a deferred to fail; any other message is left
                // untouched and the callback still returns Unit.
                if (m instanceof g3.n_2) {
                    g3.n_2 update = (g3.n_2) m;
                    // A null cause is replaced by a CancellationException, so the waiting caller
                    // sees a failure with a message rather than a null throwable.
                    Throwable t = th == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : th;
                    kotlinx.coroutines.CompletableDeferred ack = update.b;
                    // getClass() acts as a null check on the deferred: a null field throws
                    // NullPointerException before any completion is attempted.
                    ack.getClass();
                    // completeExceptionally has no effect and returns false on a deferred that is
                    // already complete, so a late cancellation cannot overwrite a result that
                    // arrived first.
                    ack.completeExceptionally(t);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Saves the navigation controller state into a bundle
                SaverScope $this$Saver = (SaverScope) p1;
                // The cast requires a NavHostController even though only the NavController method
                // saveState is called on it.
                NavController it = (NavHostController) p2;
                Intrinsics.checkNotNullParameter($this$Saver, "$this$Saver");
                Intrinsics.checkNotNullParameter(it, "it");
                // NavController.saveState(), which the shrinker had inlined here reading the
                // controller's private fields.
                return it.saveState();
            }
            case 8: {
                drawContent((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                ((Number)p2).intValue();
                // The int argument is unboxed and discarded; only the composer matters. colorFor
                // picks the raw long by variant and it is wrapped in a u0.r_2, a pattern that
                // cases 10 to 14 repeat.
                long color = colorFor(composer);
                return new u0.r_2(color);
            }
            case 10: {
                Composer composer = (Composer) p1;
                ((Number)p2).intValue();
                long color = colorFor(composer);
                return new u0.r_2(color);
            }
            case 11: {
                Composer composer = (Composer) p1;
                ((Number)p2).intValue();
                long color = colorFor(composer);
                return new u0.r_2(color);
            }
            case 12: {
                Composer composer = (Composer) p1;
                ((Number)p2).intValue();
                long color = colorFor(composer);
                return new u0.r_2(color);
            }
            case 13: {
                Composer composer = (Composer) p1;
                ((Number)p2).intValue();
                long color = colorFor(composer);
                return new u0.r_2(color);
            }
            case 14: {
                Composer composer = (Composer) p1;
                ((Number)p2).intValue();
                long color = colorFor(composer);
                return new u0.r_2(color);
            }
            case 15: {
                Uri uri = (Uri) p1;
                String body = (String) p2;

                // Only the Uri is null-checked; the body string is cast but not checked, so a null
                // body is accepted and nothing else happens. Case 20 behaves the same.
                Intrinsics.checkNotNullParameter(uri, "<anonymous parameter 0>");
                return Unit.INSTANCE;
            }
            case 16: {
                // onInitialize, for every variant, only null-checks both arguments and returns, so
                // case 19 behaves the same.
                onInitialize((Context)p1, (ma.k_2)p2);
                return Unit.INSTANCE;
            }
            case 17: {
                // onEvent, like onInitialize, only throws on a null argument; case 21 behaves the
                // same.
                onEvent((String)p1, (ma.k_2)p2);
                return Unit.INSTANCE;
            }
            case 18: {
                Context onAttach = (Context) p1;
                SaveLabCodeRequest it = (SaveLabCodeRequest) p2;
                // Both arguments must be non-null; apart from those checks this callback has no
                // effect.
                Intrinsics.checkNotNullParameter(onAttach, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(it, "<anonymous parameter 1>");
                return Unit.INSTANCE;
            }
            case 19: {
                onInitialize((Context)p1, (ma.k_2)p2);
                return Unit.INSTANCE;
            }
            case 20: {
                Uri uri = (Uri) p1;
                String body = (String) p2;

                Intrinsics.checkNotNullParameter(uri, "<anonymous parameter 0>");
                return Unit.INSTANCE;
            }
            case 21: {
                onEvent((String)p1, (ma.k_2)p2);
                return Unit.INSTANCE;
            }
            case 22: {
                String name = (String) p1;
                ((Boolean)p2).booleanValue();
                return Unit.INSTANCE;
            }
            case 23: {
                // Neither entry is null-checked, so a null entry throws when lastUsed is read.
                ProgramEntry a = (ProgramEntry) p1;
                ProgramEntry b = (ProgramEntry) p2;

                // Orders by lastUsed from largest to smallest. With a=3 and b=7, the signum of 4 is
                // 1, so a sorts after b. The result is boxed as an Integer.
                return Long.signum(b.lastUsed - a.lastUsed);
            }
            case 24: {
                ShaderEntry a = (ShaderEntry) p1;
                ShaderEntry b = (ShaderEntry) p2;

                // Same descending order as case 23, applied to ShaderEntry.
                return Long.signum(b.lastUsed - a.lastUsed);
            }
            case 25: {
                // Case 25 checks both arguments, then hands AppLogger a MultiTask built from the
                // handle, 0 and the set, under the tag Textures, instead of a finished string.
                Integer handle = (Integer) p1;
                Set texDates = (Set) p2;

                Intrinsics.checkNotNullParameter(handle, "handle");
                Intrinsics.checkNotNullParameter(texDates, "texDates");

                AppLogger log = AppLogger.INSTANCE;
                String tag = "Textures";

                log.debugLazy(tag, new MultiTask(handle, 0, texDates));

                return Unit.INSTANCE;
            }
            case 26: {
                drawContent((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }
            case 27: {
                drawContent((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }
            case 28: {
                drawContent((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }
            default: {
                drawContent((Composer)p1, ((Number)p2).intValue());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Both branches do the same thing: throw if either argument is null, otherwise return with no
     * side effects.
     */
    public final void onInitialize(Context context, ma.k_2 handler) {
        switch (this.variant) {
            case 16: {
                Intrinsics.checkNotNullParameter(context, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(handler, "<anonymous parameter 1>");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(handler, "<anonymous parameter 1>");
                return;
            }
        }
    }

    public final void drawContent(Composer composer, int changed) {
        switch (this.variant) {
            case 4: {
                // (changed & 0xB) == 2 holds when bit 1 is set and bits 0 and 3 are clear. With
                // changed = 2 or 6, the mask gives 2 and skipping is tried; with changed = 3 it
                // gives 3 and the body runs.
                if ((changed & 0xB) == 0x2) {
                    ComposerImpl composer0 = (ComposerImpl)composer;
                    // skipToGroupEnd is called only when the composer reports it is skipping; in
                    // cases 4, 5, 26 and the default there is no content to emit either way.
                    if (composer0.getSkipping()) {
                        composer0.skipToGroupEnd();
                    }
                }
                break;
            }
            case 5: {
                if ((changed & 0xB) == 0x2) {
                    ComposerImpl composer0 = (ComposerImpl)composer;
                    if (composer0.getSkipping()) {
                        composer0.skipToGroupEnd();
                    }
                }
                break;
            }
            case 8: {
                if ((changed & 0xB) == 0x2) {
                    ComposerImpl composer0 = (ComposerImpl)composer;
                    if (composer0.getSkipping()) {
                        composer0.skipToGroupEnd();
                        // This break is needed so a skipped group does not go on to emit the label
                        // below.
                        break;
                    }
                }
                // Emits the fixed label through n7_2.b, leaving every optional argument null or
                // zero and passing the composer through so the label joins the current group.
                n7_2.b("Swipe me left or right!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070);
                break;
            }
            case 26: {
                if ((changed & 0xB) == 0x2) {
                    ComposerImpl composer0 = (ComposerImpl)composer;
                    if (composer0.getSkipping()) {
                        composer0.skipToGroupEnd();
                    }
                }
                break;
            }
            case 27: {
                if ((changed & 0xB) == 0x2) {
                    ComposerImpl composer0 = (ComposerImpl)composer;
                    if (composer0.getSkipping()) {
                        composer0.skipToGroupEnd();
                        break;
                    }
                }
                // Builds the icon once and caches it
                y0.e_2 icon = h6.a_2.x;
                // The cache is a static field on h6.a_2. When it is null the vector is built and
                // stored, so later compositions reuse the same icon object.
                if (icon == null) {
                    y0.d_2 builder = new y0.d_2("Outlined.Input", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                    int defaultValue = y0.i1_2.a;
                    u0.h0_2 fill = new u0.h0_2(u0.r_2.b);
                    // Path commands are collected in the list path.a, which is handed to the
                    // builder together with the fill once the drawing is done.
                    e0.j1_2 path = new e0.j1_2();
                    path.i(21.0F, 3.01F);
                    path.e(3.0F);
                    path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.m(9.0F);
                    path.f(2.0F);
                    path.m(4.99F);
                    path.f(18.0F);
                    path.n(14.03F);
                    path.e(3.0F);
                    path.m(15.0F);
                    path.e(1.0F);
                    path.n(4.01F);
                    path.d(0.0F, 1.1F, 0.9F, 1.98F, 2.0F, 1.98F);
                    path.f(18.0F);
                    path.d(1.1F, 0.0F, 2.0F, -0.88F, 2.0F, -1.98F);
                    path.n(-14.0F);
                    path.d(0.0F, -1.11F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.b();
                    path.i(11.0F, 16.0F);
                    path.h(4.0F, -4.0F);
                    path.h(-4.0F, -4.0F);
                    path.n(3.0F);
                    path.e(1.0F);
                    path.n(2.0F);
                    path.f(10.0F);
                    path.n(3.0F);
                    path.b();
                    path.i(21.0F, 3.01F);
                    path.e(3.0F);
                    path.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.m(9.0F);
                    path.f(2.0F);
                    path.m(4.99F);
                    path.f(18.0F);
                    path.n(14.03F);
                    path.e(3.0F);
                    path.m(15.0F);
                    path.e(1.0F);
                    path.n(4.01F);
                    path.d(0.0F, 1.1F, 0.9F, 1.98F, 2.0F, 1.98F);
                    path.f(18.0F);
                    path.d(1.1F, 0.0F, 2.0F, -0.88F, 2.0F, -1.98F);
                    path.n(-14.0F);
                    path.d(0.0F, -1.11F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.b();
                    path.i(11.0F, 16.0F);
                    path.h(4.0F, -4.0F);
                    path.h(-4.0F, -4.0F);
                    path.n(3.0F);
                    path.e(1.0F);
                    path.n(2.0F);
                    path.f(10.0F);
                    path.n(3.0F);
                    path.b();
                    y0.d_2.c(builder, path.a, fill);
                    // builder.d() produces the finished icon, which is stored before it is drawn
                    // so the next call takes the cached branch.
                    icon = builder.d();
                    h6.a_2.x = icon;
                }
                // Draws the cached or freshly built icon with the description string through
                // c0.r_2.b; the trailing integers are passed on as given.
                c0.r_2.b(icon, "Set as current", null, 0L, composer, 48, 12);
                break;
            }
            case 28: {
                if ((changed & 0xB) == 0x2) {
                    ComposerImpl composer0 = (ComposerImpl)composer;
                    if (composer0.getSkipping()) {
                        composer0.skipToGroupEnd();
                        break;
                    }
                }
                // Builds the icon once and caches it
                y0.e_2 icon = c1.c_2.x_3;
                if (icon == null) {
                    y0.d_2 builder = new y0.d_2("Outlined.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                    int defaultValue = y0.i1_2.a;
                    u0.h0_2 fill = new u0.h0_2(u0.r_2.b);
                    e0.j1_2 path = new e0.j1_2();
                    path.i(16.0F, 9.0F);
                    path.n(10.0F);
                    path.e(8.0F);
                    path.m(9.0F);
                    path.f(8.0F);
                    // This node is appended directly to path.a rather than through a path method;
                    // the same list is later passed to the builder, so the node keeps its place
                    // between the surrounding commands.
                    y0.t_2 node = new y0.t_2(-1.5F, -6.0F);
                    List nodes = path.a;
                    nodes.add(node);
                    path.f(-5.0F);
                    path.h(-1.0F, 1.0F);
                    path.e(5.0F);
                    path.n(2.0F);
                    path.f(14.0F);
                    path.m(4.0F);
                    path.f(-3.5F);
                    path.h(-1.0F, -1.0F);
                    path.b();
                    path.i(18.0F, 7.0F);
                    path.e(6.0F);
                    path.n(12.0F);
                    path.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.f(8.0F);
                    path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.m(7.0F);
                    path.b();
                    y0.d_2.c(builder, nodes, fill);
                    icon = builder.d();
                    // Stored before drawing, so the next composition in case 28 skips the build.
                    c1.c_2.x_3 = icon;
                }
                c0.r_2.b(icon, "Delete", null, 0L, composer, 48, 12);
                break;
            }
            default: {
                if ((changed & 0xB) == 0x2) {
                    ComposerImpl composer0 = (ComposerImpl)composer;
                    if (composer0.getSkipping()) {
                        composer0.skipToGroupEnd();
                    }
                }
                break;
            }
        }
    }

    /**
     * Both branches only throw on a null argument and otherwise return with no side effects.
     */
    public final void onEvent(String name, ma.k_2 handler) {
        switch (this.variant) {
            case 17: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(handler, "<anonymous parameter 1>");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(name, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(handler, "<anonymous parameter 1>");
                return;
            }
        }
    }

    /**
     * Each branch starts a replaceable group with its own key and calls r(false) before leaving,
     * keeping that start and call paired in every branch; the casts require the composer to be a
     * ComposerImpl.
     */
    public final long colorFor(Composer composer) {
        long color = 0L;
        ComposerImpl composerImpl = (ComposerImpl) composer;

        switch (this.variant) {
            case 9: {
                composerImpl.startReplaceableGroup(-1206512331);
                // Reads the object provided under c0.n_2.a_3 from the composition, takes its q()
                // value and passes it with 0.175f to u0.r_2.b; case 10 does the same with s().
                color = u0.r_2.b(((m_2) composerImpl.consume(c0.n_2.a_3)).q(), 0.175f, 0f,0f,0f, 14);

                composerImpl.r(false);
                break;
            }
            case 10: {
                composerImpl.startReplaceableGroup(1804543798);
                color = u0.r_2.b(((m_2) composerImpl.consume(c0.n_2.a_3)).s(), 0.175f, 0f,0f,0f, 14);

                composerImpl.r(false);
                break;
            }
            case 11: {
                composerImpl.startReplaceableGroup(-256950700);
                // Case 11 returns the constant u0.r_2.c without reading the composition, yet still
                // opens a group and calls r(false).
                color = u0.r_2.c;
                composerImpl.r(false);
                break;
            }
            case 12: {
                composerImpl.startReplaceableGroup(2093788713);
                // Case 12 builds its color from the fixed values 0.1f, 0.5f, 0.8f and 0f, so it
                // never varies with what the composition provides.
                color = androidx.compose.ui.graphics.a_2.e(0.1f, 0.5f, 0.8f, 0f, 24);
                composerImpl.r(false);
                break;
            }
            case 13: {
                composerImpl.startReplaceableGroup(-1649406519);
                // Same source as case 10, but with 0.2f in place of 0.175f; the default branch
                // computes the same value under a different group key.
                color = u0.r_2.b(((m_2) composerImpl.consume(c0.n_2.a_3)).s(), 0.2f, 0f,0f,0f,14);
                composerImpl.r(false);
                break;
            }
            default: {
                composerImpl.startReplaceableGroup(-1306795413);
                color = u0.r_2.b(((m_2) composerImpl.consume(c0.n_2.a_3)).s(), 0.2f, 0f,0f,0f,14);
                composerImpl.r(false);
                break;
            }
        }

        // Every branch assigns color, so the 0L starting value is never returned.
        return color;
    }
}
