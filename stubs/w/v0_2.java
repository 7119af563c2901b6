package w;

/**
 * Stand-in (stubs/) for Compose animation helpers that the shrinker merged into this class under its
 * shrunk name: s0 spring(stiffness, visibilityThreshold) with Kotlin's default mask of spring's three
 * parameters (1 damping ratio, always the default 1 here; 2 stiffness, default 1500; 4 threshold),
 * A0 updateTransition(targetState, label), S the transition's animated value, f DpSize, C0
 * aspectRatio, q0 rememberVectorPainter, and the material composables c Button, d Card, g
 * DropdownMenu, h DropdownMenuItem, q ListItem (Kotlin's default masks last). app.jobs.v0_2 names it too.
 */
public class v0_2 {
    protected v0_2() {
    }

    public static m.r0_2 s0(float stiffness, Object visibilityThreshold, int mask) {
        return new m.r0_2(1f, (mask & 2) != 0 ? 1500f : stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
    }

    /** updateTransition: the remembered transition, moved to the target on every pass. */
    public static m.f1_2 A0(Object targetState, String label, e0.i_2 composer, int changed, int defaults) {
        m.f1_2 transition = (m.f1_2) runtime.ComposeRuntime.remember(composer, () -> new m.f1_2(targetState));
        transition.setTarget(targetState);
        return transition;
    }

    /** The transition's animated value: at the target at once (no frames run). */
    public static m.b1_2 S(m.f1_2 transition, Object initialValue, Object targetValue, Object animationSpec,
            Object typeConverter, String label, e0.i_2 composer) {
        m.b1_2 state = (m.b1_2) runtime.ComposeRuntime.remember(composer, () -> new m.b1_2(targetValue));
        state.setValue(targetValue);
        return state;
    }

    /** DpSize(width, height), packed as t0.c_2 packs two floats. */
    public static long f(float width, float height) {
        return t0.c_2.pack(width, height);
    }

    public static ui.AbstractModifier C0(ui.Modifier modifier, float ratio) {
        return ui.ModifierElement.on(modifier, "aspectRatio", ratio);
    }

    /** rememberVectorPainter(image). */
    public static y0.l1_2 q0(Object image, e0.i_2 composer) {
        return (y0.l1_2) runtime.ComposeRuntime.remember(composer, image, () -> new y0.l1_2(image));
    }

    /** Button: a clickable row with its border, colours and padding; content gets (row scope, composer, changed). */
    public static void c(Object onClick, ui.Modifier modifier, boolean enabled, Object interactionSource, Object elevation,
            Object shape, Object border, Object colors, Object contentPadding, Object content, e0.i_2 composer, int changed,
            int defaults) {
        // Defaults bit 2 leaves the button enabled, as Button's own default does.
        if ((defaults & 4) != 0) enabled = true;
        ui.Modifier m = ui.ModifierElement.on(modifier == null ? ui.ModifierCompanion.INSTANCE : modifier, "button", shape,
                border, colors, contentPadding, enabled);
        row(enabled ? ui.Modifiers.clickable(m, onClick) : m, content, composer);
    }

    /** Card: a box with its shape, colour and elevation; content gets (composer, changed). */
    public static void d(ui.Modifier modifier, Object shape, long backgroundColor, float elevation, Object content,
            e0.i_2 composer, int changed, int defaults) {
        ui.Modifier m = ui.ModifierElement.on(modifier == null ? ui.ModifierCompanion.INSTANCE : modifier, "card", shape,
                new u0.r_2(backgroundColor), elevation);
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.BOX,
                alignment.AlignmentConstants.TOP_START), m, content);
    }

    /** DropdownMenu: while expanded, a column whose content gets (column scope, composer, changed). */
    public static void g(boolean expanded, Object onDismissRequest, ui.Modifier modifier, long offset, Object properties,
            Object content, e0.i_2 composer, int changed, int defaults) {
        e0.x_2 c = (e0.x_2) composer;
        c.X(-1913290212);
        if (expanded) {
            ui.Modifier m = ui.ModifierElement.on(modifier == null ? ui.ModifierCompanion.INSTANCE : modifier, "dropdownMenu",
                    onDismissRequest);
            layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.columnMeasurePolicy(composer), m, scoped(content));
        }
        c.r(false);
    }

    /** ListItem: a column of the given parts (each called with the composer and 0): icon, overline, text, secondary text, trailing. */
    public static void q(ui.Modifier modifier, Object icon, Object secondaryText, boolean singleLineSecondaryText,
            Object overlineText, Object trailing, Object text, e0.i_2 composer, int changed, int defaults) {
        ui.Modifier m = modifier == null ? ui.ModifierCompanion.INSTANCE : modifier;
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.columnMeasurePolicy(composer), m,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, flags) -> {
                    for (Object part : new Object[] {icon, overlineText, text, secondaryText, trailing}) {
                        if (part != null) {
                            ((kotlin.jvm.functions.Function2<Object, Object, Object>) part).invoke(c, 0);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                });
    }

    /**
     * SnackbarHost: the host state's current snackbar through snackbar(data, composer, changed); nothing when none shows.
     * As the real host, it dismisses the snackbar once its duration is over (short 4 s, long 10 s), so the next shows.
     */
    public static void t(androidx.compose.material.SnackbarHostState hostState, ui.Modifier modifier, Object snackbar,
            e0.i_2 composer, int changed, int defaults) {
        androidx.compose.material.SnackbarData data = hostState.getCurrentSnackbarData();
        runtime.ComposeRuntime.disposableEffect(data, (kotlin.jvm.functions.Function1<Object, e0.o0_2>) scope -> {
            android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
            Runnable dismiss = data == null ? () -> { } : data::dismiss;
            if (data != null && data.getDuration() != androidx.compose.material.SnackbarDuration.Indefinite) {
                main.postDelayed(dismiss, data.getDuration() == androidx.compose.material.SnackbarDuration.Short ? 4000L : 10000L);
            }
            return () -> main.removeCallbacks(dismiss);
        }, composer);
        if (data != null) {
            ((kotlin.jvm.functions.Function3) snackbar).invoke(data, composer, 0);
        }
    }

    /** DropdownMenuItem: a clickable row; content gets (row scope, composer, changed); defaults bit 4 leaves it enabled. */
    public static void h(Object onClick, ui.Modifier modifier, boolean enabled, Object contentPadding, Object interactionSource,
            Object content, e0.i_2 composer, int changed, int defaults) {
        ui.Modifier m = modifier == null ? ui.ModifierCompanion.INSTANCE : modifier;
        row(enabled || (defaults & 4) != 0 ? ui.Modifiers.clickable(m, onClick) : m, content, composer);
    }

    private static void row(ui.Modifier modifier, Object content, e0.i_2 composer) {
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.ROW,
                alignment.AlignmentConstants.CenterVertically), modifier, scoped(content));
    }

    /** The content block as the node's body: called with the one content receiver, the composer and 0. */
    private static kotlin.jvm.functions.Function2<Object, Object, Object> scoped(Object content) {
        return (c, flags) -> ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) content)
                .invoke(app.compose.LayoutScope.INSTANCE, c, 0);
    }
}
