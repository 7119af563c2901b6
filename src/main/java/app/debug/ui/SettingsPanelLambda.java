/*
 * Builds the rows of one of four settings sections, picked by the variant number given to the
 * constructor. A call arrives at the two-argument invoke, which casts its arguments to a composer
 * and an int of change flags and passes them to the typed invoke. That method reads each label
 * from the string source and binds the row to a flow from the preferences holder. It also passes
 * the shared DataStore and a PrefKeys key to each row. Variant 0 covers dark mode, parameter
 * grouping, UI scaling and gesture options, 1 the visibility switches, 2 the export image format,
 * and any other value the preview frame compute time.
 */
package app.debug.ui;

import java.util.Locale;
import java.util.Map;

import app.colorpicker.ChartUtils;

import app.compose.range.FloatRange;
import androidx.datastore.core.DataStore;

import app.kotlin.Flow;
import app.kotlin.Intrinsics;
import app.kotlin.SuspendFunction2;
import kotlin.Unit;

import app.media.ModelContext;

import app.preferences2.FlowPreference;
import app.preferences2.InteractionSettings;
import app.preferences2.LevelVisibilitySettings;
import app.preferences2.PrefKeys;
import app.preferences2.PreferencesHolder;

import app.ui2.AbstractLogMessage;

import app.util.MapUtils;

import compose.runtime.internal.Composer;
import compose.runtime.internal.ComposerImpl;

import expr.ColorPalette;

public final class SettingsPanelLambda extends AbstractLogMessage implements SuspendFunction2 {
  /**
   * Selects the section that is drawn: 0, 1 and 2 each name a section, and every other value falls
   * to the default branch.
   */
  public final int variant;
  /**
   * Passed unchanged to every row, together with that row's own PrefKeys key.
   */
  public final DataStore changed;
  public final PreferencesHolder preferences;
  /**
   * Source of every label and secondary text, looked up by key name.
   */
  public final ModelContext strings;

  public SettingsPanelLambda(
      ModelContext strings, PreferencesHolder preferences, DataStore changed, int i) {
    // The 2 given to the superclass matches the two arguments the generic invoke takes.
    super(2);
    this.variant = i;
    this.strings = strings;
    this.preferences = preferences;
    this.changed = changed;
  }

  /**
   * Every branch does the same cast-and-forward, so variant only matters in the typed invoke. A
   * first argument that is not a Composer, or a second that is not a Number, throws
   * ClassCastException; otherwise the result is always Unit.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.variant) {
      case 0:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit;
      case 1:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit;
      case 2:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit;
      default:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit;
    }
  }

  /**
   * flags carries the caller's change bits; they are only used for the skip check at the start of
   * each branch.
   */
  public final void invoke(Composer composer, int flags) {
    int variant = this.variant;
    PreferencesHolder preferences = this.preferences;
    ModelContext strings = this.strings;
    switch (variant) {
      case 0:
        {
          // With mask 11 the test keeps bits 0, 1 and 3, so it passes when only bit 1 is set,
          // which Compose's change-flag convention reads as unchanged input. If the composer is
          // also skipping, the earlier output is kept and no rows are emitted. For example, flags
          // 2 or 6 can skip, while 3 or 8 always draws.
          if ((flags & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return;
            }
          }
          // Dark-mode switch; it is the only row in this section that is given a secondary
          // description.
          ChartUtils.showFlagLabel(
              strings.getString("settings_dark_mode"),
              strings.getString("settings_dark_mode_more"),
              preferences.appPrefs.darkModeFlow,
              this.changed,
              PrefKeys.darkMode,
              composer,
              37376,
              0);
          // Choice row for the initial parameter group, with two entries stored as lower-case
          // "main" and "all" and shown upper-case.
          String paramGroupLabel = strings.getString("settings_param_group_init");
          InteractionSettings appPrefs = preferences.appPrefs;
          FlowPreference paramGroupInit = appPrefs.paramGroupInit;
          Flow[] options = new Flow[2];
          Map colorsByName = ColorPalette.colorsByName;
          // Locale.ROOT makes the upper-casing independent of the device language, so "main"
          // always becomes "MAIN".
          Locale locale = Locale.ROOT;
          String mainLabel = "main".toUpperCase(locale);
          // Throws if the upper-cased result were null; the message text is what the check
          // reports.
          Intrinsics.checkNotNullExpressionValue(mainLabel, "this as java.lang.String).toUpperCase(Locale.ROOT)");
          // Each Flow pairs the stored value with its shown label; mapOfPairs below turns the
          // array into the choice map.
          options[0] = new Flow("main", mainLabel);
          String allLabel = "all".toUpperCase(locale);
          Intrinsics.checkNotNullExpressionValue(allLabel, "this as java.lang.String).toUpperCase(Locale.ROOT)");
          options[1] = new Flow("all", allLabel);
          ChartUtils.showChoiceField(
              paramGroupLabel,
              null,
              paramGroupInit,
              MapUtils.mapOfPairs(options),
              this.changed,
              PrefKeys.paramGroupInit,
              composer,
              299520,
              2);
          // UI scale slider, limited to the range 0.5 to 2.0.
          ChartUtils.showSliderField(
              strings.getString("settings_ui_scaling"),
              appPrefs.globalScalingFlow,
              new FloatRange(0.5F, 2.0F),
              14,
              this.changed,
              PrefKeys.globalScaling,
              composer,
              298048,
              0);
          // Dividers split the section into the parameter gesture rows, the canvas gesture rows
          // and then the fling threshold.
          ChartUtils.showDivider(composer, 0);
          // Three parameter gesture switches: fling, two-finger rotation and two-finger
          // translation. Each is tied to its own appPrefs flow and PrefKeys key.
          ChartUtils.showFlagLabel(
              strings.getString("settings_fling_parameters"),
              null,
              appPrefs.parametersCanBeFlung,
              this.changed,
              PrefKeys.parametersCanBeFlung,
              composer,
              37376,
              2);
          ChartUtils.showFlagLabel(
              strings.getString("settings_parameter_2finger_rotation"),
              null,
              appPrefs.parameter2FingerRotation,
              this.changed,
              PrefKeys.twoFingerParameterRotation,
              composer,
              37376,
              2);
          ChartUtils.showFlagLabel(
              strings.getString("settings_parameter_2finger_translation"),
              null,
              appPrefs.parameter2FingerTranslation,
              this.changed,
              PrefKeys.twoFingerParameterTranslation,
              composer,
              37376,
              2);
          ChartUtils.showDivider(composer, 0);
          // The same three switches for the canvas. Keep each flow matched with its key, or a row
          // would show one setting while writing under another key.
          ChartUtils.showFlagLabel(
              strings.getString("settings_fling_canvas"),
              null,
              appPrefs.canvasCanBeFlung,
              this.changed,
              PrefKeys.canvasCanBeFlung,
              composer,
              37376,
              2);
          ChartUtils.showFlagLabel(
              strings.getString("settings_canvas_2finger_rotation"),
              null,
              appPrefs.canvas2FingerRotation,
              this.changed,
              PrefKeys.twoFingerCanvasRotation,
              composer,
              37376,
              2);
          ChartUtils.showFlagLabel(
              strings.getString("settings_canvas_2finger_translation"),
              null,
              appPrefs.canvas2FingerTranslation,
              this.changed,
              PrefKeys.twoFingerCanvasTranslation,
              composer,
              37376,
              2);
          ChartUtils.showDivider(composer, 0);
          // Fling threshold slider, limited to the range 0.0 to 0.2.
          ChartUtils.showSliderField(
              strings.getString("settings_fling_threshold"),
              appPrefs.flingThreshold,
              new FloatRange(0.0F, 0.2F),
              0,
              this.changed,
              PrefKeys.flingThreshold,
              composer,
              298048,
              0);
          return;
        }
      case 1:
        {
          // Same skip check as in case 0.
          if ((flags & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
              composerImpl.skipToGroupEnd();
              return;
            }
          }
          // Five visibility switches, each with a label and a longer description. All of their
          // flows come from the same appPrefs.levelVisibility object, whether reached directly or
          // through the locals below.
          ChartUtils.showFlagLabel(
              strings.getString("settings_show_all_parameters"),
              strings.getString("settings_show_all_parameters_more"),
              preferences.appPrefs.levelVisibility.showAllParameters,
              this.changed,
              PrefKeys.showAllParameters,
              composer,
              37376,
              0);
          String effectTreeLabel = strings.getString("settings_show_effect_tree");
          String effectTreeMore = strings.getString("settings_show_effect_tree_more");
          InteractionSettings appPrefs = preferences.appPrefs;
          ChartUtils.showFlagLabel(
              effectTreeLabel,
              effectTreeMore,
              appPrefs.levelVisibility.showEffectTree,
              this.changed,
              PrefKeys.showEffectTree,
              composer,
              37376,
              0);
          String bookmarksLabel = strings.getString("settings_show_bookmarks");
          String bookmarksMore = strings.getString("settings_show_bookmarks_more");
          LevelVisibilitySettings levelVisibility = appPrefs.levelVisibility;
          ChartUtils.showFlagLabel(
              bookmarksLabel,
              bookmarksMore,
              levelVisibility.showBookmarks,
              this.changed,
              PrefKeys.showBookmarks,
              composer,
              37376,
              0);
          ChartUtils.showFlagLabel(
              strings.getString("settings_show_modifiers"),
              strings.getString("settings_show_modifiers_more"),
              levelVisibility.showModifiers,
              this.changed,
              PrefKeys.showModifiers,
              composer,
              37376,
              0);
          ChartUtils.showFlagLabel(
              strings.getString("settings_show_parameter_mapping"),
              strings.getString("settings_show_parameter_mapping_more"),
              levelVisibility.showParameterMappingFlow,
              this.changed,
              PrefKeys.showParameterMapping,
              composer,
              37376,
              0);
          return;
        }
      case 2:
        if ((flags & 11) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
          }
        }
        // Export format choice. The stored value and the shown label are the same string, "JPEG"
        // or "PNG", and its flow comes from exportPrefs rather than appPrefs.
        ChartUtils.showChoiceField(
            strings.getString("settings_export_image_format"),
            null,
            preferences.exportPrefs.imageFormatState,
            MapUtils.mapOfPairs(
                new Flow("JPEG", "JPEG"),
                new Flow("PNG", "PNG")),
            this.changed,
            PrefKeys.imageFormat,
            composer,
            299520,
            2);
        return;
      default:
        if ((flags & 11) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
          }
        }
        // Preview frame compute time slider over the range 1.0 to 50.0, bound to
        // licensePrefs.targetFramePeriod. Every variant other than 0, 1 and 2 lands here.
        ChartUtils.showSliderField(
            strings.getString("settings_engine_preview_frame_compute_time"),
            preferences.licensePrefs.targetFramePeriod,
            new FloatRange(1.0F, 50.0F),
            0,
            this.changed,
            PrefKeys.targetPreviewFrameComputeTime,
            composer,
            298048,
            0);
        return;
    }
  }
}
