package runtime;

/** Stand-in (stubs/): a name that some files give Compose's Composer; e0.x_2 implements it. */
public interface ComposerHandle extends compose.runtime.internal.Composer {
}
