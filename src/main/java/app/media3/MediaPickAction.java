package app.media3;

import androidx.activity.compose.ManagedActivityResultLauncher;

import app.functions2.Invoke0;

import kotlin.Unit;

public final class MediaPickAction implements Invoke0 {

    public final int kind;

    public final ManagedActivityResultLauncher mimeType;


    public MediaPickAction(ManagedActivityResultLauncher mimeType, int kind) {

        this.kind = kind;
        this.mimeType = mimeType;

    }

    @Override
    public final Object invoke() {

        // Only kind 0 asks for images. Every other kind launches with the video pattern.
        switch (kind) {
            case 0:
                mimeType.launch(new String[]{"image/*"});
                break;
            default:
                mimeType.launch(new String[]{"video/*"});
        }

        return Unit.INSTANCE;
    }
}
