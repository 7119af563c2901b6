package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function1;

/** Stand-in (stubs/) for Compose UI's NoInspectorInfo (A): an inspector lambda that records nothing. */
public final class l1_2 {
    public static final Function1<Object, Object> A = info -> kotlin.Unit.INSTANCE;

    private l1_2() {
    }
}
