package androidx.compose.ui.platform;


/**
 * Stand-in (stubs/) for Compose UI's Android CompositionLocals under their obfuscated holder name:
 * a is LocalConfiguration, b LocalContext, f LocalView. A host must provide them.
 */
public final class m0_2 {
    public static final e0.s2_2 a = new e0.s2_2(g1_2.missing("LocalConfiguration"));
    public static final e0.s2_2 b = new e0.s2_2(g1_2.missing("LocalContext"));
    public static final e0.s2_2 f = new e0.s2_2(g1_2.missing("LocalView"));

    private m0_2() {
    }
}
