// Stand-in for media3's MediaItem (served only as an Android AAR on Google's Maven): what a player
// is to play, a URI and, when known, its MIME type.
package androidx.media3.common;

import android.net.Uri;
import androidx.annotation.Nullable;

public final class MediaItem {
    public static final class LocalConfiguration {
        public final Uri uri;
        @Nullable public final String mimeType;

        LocalConfiguration(Uri uri, @Nullable String mimeType) {
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }

    public static final class Builder {
        @Nullable private Uri uri;
        @Nullable private String mimeType;

        public Builder setUri(@Nullable String uri) {
            this.uri = uri == null ? null : Uri.parse(uri);
            return this;
        }

        public Builder setMimeType(@Nullable String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri == null ? null : new LocalConfiguration(uri, mimeType));
        }
    }

    @Nullable public final LocalConfiguration localConfiguration;

    private MediaItem(@Nullable LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }
}
