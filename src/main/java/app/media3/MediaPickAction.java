/*
 * Click handler that opens a picker through an activity result launcher. It asks for images when
 * kind is 0 and for videos with any other kind.
 */
package app.media3;

import androidx.activity.compose.ManagedActivityResultLauncher;

import app.functions2.Invoke0;

import kotlin.Unit;

public final class MediaPickAction implements Invoke0 {

    public final int kind;

    public final ManagedActivityResultLauncher launcher;


    public MediaPickAction(ManagedActivityResultLauncher launcher, int kind) {

        this.kind = kind;
        this.launcher = launcher;

    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                // The launcher's input is a one-element array holding a wildcard MIME type
                // pattern.
                launcher.launch(new String[]{"image/*"});
                break;
            default:
                launcher.launch(new String[]{"video/*"});
        }

        return Unit.INSTANCE;
    }
}
