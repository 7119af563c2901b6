package app.ui2;

/**
 * Another shrunk name of the helper bag na.e_2 (MathKt / ComparisonsKt members, l1 = roundToInt): extends it,
 * so the same members answer under this name.
 */
public class e_2 extends na.e_2 {
}
