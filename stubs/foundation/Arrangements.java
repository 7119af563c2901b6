package foundation;

/** Stand-in (stubs/): Alignment/Arrangement values under another holder name; see app.compose.Arrangements. */
public class Arrangements extends app.compose.Arrangements {
    protected Arrangements() {
    }
}
