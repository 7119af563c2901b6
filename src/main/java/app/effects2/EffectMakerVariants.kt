package app.effects2

// The group lists name a maker's second form variant, alternateVariant or defaultVariant; the
// makers themselves build it as EffectMakerDelegate (getFactory, createNode, ...): the same effect,
// free and listed indirectly.

fun EffectMaker.variant(): EffectMaker = EffectMakerDelegate(this)

fun EffectMaker.alternateVariant(): EffectMaker = EffectMakerDelegate(this)

fun EffectMaker.defaultVariant(): EffectMaker = EffectMakerDelegate(this)
