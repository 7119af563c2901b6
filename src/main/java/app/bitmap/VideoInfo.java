/*
 * Holds a video's Uri, pixel size, duration, frame count and frame rate, and formats them into one
 * pipe-separated log line when invoked as an ActionCallback.
 */
package app.bitmap;

import android.net.Uri;

import app.ui2.AbstractLogMessage;

import app.callbacks.ActionCallback;

public final class VideoInfo extends AbstractLogMessage implements ActionCallback {
    public final Uri uri;
    public final int width;
    public final int height;
    public final long duration;
    public final long frames;
    public final double frameRate;

    public VideoInfo(Uri uri, int width, int height, long duration, long frames, double frameRate) {
        super(0);
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.frames = frames;
        this.frameRate = frameRate;
    }

    @Override
    public final Object invoke() {
        // The values use Java's default string forms: the double frame rate keeps a decimal, such
        // as 30.0, while width, height, duration and frames print as whole numbers.
        String info = ("getVideoInfo(" + this.uri + ") = resolution: " + this.width + " x " + this.height + " | duration: " + this.duration + " | frames: " + this.frames + " | frameRate: " + this.frameRate);
        return info;
    }

}
