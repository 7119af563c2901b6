package n0;

/**
 * Stand-in (stubs/) for Compose's Snapshot under its obfuscated name: the snapshot that an apply
 * observer is told about (the stand-in runtime keeps no snapshots, so it only names the type).
 */
public class i_2 {
}
