package app.effects2

// The group lists name a maker's free form variant or defaultVariant: the same effect, free and listed
// indirectly, as the makers build it (EffectMakerDelegate: getFactory, createNode, ...). A maker's
// licensed form (attachLicense: getTier, getProVersion, ...) is listed under its own name.

fun EffectMaker.variant(): EffectMaker = EffectMakerDelegate(this)

fun EffectMaker.defaultVariant(): EffectMaker = EffectMakerDelegate(this)
