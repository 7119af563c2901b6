package internal;

/** Stands in for kotlin.jvm.internal.Intrinsics under a made-up name: the members of intrinsics.Intrinsics. */
public class Intrinsics extends intrinsics.Intrinsics {
}
