package lang;

/** Stands in for kotlin.jvm.functions.Function2 (a composable content lambda: composer, changed flags) under a made-up name, and is one. */
public interface UnitFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
