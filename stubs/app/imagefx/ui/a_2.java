package app.imagefx.ui;

/**
 * Stands in for Kotlin standard-library helpers (CollectionsKt) under another shrunk name: it is
 * h6.a_2 (E0 = listOf(element), F0 = listOf(vararg elements)).
 */
public class a_2 extends h6.a_2 {
}
