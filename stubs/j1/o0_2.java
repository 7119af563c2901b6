package j1;

/**
 * Stand-in (stubs/) for Compose UI's NodeCoordinator under its obfuscated name: F0() its measure result
 * (placing nothing until a measure gives one).
 */
public class o0_2 {
    public h1.g0_2 measureResult = new layout.MeasuredLayout(0, 0,
            (kotlin.jvm.functions.Function1<Object, Object>) scope -> kotlin.Unit.INSTANCE);

    public h1.g0_2 F0() {
        return measureResult;
    }
}
