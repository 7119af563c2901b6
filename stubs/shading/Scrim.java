package shading;

/** Stand-in (stubs/): the scrim colour of the system bars under a made-up name (a boxed Compose Color; a is its packed value). */
public final class Scrim extends unit.Packed {
    public Scrim(long a) {
        super(a);
    }
}
