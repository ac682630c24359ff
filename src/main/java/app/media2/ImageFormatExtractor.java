/*
 * One extractor class serves three image container formats, chosen by an int variant given at
 * construction. The constructor builds a four-byte scratch buffer and a NotingCategoryEffect
 * tagged with the format's MIME type. sniff uses the buffer to test the stream header. init, read
 * and seek forward to the format object unchanged, and release does nothing.
 */
package app.media2;

import codec.FormatExtractor;
import codec.GridMeasurePolicy;
import codec.NotingCategoryEffect;
import codec.PressedAnimationStep;
import codec.ReleasedAnimationStep;
import codec.TimelineStep;

import buffers.ClickHandlerLambda;

public final class ImageFormatExtractor implements FormatExtractor {
    /**
     * Drives two switches. The constructor maps 1 to HEIF, 2 to WebP and every other value to
     * AVIF. sniff gives 0 and 1 each a skip-then-two-words check, with different second constants,
     * and sends every other value to the default branch.
     */
    public final int variant;
    /**
     * Scratch space reused by every sniff call. reset(4) comes before each peek so that
     * readUnsignedInt starts again at byte 0.
     */
    public final ClickHandlerLambda buffer;
    public final NotingCategoryEffect format;

    public ImageFormatExtractor(int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.buffer = new ClickHandlerLambda(4);
                // The two -1 arguments are passed unchanged for every variant; only the MIME
                // string differs.
                this.format = new NotingCategoryEffect(-1, -1, "image/heif");
                return;
            case 2:
                this.buffer = new ClickHandlerLambda(4);
                this.format = new NotingCategoryEffect(-1, -1, "image/webp");
                return;
            default:
                this.buffer = new ClickHandlerLambda(4);
                this.format = new NotingCategoryEffect(-1, -1, "image/avif");
                return;
        }
    }

    private final void clearBuffer() {
    }

    private final void clearFormat() {
    }

    private final void clearState() {
    }

    @Override
    public final void init(ReleasedAnimationStep releasedAnimationStep) {
        // Each branch makes the same call, so the variant does not change init.
        switch (this.variant) {
            case 0:
                this.format.init(releasedAnimationStep);
                break;
            case 1:
                this.format.init(releasedAnimationStep);
                break;
            default:
                this.format.init(releasedAnimationStep);
                break;
        }
    }

    // Peeks two 4-byte header words and compares them with the signature of this variant's format.
    @Override
    public final boolean sniff(PressedAnimationStep pressedAnimationStep) {
        switch (this.variant) {
            case 0: {
                // The input must be a GridMeasurePolicy; any other PressedAnimationStep fails this
                // cast.
                GridMeasurePolicy gridMeasurePolicy = (GridMeasurePolicy) pressedAnimationStep;
                boolean z = false;
                // Skipping four bytes first means the two words compared are stream bytes 4–7 and
                // then 8–11. The second word is peeked only when the first one matches.
                gridMeasurePolicy.advancePeek(4, false);
                ClickHandlerLambda clickHandlerLambda = this.buffer;
                clickHandlerLambda.reset(4);
                gridMeasurePolicy.peekFully(clickHandlerLambda.data, 0, 4, false);
                if (clickHandlerLambda.readUnsignedInt() == 1718909296) {
                    clickHandlerLambda.reset(4);
                    gridMeasurePolicy.peekFully(clickHandlerLambda.data, 0, 4, false);
                    if (clickHandlerLambda.readUnsignedInt() == 1635150182) {
                        z = true;
                    }
                }
                return z;
            }
            case 1: {
                GridMeasurePolicy gridMeasurePolicy = (GridMeasurePolicy) pressedAnimationStep;
                boolean z = false;
                // Same layout as variant 0: skip bytes 0–3, check the first word, then compare
                // bytes 8–11 with a different constant.
                gridMeasurePolicy.advancePeek(4, false);
                ClickHandlerLambda clickHandlerLambda = this.buffer;
                clickHandlerLambda.reset(4);
                gridMeasurePolicy.peekFully(clickHandlerLambda.data, 0, 4, false);
                if (clickHandlerLambda.readUnsignedInt() == 1718909296) {
                    clickHandlerLambda.reset(4);
                    gridMeasurePolicy.peekFully(clickHandlerLambda.data, 0, 4, false);
                    if (clickHandlerLambda.readUnsignedInt() == 1751476579) {
                        z = true;
                    }
                }
                return z;
            }
            default: {
                ClickHandlerLambda clickHandlerLambda = this.buffer;
                clickHandlerLambda.reset(4);
                byte[] data = clickHandlerLambda.data;
                GridMeasurePolicy gridMeasurePolicy = (GridMeasurePolicy) pressedAnimationStep;
                boolean z = false;
                // The default branch reverses the order. It checks bytes 0–3 at once, then skips
                // 4–7 and compares 8–11, returning true only when both words match.
                gridMeasurePolicy.peekFully(data, 0, 4, false);
                if (clickHandlerLambda.readUnsignedInt() == 1380533830L) {
                    gridMeasurePolicy.advancePeek(4, false);
                    clickHandlerLambda.reset(4);
                    gridMeasurePolicy.peekFully(clickHandlerLambda.data, 0, 4, false);
                    if (clickHandlerLambda.readUnsignedInt() == 1464156752L) {
                        z = true;
                    }
                }
                return z;
            }
        }
    }

    @Override
    public final int read(PressedAnimationStep pressedAnimationStep, TimelineStep timelineStep) {
        switch (this.variant) {
            case 0:
                // The format's return value is passed back unchanged whatever the variant.
                return this.format.read(pressedAnimationStep, timelineStep);
            case 1:
                return this.format.read(pressedAnimationStep, timelineStep);
            default:
                return this.format.read(pressedAnimationStep, timelineStep);
        }
    }

    @Override
    public final void release() {
        // No branch frees anything; the buffer and the format object live as long as this
        // extractor.
        switch (this.variant) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void seek(long j, long j2) {
        // Both positions go to the format unchanged.
        switch (this.variant) {
            case 0:
                this.format.seek(j, j2);
                break;
            case 1:
                this.format.seek(j, j2);
                break;
            default:
                this.format.seek(j, j2);
                break;
        }
    }
}
