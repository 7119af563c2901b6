package app.animation;

import androidx.compose.runtime.saveable.SaveableStateHolder;

/** Stand-in (stubs/) for runtime-saveable's SaveableStateHolder under a made-up name; render is its SaveableStateProvider. */
public interface AnimationRenderer extends SaveableStateHolder {
    default void render(Object key, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        SaveableStateProvider(key, content, composer, changed);
    }
}
