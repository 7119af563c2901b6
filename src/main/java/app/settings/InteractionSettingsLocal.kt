package app.settings

import app.actions.AppScreensKt

/** The interaction settings' CompositionLocal under the name that the Kotlin screens read: AppScreensKt's uiSettingsLocal. */
val LocalInteractionSettings get() = AppScreensKt.uiSettingsLocal
