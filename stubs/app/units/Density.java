package app.units;

/** Stand-in (stubs/): a name that some files give Compose's Density; see unit.Density. */
public interface Density extends unit.BaseDensity {
}
