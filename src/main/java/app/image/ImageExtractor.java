/*
 * Adapts one FormatParser chosen at construction and forwards attach, seek, probe, read and
 * release to it. The first constructor builds a NotingCategoryEffect for PNG or BMP from its kind
 * argument. The second fixes kind at 2 and picks a JPEG NotingCategoryEffect or a
 * DefaultImageParser from a flag bit. Each method switches on kind, but only release behaves
 * differently for kinds 0 and 1: it skips the delegate.
 */
package app.image;

import codec.FormatParser;
import codec.NotingCategoryEffect;
import codec.PressedAnimationStep;
import codec.ReleasedAnimationStep;
import codec.TimelineStep;

import imaging.DefaultImageParser;

import java.io.IOException;

public final class ImageExtractor implements FormatParser {
    /**
     * Stored as given by the first constructor, so any value other than 0 or 1 falls into the
     * default branch of every switch.
     */
    public final int kind;
    public final FormatParser delegate;

    // Kind 1 reads PNG, any other kind reads BMP.
    public ImageExtractor(int kind, byte unused) {
        this.kind = kind;
        // Kind 0 and kind 3 both get the BMP delegate, but only kind 3 later has release forwarded
        // to it.
        switch (kind) {
            case 1:
                delegate = new NotingCategoryEffect(35152, 2, "image/png");
                return;
            default:
                delegate = new NotingCategoryEffect(16973, 2, "image/bmp");
                return;
        }
    }

    // Bit 0 of the flags picks the single-sample JPEG reader over the default parser.
    public ImageExtractor(int flags) {
        kind = 2;
        // Flags 1 or 3 select JPEG, while 0 or 2 select DefaultImageParser.
        if ((flags & 1) != 0) {
            delegate = new NotingCategoryEffect(65496, 2, "image/jpeg");
        } else {
            delegate = new DefaultImageParser();
        }
    }

    private void noopD() {
    }

    private void noopE() {
    }

    @Override
    public void attach(ReleasedAnimationStep value) {
        switch (kind) {
            case 0:
                ((NotingCategoryEffect) delegate).attach(value);
                break;
            case 1:
                ((NotingCategoryEffect) delegate).attach(value);
                break;
            default:
                delegate.attach(value);
                break;
        }
    }

    @Override
    public void seek(long position, long timestamp) {
        switch (kind) {
            case 0:
                ((NotingCategoryEffect) delegate).seek(position, timestamp);
                break;
            case 1:
                ((NotingCategoryEffect) delegate).seek(position, timestamp);
                break;
            default:
                delegate.seek(position, timestamp);
                break;
        }
    }

    @Override
    public boolean probe(PressedAnimationStep request) {
        switch (kind) {
            case 0:
                return ((NotingCategoryEffect) delegate).probe(request);
            case 1:
                return ((NotingCategoryEffect) delegate).probe(request);
            default:
                return delegate.probe(request);
        }
    }

    @Override
    public int read(PressedAnimationStep request, TimelineStep result) throws IOException {
        switch (kind) {
            case 0:
                return ((NotingCategoryEffect) delegate).read(request, result);
            case 1:
                return ((NotingCategoryEffect) delegate).read(request, result);
            default:
                return delegate.read(request, result);
        }
    }

    @Override
    public void release() {
        // Kinds 0 and 1 return without calling the delegate's release; every other kind does call
        // it, including each instance built by the int-flag constructor.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                delegate.release();
                break;
        }
    }
}
