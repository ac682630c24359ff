// Stand-in for media3's DefaultTrackSelector (served only as an Android AAR on Google's Maven): it
// keeps the selection parameters that the app sets (which renderers are disabled); with no
// renderers here nothing else follows from them.
package androidx.media3.exoplayer.trackselection;

import android.content.Context;
import java.util.HashSet;
import java.util.Set;

public class DefaultTrackSelector extends TrackSelector {
    public static final class Parameters {
        private final Set<Integer> disabledRenderers;

        private Parameters(Set<Integer> disabledRenderers) {
            this.disabledRenderers = disabledRenderers;
        }

        public boolean getRendererDisabled(int rendererIndex) {
            return disabledRenderers.contains(rendererIndex);
        }

        public Builder buildUpon() {
            return new Builder(new HashSet<>(disabledRenderers));
        }

        public static final class Builder {
            private final Set<Integer> disabledRenderers;

            private Builder(Set<Integer> disabledRenderers) {
                this.disabledRenderers = disabledRenderers;
            }

            public Builder setRendererDisabled(int rendererIndex, boolean disabled) {
                if (disabled) disabledRenderers.add(rendererIndex);
                else disabledRenderers.remove(rendererIndex);
                return this;
            }

            public Parameters build() {
                return new Parameters(new HashSet<>(disabledRenderers));
            }
        }
    }

    private volatile Parameters parameters = new Parameters(new HashSet<>());

    public DefaultTrackSelector(Context context) {}

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }
}
