package app.video2;

/** A video that the editor reads, with what its metadata tells (info); the video log prints it. */
public final class VideoSource {
    public final VideoInfo info;

    public VideoSource(VideoInfo info) {
        this.info = info;
    }
}
