// Stand-in for media3's VideoSize (served only as an Android AAR on Google's Maven): the size of
// the decoded video, in pixels.
package androidx.media3.common;

public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
