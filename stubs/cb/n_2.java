package cb;

/**
 * Stands in for kotlin-reflect's JvmBuiltInsCustomizer under its shrunk name: E its delegated properties,
 * g the built-ins' settings (field a: the owner module).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public class n_2 {
    public static final ua.n_2[] E = new ua.n_2[0];
    public final gb.g0_2 module;
    public final rc.t_2 storage;
    public final ab.m_2 settingsComputation;
    public Settings settings;

    public n_2(gb.g0_2 module, rc.t_2 storage, ab.m_2 settingsComputation) {
        this.module = module;
        this.storage = storage;
        this.settingsComputation = settingsComputation;
    }

    public final Settings g() {
        return settings;
    }

    /** JvmBuiltIns.Settings: a is the owner module descriptor. */
    public static final class Settings {
        public db.b0_2 a;
    }
}
