/*
 * Builds the app's top-level content and the effect editor panel around a shared EditorViewModel2.
 * ShowMainContent obtains a NavHostController and stores it on the EditorViewModel. It registers a
 * NavigationListener whenever that controller differs from the one already stored. It then binds
 * the Local fields to models and preferences and hands the rest of the work to SystemBarsEffect.
 * EffectEditorContent reads edit mode, global scaling and effect tree visibility and passes them
 * with the models to ToolSets, while getSettingsDataStore2 resolves the settings DataStore for a
 * Context through settingsStoreName and the first ShowMainContent entry.
 */
package app.actions;

import android.content.Context;

import androidx.compose.ui.platform.f1_2;
import androidx.compose.ui.platform.g1_2;

import app.effects2.EditorViewModel;
import app.effects2.EditorViewModel2;
import app.effects2.PanelMode;
import app.effects2.ShaderEngine;

import app.media.ModelContext;

import app.preferences2.InteractionSettings;
import app.preferences2.LevelVisibilitySettings;
import app.preferences2.PreferencesHolder;

import compose.runtime.internal.m1_2;
import compose.runtime.internal.o1_2;

import java.util.Arrays;

import app.cymevia.ui.b2_2;
import y.u2_2;

public abstract class AppScreensKt {
    /**
     * Two property references: index 0 carries "settingsDataStore" and index 1 carries
     * "usageDataStore". getSettingsDataStore2 reads index 0, so the order must stay as it is.
     */
    public static final ua.n_2[] ShowMainContent;
    public static final i3.a_2 settingsStoreName;
    public static final i3.a_2 usageStoreName;
    public static final e0.q0_2 themeLocal;
    public static final e0.q0_2<app.preferences2.InteractionSettings> uiSettingsLocal;
    public static final e0.q0_2 densityLocal;
    public static final e0.q0_2 fontLocal;
    public static final e0.q0_2 usageLocal;
    public static final e0.q0_2 stringsLocal;
    public static final e0.q0_2 snackbarHostLocal;
    public static final e0.q0_2<Boolean> configurationLocal;

    static {
        ShowMainContent = new ua.n_2[]{l.a_2.t(AppScreensKt.class, "settingsDataStore", "getSettingsDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1), l.a_2.t(AppScreensKt.class, "usageDataStore", "getUsageDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
        settingsStoreName = n6.b_2.z0("settings");
        usageStoreName = n6.b_2.z0("usage");
        themeLocal = g5.g_2.E(f1_2.Y);
        // uiSettingsLocal, usageLocal, stringsLocal and snackbarHostLocal take MessageLambda
        // values 2, 3, 1 and 0 as their argument, and p() on each of those throws
        // IllegalStateException naming the missing value. The other four fields take f1_2 members
        // instead.
        uiSettingsLocal = g5.g_2.E(MessageLambda.uiSettingsMissing);
        densityLocal = g5.g_2.E(f1_2.a0);
        fontLocal = g5.g_2.E(f1_2.b0);
        usageLocal = g5.g_2.E(MessageLambda.usageMissing);
        stringsLocal = g5.g_2.E(MessageLambda.stringsMissing);
        snackbarHostLocal = g5.g_2.E(MessageLambda.snackbarHostMissing);
        configurationLocal = g5.g_2.E(f1_2.Z);
    }

    public static final void ShowMainContent(EditorViewModel2 retainedModel, ShaderEngine engineModel, boolean showWindowSystemBars, e0.i_2 composer, int i, int i2) {
        n6.b_2.B(retainedModel, "retainedModel");
        n6.b_2.B(engineModel, "engineModel");
        e0.x_2 startRestartGroup = (e0.x_2) composer;
        startRestartGroup.Y(-1028469102);
        // The 4 bit of i2 marks showWindowSystemBars as left at its default, so it becomes true
        // whatever was passed. For example, i2 = 4 with false still yields true, while i2 = 0
        // keeps the argument as given.
        if ((i2 & 4) != 0) {
            showWindowSystemBars = true;
        }
        EditorViewModel viewModel = retainedModel.getViewModel();
        androidx.navigation.NamedNavArgument[] navArgumentArr = new androidx.navigation.NamedNavArgument[0];
        startRestartGroup.X(-312215566);
        Context context = (Context) startRestartGroup.k(androidx.compose.ui.platform.m0_2.b);
        Object[] copyOf = Arrays.copyOf(navArgumentArr, 0);
        c2.j_2 lambda = c2.j_2.G;
        m0.o_2 factory = m0.p_2.a;
        androidx.navigation.NavHostController rememberNavController = (androidx.navigation.NavHostController) c1.c_2.n0(copyOf, new m0.o_2(lambda, new t3.k_2(context, 0)), new t3.l_2(context, 0), startRestartGroup, 4);
        startRestartGroup.r(false);
        e0.b1_2 rememberFlag = g5.g_2.M(rememberNavController, startRestartGroup);
        // This comparison must come before the assignment below, since checking afterwards would
        // always see the same controller and never register the listener. Registering only on a
        // change keeps repeated runs with one controller from adding a second listener.
        boolean isNewController = viewModel.navController != rememberNavController;
        viewModel.navController = rememberNavController;
        // The listener reads rememberFlag's value as the current NavBackStackEntry, which gives it
        // the route being left when the destination changes.
        NavigationListener navigationListener = new NavigationListener(retainedModel, rememberFlag);
        // The real controller hands the current destination to a new listener at once (none with an
        // empty back stack).
        if (isNewController) {
            rememberNavController.addOnDestinationChangedListener((controller, destination, arguments) -> navigationListener.onDestinationChanged(controller, destination));
        }
        PreferencesHolder preferencesHolder = retainedModel.repository;
        InteractionSettings interactionSettings = preferencesHolder.appPrefs;
        ModelContext modelContext = new ModelContext((Context) startRestartGroup.k(androidx.compose.ui.platform.m0_2.b));
        u2_2 scaffoldState = y.s2_2.c(startRestartGroup);
        // darkModeFlow is read as a Boolean, with Boolean.FALSE supplied alongside it. The result
        // feeds both configurationLocal and SystemBarsEffect.
        boolean booleanValue = ((Boolean) g5.g_2.B(interactionSettings.darkModeFlow, Boolean.FALSE, null, startRestartGroup, 2).getValue()).booleanValue();
        // The pairs, in order: stringsLocal with modelContext, uiSettingsLocal with appPrefs,
        // themeLocal with resolutionPrefs, densityLocal with exportPrefs, fontLocal with the
        // navigation controller, usageLocal with usageTracker, snackbarHostLocal with the scaffold
        // state's b, and configurationLocal with the dark mode flag. EffectEditorContent reads
        // uiSettingsLocal and NavigationCallbackLambda reads stringsLocal.
        g5.g_2.a(new m1_2[]{stringsLocal.b(modelContext), uiSettingsLocal.b(interactionSettings), themeLocal.b(preferencesHolder.resolutionPrefs), densityLocal.b(preferencesHolder.exportPrefs), fontLocal.b(rememberNavController), usageLocal.b(viewModel.usageTracker), snackbarHostLocal.b(scaffoldState.b), configurationLocal.b(Boolean.valueOf(booleanValue))}, na.i_2.F(startRestartGroup, 1439445842, new SystemBarsEffect(booleanValue, scaffoldState, viewModel, rememberNavController, retainedModel, showWindowSystemBars, engineModel, i, 1)), startRestartGroup, 56);
        o1_2 endRestartGroup = startRestartGroup.t();
        // When t() returns a non-null group, its d gets a b2_2 holding both models, the flag after
        // defaulting, and the untouched i and i2.
        if (endRestartGroup != null) {
            endRestartGroup.d = new b2_2(retainedModel, engineModel, showWindowSystemBars, i, i2);
        }
    }

    public static final void EffectEditorContent(boolean z, EditorViewModel2 editorViewModel2, ShaderEngine shaderEngine, EditorViewModel editorViewModel, e0.i_2 composer, int i) {
        e0.x_2 startRestartGroup = (e0.x_2) composer;
        startRestartGroup.Y(596633464);
        b2.b_2 density = (b2.b_2) startRestartGroup.k(g1_2.e);
        ((Boolean) g5.g_2.B(editorViewModel2.repository.resolutionPrefs.licensedFlow, Boolean.FALSE, null, startRestartGroup, 2).getValue()).booleanValue();
        editorViewModel.getClass();
        startRestartGroup.X(-1704553905);
        // This is true only when menuMode's current value is PanelMode.Edit; any other mode, or
        // null, gives false.
        boolean isEditMode = g5.g_2.C(editorViewModel.menuMode, null, startRestartGroup, 1).getValue() == PanelMode.Edit;
        startRestartGroup.r(false);
        // Scaling and the showEffectTree flag come from the InteractionSettings read through
        // uiSettingsLocal, which ShowMainContent binds to preferencesHolder.appPrefs.
        float rememberGlobalScaling = ((InteractionSettings) startRestartGroup.k(uiSettingsLocal)).rememberGlobalScaling(startRestartGroup);
        LevelVisibilitySettings levelVisibilitySettings = ((InteractionSettings) startRestartGroup.k(uiSettingsLocal)).levelVisibility;
        boolean levelsVisible = ((Boolean) levelVisibilitySettings.showEffectTree.getValue(LevelVisibilitySettings.$$delegatedProperties[0])).booleanValue();
        h6.a_2.h(e5.a_2.y(p0.i_2.x, ((c0.m_2) startRestartGroup.k(c0.n_2.a_3)).u(), na.i_2.h), null, false, na.i_2.F(startRestartGroup, 564905570, new ToolSets(editorViewModel2, density, editorViewModel, z, shaderEngine, levelsVisible, isEditMode, rememberGlobalScaling)), startRestartGroup, 3072, 6);
        o1_2 endRestartGroup = startRestartGroup.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new y.i_2(z, editorViewModel2, shaderEngine, editorViewModel, i, 2);
        }
    }

    public static final androidx.datastore.core.DataStore getSettingsDataStore2(Context context) {
        n6.b_2.B(context, "<this>");
        // Index 0 is the "settingsDataStore" reference; index 1 would name the usage store
        // instead.
        ua.n_2 property = ShowMainContent[0];
        return (androidx.datastore.core.DataStore) settingsStoreName.a(context, property);
    }
}
