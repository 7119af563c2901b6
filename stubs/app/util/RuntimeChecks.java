package app.util;

/** Stands in for kotlin.jvm.internal.Intrinsics under a made-up name: the members of checks.Checks. */
public class RuntimeChecks extends checks.Checks {
}
