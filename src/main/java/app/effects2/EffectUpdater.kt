package app.effects2

class EffectUpdater(val session: EffectModel, val effect: Effect?) {
    suspend fun run(){
        // The effect goes into the event text, so a null effect is emitted as "null".
        session.eventFlow.emit("updateEffectAtSelected($effect)")
    }
}
