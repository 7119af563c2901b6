package app.effects2

import app.ui.section.SectionStyle

/** A titled row of effect groups, named by their keys. */
data class SectionSpec(
    val title: String,
    val groupKeys: List<String>,
    val expanded: Boolean = false,
    val tileScale: Float = 1f,
    val style: SectionStyle = SectionStyle.Default
)

/** One activity of the start screen: its sections of effect groups under a title and icon. */
data class ActivitySpec(
    val title: String,
    val subtitle: String,
    val icon: Int,
    val style: SectionStyle = SectionStyle.Default,
    val sections: List<SectionSpec>
)

/** Group keys that the start and presets sections show besides the ones they name. */
object GroupKeys {
    const val startGroup = "basics"
    const val trailingStartGroup = "utility"
    const val extraPresetGroup = "custom"
}
