package e0;

/** Stand-in (stubs/) for Compose's Applier (AbstractApplier) under its obfuscated name; ApplierImpl implements it. */
public interface c_2 extends compose.runtime.internal.Applier {
}
