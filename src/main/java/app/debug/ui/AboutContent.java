/*
 * Builds the About section of the settings screen as a sequence of settingsItem rows: a licence
 * row, a version row, an effects summary, a statistics row and two link rows. SettingsScreen
 * creates it with the strings, licence, statistics, purchase flag, NavController, effect model,
 * licence state and context it holds. C is the two-argument entry point and emits the rows in that
 * order. Each of the three effect counts is computed only when B() returns the sentinel n0_2.K.
 * Otherwise whatever B() returned is used as is.
 */
package app.debug.ui;

import android.content.Context;

import app.effects2.Effect;
import app.effects2.EffectGroup;
import app.effects2.EffectGroupList;
import app.effects2.EffectModel;
import app.effects2.EditSession;
import app.media.ModelContext;
import app.navigation.compose.UrlAction;
import app.preferences2.RenderStats;
import app.preferences2.SavedImageStats;
import app.preferences2.SessionStore;
import app.preferences2.SettingsLicenseState;
import app.colorpicker.ChartUtils;
import billing.Availability;

import java.util.ArrayList;
import java.util.Locale;

public final class AboutContent extends na.j_2 implements ma.n_2 {
    public final ModelContext strings;
    public final Availability licenseInfo;
    public final SessionStore stats;
    public final boolean purchased;
    public final androidx.navigation.NavController billing;
    public final EffectModel effects;
    public final SettingsLicenseState accessSettings;
    public final Context context;


    public AboutContent(ModelContext modelContext, Availability availability, SessionStore sessionStore, boolean z, androidx.navigation.NavController navController, EffectModel effectModel, SettingsLicenseState settingsLicenseState, Context context) {
        super(2);
        this.strings = modelContext;
        this.licenseInfo = availability;
        this.stats = sessionStore;
        this.purchased = z;
        this.billing = navController;
        this.effects = effectModel;
        this.accessSettings = settingsLicenseState;
        this.context = context;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        e0.i_2 composer = (e0.i_2) obj;
        e0.x_2 composerImpl;
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (e0.x_2) composer).y()) {
            composerImpl.S();
        } else {
            ModelContext modelContext = this.strings;
            String str = modelContext.getString("app_name").concat(" License");
            Availability availability = this.licenseInfo;
            String c = availability.description();
            // Locale.ROOT keeps the upper-casing of the availability name independent of the
            // device language, so a name containing i does not become a dotted capital under a
            // Turkish locale.
            String licence = availability.toString().toUpperCase(Locale.ROOT);
            // Tapping the row runs PurchaseHandler, which navigates to the purchase route only
            // when purchased is false.
            ChartUtils.settingsItem(str, c, licence, new PurchaseHandler(this.purchased, this.billing), composer, 0, 0);
            final Context context = this.context;
            ChartUtils.settingsItem(modelContext.getString("app_name").concat(" Version"), modelContext.getString("settings_about_tap_for_changelog"), "0.9.16", new s3.l_2(this.billing, 5), composer, 0, 0);
            e0.x_2 composer2 = (e0.x_2) composer;
            composer2.X(-492369756);
            // The effect model must be an EditSession; any other EffectModel makes this cast throw
            // ClassCastException.
            EditSession effectModel = (EditSession) this.effects;
            Object rememberedValue = composer2.B();
            b0.z sentinelKey = androidx.compose.ui.platform.n0_2.K;
            if (rememberedValue == sentinelKey) {
                rememberedValue = ((EffectGroupList) effectModel.groupListFlow.getValue()).size();
                composer2.k0(rememberedValue);
            }
            composer2.r(false);
            int intValue = ((Number) rememberedValue).intValue();
            composer2.X(-492369756);
            EditSession effectModel2 = (EditSession) this.effects;
            Object rememberedValue2 = composer2.B();
            if (rememberedValue2 == sentinelKey) {
                rememberedValue2 = effectModel2.allGroup.size();
                composer2.k0(rememberedValue2);
            }
            composer2.r(false);
            int intValue2 = ((Number) rememberedValue2).intValue();
            composer2.X(-492369756);
            EditSession effectModel3 = (EditSession) this.effects;
            SettingsLicenseState settingsLicenseState = this.accessSettings;
            Object rememberedValue3 = composer2.B();
            // Counts only the effects whose tier the licence state accepts; for example, 80
            // effects of which 50 pass give 50.
            if (rememberedValue3 == sentinelKey) {
                EffectGroup effectGroup = effectModel3.allGroup;
                ArrayList list = new ArrayList<>();
                for (Object obj3 : effectGroup) {
                    if (settingsLicenseState.meetsRequirement(((Effect) obj3).tier)) {
                        list.add(obj3);
                    }
                }
                rememberedValue3 = list.size();
                composer2.k0(rememberedValue3);
            }
            composer2.r(false);
            int size = ((Number) rememberedValue3).intValue();
            // With 12 groups, 80 effects and 50 usable ones, this row reads "12 effect groups"
            // with the value "50 / 80".
            ChartUtils.settingsItem("Effects", intValue + " effect groups", size + " / " + intValue2, null, composer2, 6, 8);
            SessionStore sessionStore = this.stats;
            store.StoreHolder sessionManager = sessionStore.sessionManager;
            // The four counters are read on this pass from the session store's render and
            // saved-image statistics. For example, 10 rendered, 7 confirmed, 2 cancelled and 5
            // saved give four newline-separated lines, one per counter.
            int confirmed = ((RenderStats) sessionManager.renderStats).getConfirmedCount2();
            int cancelled = ((RenderStats) sessionManager.renderStats).getCancelledCount2();
            int rendered = ((RenderStats) sessionManager.renderStats).getRenderedCount2();
            int saved = ((SavedImageStats) sessionManager.savedImageStats).getSavedImageCount2();
            ChartUtils.settingsItem("Statistics", l.a_2.q("rendered images: ", rendered, "\nconfirmed images: ", confirmed, "\ncancelled images: ").append(cancelled).append("\nsaved images: ").append(saved).toString(), null, null, composer2, 6, 12);
            // The two link rows differ in their UrlAction mode (2 here, 3 for the contact row) and
            // in the flag argument (6 against 54).
            ChartUtils.settingsItem("Instagram", modelContext.getString("settings_about_instagram_subtitle"), null, new UrlAction(context, 2), composer2, 6, 4);
            ChartUtils.settingsItem("Contact the developer", "developer@mail.example", null, new UrlAction(context, 3), composer2, 54, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
