package app.compose;

/**
 * Another name of foundation-layout's SizeKt holder (q.a1_2: h fillMaxWidth, ...): a is FillWholeMaxWidth, the
 * shared fillMaxWidth element that the holder's class initialisation builds.
 */
public class a1_2 extends q.a1_2 {
    public static final b0_2 a = new b0_2("fillMaxWidth", 1f);

    protected a1_2() {
    }
}
