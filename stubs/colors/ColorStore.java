package colors;

/** Stand-in (stubs/): a name that some files give Compose's Color and its helpers; see graphics.ColorStore. */
public class ColorStore extends graphics.ColorStore {
    public ColorStore(long value) {
        super(value);
    }
}
