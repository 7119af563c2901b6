package androidx.fragment.app;

/** Stands in for kotlin.NoWhenBranchMatchedException (thrown when no branch of an exhaustive when matches) under a shrunk name, and is one. */
public class t_2 extends kotlin.NoWhenBranchMatchedException {
}
