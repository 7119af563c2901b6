package ma;

/** Stands in for kotlin.jvm.functions.Function3 under a made-up name: the same as functions.ResolutionContentFn. */
public interface ResolutionContentFn extends functions.ResolutionContentFn {
}
