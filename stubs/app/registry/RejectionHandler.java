package app.registry;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Stands in for the analytics service's heartbeat executor setting (part of the analytics stand-in): what the
 * executor does with a task it cannot take, here the executor's default, which throws.
 */
public final class RejectionHandler extends ThreadPoolExecutor.AbortPolicy {
}
