/*
 * Builds the settings screen as a sequence of titled sections, each given a content lambda with
 * the strings, preferences holder and data store it needs. C is the two-argument entry point. It
 * sets up the surrounding layout from the modifier and from the density, layout direction and j2_2
 * values read from the composer, then emits the sections. Which sections appear depends on the
 * debug and developerOptions flags fixed at construction. The licence, statistics, purchase flag,
 * NavController, effect model, licence state and context are used only to build the AboutContent
 * for the About section.
 */
package app.debug.ui;

import android.content.Context;

import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.platform.j2_2;

import app.effects2.EffectModel;
import app.media.ModelContext;
import billing.Availability;
import app.preferences2.SessionStore;
import app.preferences2.SettingsLicenseState;
import app.preferences2.PreferencesHolder;
import app.colorpicker.ChartUtils;
import app.dispatch.LambdaDispatcher;
import androidx.datastore.core.DataStore;

public final class SettingsScreen extends na.j_2 implements ma.n_2 {
    public final boolean debug;
    public final boolean developerOptions;
    public final PreferencesHolder navState;
    public final DataStore uiState;
    public final ModelContext strings;
    public final Availability licenseInfo;
    public final SessionStore stats;
    public final boolean purchased;
    public final androidx.navigation.NavController billing;
    public final EffectModel effects;
    public final SettingsLicenseState accessSettings;
    public final Context context;


    public SettingsScreen(boolean debug, boolean developerOptions, PreferencesHolder redditState, DataStore uiDataHolder, ModelContext navData, Availability imgSize, SessionStore pos, boolean dialogData, androidx.navigation.NavController penalty, EffectModel attrs, SettingsLicenseState accessSettings, Context activity) {
        super(2);
        this.debug = debug;
        this.developerOptions = developerOptions;
        this.navState = redditState;
        this.uiState = uiDataHolder;
        this.strings = navData;
        this.licenseInfo = imgSize;
        this.stats = pos;
        this.purchased = dialogData;
        this.billing = penalty;
        this.effects = attrs;
        this.accessSettings = accessSettings;
        this.context = activity;
        int n1 = 5;
        n1 &= 2;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        e0.i_2 composer = (e0.i_2) obj;
        e0.x_2 composerImpl;
        // As in AboutContent, S() replaces the whole body only when obj2 & 11 equals 2 and y() is
        // true.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (e0.x_2) composer).y()) {
            composerImpl.S();
        } else {
            p0.l_2 alpha = dd.z.i0(p0.i_2.x, dd.z.c0(composer));
            e0.x_2 Composer = (e0.x_2) composer;
            Composer.X(-483455358);
            q.f_2 padding = q.i_2.a;
            h1.f0_2 adjustPriority = q.x_2.a(Composer);
            Composer.X(-1323940314);
            b2.b_2 density = (b2.b_2) Composer.k(g1_2.e);
            b2.j_2 layoutDirection = (b2.j_2) Composer.k(g1_2.k);
            j2_2 key = (j2_2) Composer.k(g1_2.p);
            c0.k2_2 function0 = j1.g_2.b;
            l0.b_2 modifierMaterialized = androidx.compose.ui.layout.a_2.k(alpha);
            // If the composer's field a is not an e0.c_2, g5.g_2.s0() runs and the following throw
            // null raises a NullPointerException, so nothing below executes.
            if (!(Composer.a instanceof e0.c_2)) {
                g5.g_2.s0();
                throw null;
            }
            Composer.a0();
            // The L flag decides between passing function0 (j1.g_2.b) to l and calling m0.
            if (Composer.L) {
                Composer.l(function0);
            } else {
                Composer.m0();
            }
            Composer.x = false;
            g5.g_2.Z0(Composer, adjustPriority, j1.g_2.e);
            g5.g_2.Z0(Composer, density, j1.g_2.d);
            g5.g_2.Z0(Composer, layoutDirection, j1.g_2.f);
            q.k0_2.l(0, modifierMaterialized, l.a_2.h(Composer, key, j1.g_2.g, Composer), Composer, 2058660585, 1169764945);
            // Developer options appear when either flag is set, while UI Levels needs debug alone.
            // For example, debug false with developerOptions true shows the first section but not
            // the second.
            if (this.debug || this.developerOptions) {
                ChartUtils.settingsSection("Developer options", na.i_2.F(Composer, -64474638, new LambdaDispatcher(this.navState, 17, this.uiState)), Composer, 54);
            }
            Composer.r(false);
            // Each SettingsPanelLambda gets the same three inputs and differs only by its last
            // integer: 0 here, 1 for UI Levels, 2 for Export and 3 for Engine.
            ChartUtils.settingsSection("UI", na.i_2.F(Composer, 598322093, new SettingsPanelLambda(this.strings, this.navState, this.uiState, 0)), Composer, 54);
            Composer.X(1169767726);
            if (this.debug) {
                ChartUtils.settingsSection("UI Levels", na.i_2.F(Composer, 2066580891, new SettingsPanelLambda(this.strings, this.navState, this.uiState, 1)), Composer, 54);
            }
            Composer.r(false);
            ChartUtils.settingsSection("Export", na.i_2.F(Composer, -935887722, new SettingsPanelLambda(this.strings, this.navState, this.uiState, 2)), Composer, 54);
            ChartUtils.settingsSection("Engine", na.i_2.F(Composer, -174006411, new SettingsPanelLambda(this.strings, this.navState, this.uiState, 3)), Composer, 54);
            // About is the only section whose content is not a SettingsPanelLambda; it gets an
            // AboutContent holding the remaining seven fields.
            ChartUtils.settingsSection("About", na.i_2.F(Composer, 587874900, new AboutContent(this.strings, this.licenseInfo, this.stats, this.purchased, this.billing, this.effects, this.accessSettings, this.context)), Composer, 54);
            Composer.r(false);
            Composer.r(true);
            Composer.r(false);
            Composer.r(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
