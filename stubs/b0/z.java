package b0;

/** Stand-in (stubs/): the obfuscated type name that files give Compose's Composer.Empty marker; markers.Sentinel implements it. */
public interface z {
}
