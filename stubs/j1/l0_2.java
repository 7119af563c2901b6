package j1;

/** Stand-in (stubs/) for Compose UI's LookaheadPassDelegate under its obfuscated name: Z(state) the layout state it is put in. */
public class l0_2 {
    public x.m_2 state;

    public void Z(x.m_2 layoutState) {
        this.state = layoutState;
    }
}
