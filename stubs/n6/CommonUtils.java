package n6;

/** Stands in for kotlin.jvm.internal.Intrinsics under a made-up name: the members of intrinsics.Intrinsics (areEqual). */
public class CommonUtils extends intrinsics.Intrinsics {
}
