package androidx.compose.ui.platform;

/** Stand-in (stubs/) for a Compose UI onDispose holder under its obfuscated name: a is the block run on disposal. */
public class k1_2 {
    public final kotlin.jvm.functions.Function0<?> a;

    public k1_2(kotlin.jvm.functions.Function0<?> block) {
        this.a = block;
    }
}
