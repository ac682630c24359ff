/*
 * Turns image URLs into Android bitmaps through a Coil image loader and keeps a logger tagged
 * Notification. The loader is created on first use and then serves every later load. It is built
 * from the shared PlatformContext, not from the stored Android context. Loading blocks the calling
 * thread until the request completes.
 */
package com.zalvazo.notapp.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.di.AppComponents;

import coil3.Image;
import coil3.ImageLoader;
import coil3.ImageLoaders;
import coil3.ImageLoadersKt;
import coil3.Image_nonAndroidKt;
import coil3.PlatformContext;
import coil3.request.ImageRequest;
import coil3.request.ImageResult;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.skia.EncodedImageFormat;

import app.logging.LogConfig;
import app.logging.DefaultTaggedLogConfig;
import app.logging.TaggedLogConfig;

public final class PushManager {
    public static final PushManagerCompanion Companion = new PushManagerCompanion();

    public final Context context;

    public final Lazy<ImageLoader> lazyHandler;

    public final TaggedLogConfig notificationLogger;

    public PushManager(Context context) {
        this.context = context;
        DefaultTaggedLogConfig defaultLogger = AppComponents.DefaultLogger;
        // Reuses the default logger's configuration but adds its own tag, so these logs can be
        // filtered apart.
        this.notificationLogger = new TaggedLogConfig((LogConfig) defaultLogger.getConfig(), "Notification");
        // Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still
        // build only one loader.
        this.lazyHandler = LazyKt.lazy(() -> ImageLoadersKt.ImageLoader(PlatformContext.INSTANCE));
    }

    /**
     * Loads the image at url with the push image loader; null when it can't be loaded. Coil on
     * this build decodes to a Skia bitmap, which is handed over to Android as PNG bytes.
     */
    public Bitmap loadBitmap(String url) {
        ImageResult result = ImageLoaders.executeBlocking(lazyHandler.getValue(), new ImageRequest.Builder(PlatformContext.INSTANCE).data(url).build());
        Image image = result.getImage();
        // A result with no image returns null before any Skia conversion is attempted.
        if (image == null) return null;
        byte[] png = org.jetbrains.skia.Image.Companion.makeFromBitmap(Image_nonAndroidKt.toBitmap(image)).encodeToData(EncodedImageFormat.PNG, 100, 6).getBytes();
        // BitmapFactory decodes the PNG bytes into an Android Bitmap, so the caller never handles
        // Skia types.
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
