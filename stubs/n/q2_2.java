package n;

/** Stand-in (stubs/) for Compose foundation's PlatformMagnifier (the platform magnifier that a Magnifier modifier shows) under its obfuscated name. */
public interface q2_2 {
}
