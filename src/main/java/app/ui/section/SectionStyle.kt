package app.ui.section

/** How a section of effect groups, or a whole activity, is laid out. */
enum class SectionStyle { Default, Start, Presets, Expert, StylePresets, TransmogrifyPresets, Generate }
