package j1;

/**
 * Stand-in (stubs/) for Compose UI's MeasurePassDelegate under its obfuscated name: M its layout
 * delegate, F whether it was placed in this pass and G in the previous one, Z(state) the layout
 * state it is put in, A0() marking it unplaced.
 */
public class i0_2 {
    public final m0_2 M;
    public boolean F;
    public boolean G;
    public x.m_2 state;

    public i0_2(m0_2 layoutDelegate) {
        this.M = layoutDelegate;
    }

    public void Z(x.m_2 layoutState) {
        this.state = layoutState;
    }

    public void A0() {
        F = false;
    }
}
