package app.effects2

/** The screens opened on top of the editor, oldest first. */
data class NavigationState(val backStack: List<String>)
