/*
 * Opens the stored URL through the Compose UriHandler when invoked; kind 0 and every other kind do
 * the same thing, and the call returns Unit.
 */
package com.zalvazo.notapp.features.wallet.presentation.buy.ui;

import androidx.compose.ui.platform.UriHandler;

import app.functions2.Invoke0;
import kotlin.Unit;

public final class OpenUriFunction implements Invoke0 {
    public final int kind;
    public final UriHandler uriHandler;
    public final String url;

    public OpenUriFunction(UriHandler uriHandler, String url, int kind) {
        this.kind = kind;
        this.uriHandler = uriHandler;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Anything openUri throws propagates to the caller, since nothing here catches it.
                this.uriHandler.openUri(this.url);
                break;
            default:
                this.uriHandler.openUri(this.url);
                break;
        }
        return Unit.INSTANCE;
    }
}
