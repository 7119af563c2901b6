package app.jobs;

/** Stand-in (stubs/): the Compose animation and material helpers under another holder name; see w.v0_2. */
public class v0_2 extends w.v0_2 {
    protected v0_2() {
    }
}
