package compose.runtime.internal;

/** Stand-in (stubs/): a made-up name of Compose's DisposableEffectResult; see e0.o0_2 (a() disposes). */
public interface DisposableEffectResult extends e0.o0_2 {
}
