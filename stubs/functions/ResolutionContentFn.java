package functions;

/** Stands in for kotlin.jvm.functions.Function3 under a made-up name; every ResolutionContentFn is a real Function3. */
public interface ResolutionContentFn extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
