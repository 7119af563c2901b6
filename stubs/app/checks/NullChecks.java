package app.checks;

/** Stands in for kotlin.jvm.internal.Intrinsics under a made-up name: a checks.NullChecks. */
public class NullChecks extends checks.NullChecks {
}
