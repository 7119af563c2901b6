package functions;

/** Stands in for kotlin.jvm.functions.Function3 under a made-up name: a ResolutionContentFn. */
public interface TriFunction extends ResolutionContentFn {
}
