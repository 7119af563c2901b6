/*
 * Provides a composable that settles the dark-theme flag and hands it, with a content lambda, to
 * AppTheme. It follows the composer's restart-group steps so a call can be skipped when nothing
 * changed and re-run later. The static initializer reads the ColorPalette constants and a few more
 * packed colours once, when the class is first loaded.
 */
package app.effect4;

import android.content.res.Configuration;

import apptheme.AppThemeKt;
import apptheme.ThemeRestartLambda;

import colors.ColorStore;

import common.CommonKt;

import compose.ComposeRuntime;

import functions.SuspendFunction2;

import material.MaterialTheming;

import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.CompositionLocal;
import compose.runtime.internal.RecomposeScope;
import compose.runtime.internal.StructuralEqualityPolicy;

public abstract class PreviewTheme {
    static {
        // Reading ColorPalette here forces that class to initialise first, so its constants are
        // set before use.
        long primary = ColorPalette.primaryColor;
        long tertiary = ColorPalette.tertiaryColor;
        long surface = ColorPalette.surfaceColor;
        CompositionLocal localColors = MaterialTheming.LOCAL_COLORS;
        long darkGray = androidx.compose.ui.graphics.a_2.d(4279374354L);
        long darkGrayAlt = androidx.compose.ui.graphics.a_2.d(4279374354L);
        long roseColor = androidx.compose.ui.graphics.a_2.d(4291782265L);
        long contentColor = ColorStore.CONTENT_COLOR;
        long lightContentColor = ColorStore.LIGHT_CONTENT_COLOR;
        ColorStore primaryStore = new ColorStore(primary);
        StructuralEqualityPolicy policy = StructuralEqualityPolicy.INSTANCE;
        ComposeRuntime.mutableStateOf(primaryStore, policy);
        ComposeRuntime.mutableStateOf(new ColorStore(tertiary), policy);
        ComposeRuntime.mutableStateOf(new ColorStore(surface), policy);
        ComposeRuntime.mutableStateOf(new ColorStore(surface), policy);
        ComposeRuntime.mutableStateOf(new ColorStore(darkGray), policy);
        ComposeRuntime.mutableStateOf(new ColorStore(darkGrayAlt), policy);
        ComposeRuntime.mutableStateOf(new ColorStore(roseColor), policy);
        ComposeRuntime.mutableStateOf(new ColorStore(contentColor), policy);
        ComposeRuntime.mutableStateOf(new ColorStore(contentColor), policy);
        long sharedColor;
        ComposeRuntime.mutableStateOf(new ColorStore(sharedColor = lightContentColor), policy);
        ComposeRuntime.mutableStateOf(new ColorStore(sharedColor), policy);
        ComposeRuntime.mutableStateOf(new ColorStore(contentColor), policy);
        ComposeRuntime.mutableStateOf(Boolean.FALSE, policy);
        MaterialTheming.createColors(ColorPalette.secondaryColor, tertiary, surface, 4088);
    }

    /**
     * changed carries the caller's per-parameter change flags and defaults marks which parameters
     * use defaults: bit 1 for darkTheme and bit 2 for content.
     */
    public static final void themedContent(boolean darkTheme, SuspendFunction2 content, Composer composer, int changed, int defaults) {
        int dirty;
        CommonKt.checkNotNull(content, "content");
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startRestartGroup(-2064373732);
        // Bits under mask 14 hold darkTheme's state. When the caller left them unset, they become
        // 4 if the composer sees a new value and 2 otherwise; when the default is in use, the
        // value counts as unchanged, giving 2.
        if ((changed & 14) == 0) {
            dirty = ((defaults & 1) == 0 && composerImpl.changed(darkTheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits under mask 112 do the same for content: 48 when its default bit is set, otherwise
        // 32 for a new instance and 16 for the same one.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // For example, darkTheme same (2) plus content same (16) gives 18, so the body is skipped
        // while the composer is skipping. A changed darkTheme gives 4 + 16, which masks to 16, so
        // the body runs.
        if ((dirty & 91) != 18 || !composerImpl.isSkipping()) {
            composerImpl.startDefaults();
            // Defaults are recomputed only when bit 1 of changed is clear or the composer reports
            // them invalid; otherwise the defaults group is skipped and the earlier values stand.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                if ((defaults & 1) != 0) {
                    // Follow the system night mode when no value was passed
                    boolean isNightMode = (((Configuration) composerImpl.consume(androidx.compose.ui.platform.m0_2.a)).uiMode & 48) == 32;
                    // -15 is the complement of 14, so darkTheme's change bits are cleared once its
                    // value comes from the configuration; a uiMode masked by 48 equal to 32 is
                    // Android's night-mode-on setting.
                    dirty &= -15;
                    darkTheme = isNightMode;
                }
            } else {
                composerImpl.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            }
            composerImpl.endDefaults();
            // Only the two parameter slots, masks 14 and 112, are forwarded as AppTheme's change
            // flags.
            AppThemeKt.AppTheme(darkTheme, content, composerImpl, (dirty & 14) | (dirty & 112), 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, it gets a restart lambda that captures darkTheme after any
        // default was applied, the content, and the caller's original flags.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ThemeRestartLambda(darkTheme, content, changed, defaults, 1);
        }
    }
}
