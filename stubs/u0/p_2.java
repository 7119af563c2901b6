package u0;

/** Stand-in (stubs/) for Compose graphics' Canvas under its obfuscated name (the stand-in runtime draws nothing; only handed along). */
public interface p_2 {
}
