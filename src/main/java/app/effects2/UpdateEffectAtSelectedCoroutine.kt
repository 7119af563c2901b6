/*
 * Emits an updateEffectAtSelected event string naming sourceNode onto eventFlow.
 */
package app.effects2

internal suspend fun EffectModel.updateEffectAtSelectedCoroutine(sourceNode: Effect) {
    eventFlow.emit("updateEffectAtSelected($sourceNode)")
}
