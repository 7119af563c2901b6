package timing

/**
 * The app's wall clock. Its reads were inlined at the callers as System.currentTimeMillis(); they
 * only touch INSTANCE.
 */
object Clock
