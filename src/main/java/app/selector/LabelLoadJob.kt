/*
 * Reads the dimension for the id and stores it, cast to String, in target.
 */
package app.selector

import app.effect4.DimensionResolver
import compose.runtime.internal.Flag

suspend fun LabelLoadJob(
    repository: DimensionResolver,
    id: Int,
    target: Flag<String>
) {
    target.setValue(repository.readDimension(id) as String)
}
