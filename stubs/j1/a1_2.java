package j1;

/**
 * Stand-in (stubs/) for Compose UI's NodeCoordinator under its obfuscated name, as its layer's draw
 * block sees it: W the shared layer scope, R0(canvas) draws this coordinator's content. The stand-in
 * runtime draws nothing, so R0 only counts the passes.
 */
public class a1_2 extends o0_2 {
    public static final u0.c0_2 W = new u0.c0_2();
    public int drawPasses;

    public void R0(u0.p_2 canvas) {
        drawPasses++;
    }
}
