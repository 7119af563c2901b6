package app.regex;

/** Stands in for kotlin.text.StringsKt under a shrunk name in another package: a bd.m_2. */
public class m_2 extends bd.m_2 {
}
