/*
 * Immutable value describing a video export: keyframes, target file, format, resolution, timing,
 * quality, looping, easing and a UI flag. The static bezier helpers compute an eased position from
 * a piecewise curve whose middle goes through g_2.e and whose two ends are scaled copies of 3x² −
 * 2x³. copy and the seven-argument constructor use bit masks to decide which fields keep an
 * existing or default value.
 */
package app.effects2;

import app.compose.ColumnLayout;
import animation.AnimationHelpers;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import intrinsics.Intrinsics;

public final class CreateVideoRequest {
    public final float duration;
    public final float easingFinish;
    public final float easingStart;
    public final File file;
    public final String format;
    public final boolean hideKeyframeSelector;
    public final List keyframes;
    public final boolean loopBack;
    public final float quality;
    public final int resolution;

    public CreateVideoRequest(List list, File file, String str, int i, float f, float f2, boolean z, float f3, float f4, boolean z2) {
        this.keyframes = list;
        this.file = file;
        this.format = str;
        this.resolution = i;
        this.duration = f;
        this.quality = f2;
        this.loopBack = z;
        this.easingStart = f3;
        this.easingFinish = f4;
        this.hideKeyframeSelector = z2;
    }

    /**
     * Normalises bezierValue so the curve runs from 0 at f6 = 0 to 1 at f6 = 1, computing (v(f6) −
     * v(0)) / (v(1) − v(0)). For example, v(0) = 0.2, v(1) = 0.8 and v(f6) = 0.5 give 0.5. If v(0)
     * equals v(1), the float division yields NaN or an infinity.
     */
    public static final float bezierProgress(float f, float f2, float f3, float f4, float f5, float f6) {
        float bezierValue = bezierValue(f, f2, f3, f4, f5, 0.0f);
        float bezierValue2 = bezierValue(f, f2, f3, f4, f5, 1.0f);
        return (bezierValue(f, f2, f3, f4, f5, f6) - bezierValue) / (bezierValue2 - bezierValue);
    }

    /**
     * Piecewise in f6, with breakpoints at f and f2. The arguments 6·(f4 − f4²) and 3f4² − 2f4³
     * are the slope and value of 3x² − 2x³ at f4.
     */
    public static final float bezierValue(float f, float f2, float f3, float f4, float f5, float f6) {
        float result;
        if (f6 < f) {
            float one = 1;
            float f7 = (one - f4) * f4;
            float start = androidx.activity.g_2.e(f, f4, (f4 - f4 * f4) * 6, (f7 + f4) * f4 + f7 * f4);
            // Maps f6 from [0, f] onto [0, f3]. At f6 = f this gives f3, the two curve terms
            // cancel, and the result equals start, so this branch meets the middle segment.
            float f8 = f6 * f3 / f;
            float f9 = (one - f8) * f8;
            float f10 = (one - f3) * f3;
            // Each bracketed group expands to 3x² − 2x³, evaluated once at f8 and once at f3.
            result = ((f9 + f8) * f8 + f9 * f8 - ((f10 + f3) * f3 + f10 * f3)) * f / f3 + start;
        } else if (f6 > f2) {
            float one = 1;
            float f7 = (one - f4) * f4;
            float end = androidx.activity.g_2.e(f2, f4, (f4 - f4 * f4) * 6, (f7 + f4) * f4 + f7 * f4);
            float f8 = one - f5;
            float f9 = one - f2;
            // Maps f6 from [f2, 1] onto [f5, 1]. At f6 = f2 this gives f5, the curve difference is
            // zero, and the result equals end.
            float f10 = (f6 - f2) * f8 / f9 + f5;
            float f11 = (one - f10) * f10;
            float f12 = f8 * f5;
            result = ((f11 + f10) * f10 + f11 * f10 - ((f12 + f5) * f5 + f12 * f5)) * f9 / f8 + end;
        } else {
            float f7 = (1 - f4) * f4;
            result = androidx.activity.g_2.e(f6, f4, (f4 - f4 * f4) * 6, (f7 + f4) * f4 + f7 * f4);
        }
        return result;
    }

    /**
     * Each set bit of i2 keeps the original's field instead of the argument: 1 keyframes, 2 file,
     * 8 resolution, 16 duration, 64 loopBack, 128 easingStart, 256 easingFinish. Bits 4, 32 and
     * 512 keep format, quality and hideKeyframeSelector.
     */
    public static CreateVideoRequest copy(CreateVideoRequest createVideoRequest, List arrayList, File file, int i, float f, boolean z, float f2, float f3, int i2) {
        boolean z2;
        List list = (i2 & 1) != 0 ? createVideoRequest.keyframes : arrayList;
        File file2 = (i2 & 2) != 0 ? createVideoRequest.file : file;
        String str = (i2 & 4) != 0 ? createVideoRequest.format : null;
        int i3 = (i2 & 8) != 0 ? createVideoRequest.resolution : i;
        float f4 = (i2 & 16) != 0 ? createVideoRequest.duration : f;
        float f5 = (i2 & 32) != 0 ? createVideoRequest.quality : 0.0f;
        boolean z3 = (i2 & 64) != 0 ? createVideoRequest.loopBack : z;
        float f6 = (i2 & 128) != 0 ? createVideoRequest.easingStart : f2;
        float f7 = (i2 & 256) != 0 ? createVideoRequest.easingFinish : f3;
        if ((i2 & 512) != 0) {
            z2 = createVideoRequest.hideKeyframeSelector;
        } else {
            z2 = false;
        }
        // Dereferences the source request, so a null request fails before anything is constructed.
        createVideoRequest.getClass();
        Intrinsics.checkNotNullParameter(list, "keyframes");
        Intrinsics.checkNotNullParameter(file2, "file");
        Intrinsics.checkNotNullParameter(str, "format");
        return new CreateVideoRequest(list, file2, str, i3, f4, f5, z3, f6, f7, z2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateVideoRequest)) {
            return false;
        }
        CreateVideoRequest createVideoRequest = (CreateVideoRequest) obj;
        // Float fields are compared with Float.compare, so NaN matches NaN while 0.0 and -0.0
        // differ.
        if (!Intrinsics.areEqual(this.keyframes, createVideoRequest.keyframes) || !Intrinsics.areEqual(this.file, createVideoRequest.file) || !Intrinsics.areEqual(this.format, createVideoRequest.format) || this.resolution != createVideoRequest.resolution || Float.compare(this.duration, createVideoRequest.duration) != 0 || Float.compare(this.quality, createVideoRequest.quality) != 0 || this.loopBack != createVideoRequest.loopBack || Float.compare(this.easingStart, createVideoRequest.easingStart) != 0 || Float.compare(this.easingFinish, createVideoRequest.easingFinish) != 0 || this.hideKeyframeSelector != createVideoRequest.hideKeyframeSelector) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.keyframes.hashCode() * 31;
        // Folds in every field that equals compares, starting from keyframes with multiplier 31.
        return (this.hideKeyframeSelector ? 1 : 0) + AnimationHelpers.hashCombineFloat(this.easingFinish, AnimationHelpers.hashCombineFloat(this.easingStart, ((this.loopBack ? 1 : 0) + AnimationHelpers.hashCombineFloat(this.quality, AnimationHelpers.hashCombineFloat(this.duration, ColumnLayout.hashCombineInt(this.resolution, (this.format.hashCode() + ((this.file.hashCode() + hashCode) * 31)) * 31, 31), 31), 31)) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CreateVideoRequest(keyframes=");
        sb.append(this.keyframes);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", format=");
        sb.append(this.format);
        sb.append(", resolution=");
        sb.append(this.resolution);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", quality=");
        sb.append(this.quality);
        sb.append(", loopBack=");
        sb.append(this.loopBack);
        sb.append(", easingStart=");
        sb.append(this.easingStart);
        sb.append(", easingFinish=");
        sb.append(this.easingFinish);
        sb.append(", hideKeyframeSelector=");
        return AnimationHelpers.appendBooleanAndChar(sb, this.hideKeyframeSelector, ')');
    }

    /**
     * Short form: bit 16 of i2 replaces duration with 4.0, and bit 512 forces hideKeyframeSelector
     * to false. Quality is always 95.0, loopBack is false, and both easing values are 0.
     */
    public CreateVideoRequest(List list, File file, String str, int i, float f, boolean z, int i2) {
        this(list, file, str, i, (i2 & 16) != 0 ? 4.0f : f, 95.0f, false, 0.0f, 0.0f, (i2 & 512) != 0 ? false : z);
    }
}
