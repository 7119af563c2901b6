package androidx.fragment.app;

/** Stands in for kotlin.NoWhenBranchMatchedException under a made-up name, and is one. */
public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
}
