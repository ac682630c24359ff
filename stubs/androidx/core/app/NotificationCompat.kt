// Stand-in for androidx.core's NotificationCompat (androidx.core is an Android AAR on Google's Maven):
// the builder and the two styles that the app uses, handing every call on to the platform's
// android.app.Notification.Builder, so the notifications it builds are real platform notifications.
package androidx.core.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build

open class NotificationCompat {
    class Builder(context: Context, channelId: String) {
        private val platform: Notification.Builder =
            if (Build.VERSION.SDK_INT >= 26) Notification.Builder(context, channelId)
            else @Suppress("DEPRECATION") Notification.Builder(context)

        fun setSmallIcon(icon: Int): Builder = apply { platform.setSmallIcon(icon) }

        fun setLargeIcon(icon: Bitmap?): Builder = apply { platform.setLargeIcon(icon) }

        fun setContentTitle(title: CharSequence?): Builder = apply { platform.setContentTitle(title) }

        fun setContentText(text: CharSequence?): Builder = apply { platform.setContentText(text) }

        fun setContentIntent(intent: PendingIntent?): Builder = apply { platform.setContentIntent(intent) }

        fun setStyle(style: Style?): Builder = apply { platform.setStyle(style?.platformStyle) }

        fun setAutoCancel(autoCancel: Boolean): Builder = apply { platform.setAutoCancel(autoCancel) }

        fun setOngoing(ongoing: Boolean): Builder = apply { platform.setOngoing(ongoing) }

        fun setOnlyAlertOnce(onlyAlertOnce: Boolean): Builder = apply { platform.setOnlyAlertOnce(onlyAlertOnce) }

        fun setProgress(max: Int, progress: Int, indeterminate: Boolean): Builder =
            apply { platform.setProgress(max, progress, indeterminate) }

        // Below API 26 these two act on the notification itself; from 26 the channel decides.
        @Suppress("DEPRECATION")
        fun setPriority(priority: Int): Builder = apply { platform.setPriority(priority) }

        @Suppress("DEPRECATION")
        fun setSound(sound: Uri?): Builder = apply { platform.setSound(sound) }

        fun build(): Notification = platform.build()
    }

    abstract class Style {
        internal abstract val platformStyle: Notification.Style
    }

    class BigTextStyle : Style() {
        override val platformStyle = Notification.BigTextStyle()

        fun bigText(text: CharSequence?): BigTextStyle = apply { platformStyle.bigText(text) }
    }

    class BigPictureStyle : Style() {
        override val platformStyle = Notification.BigPictureStyle()

        fun bigPicture(picture: Bitmap?): BigPictureStyle = apply { platformStyle.bigPicture(picture) }

        fun setSummaryText(text: CharSequence?): BigPictureStyle = apply { platformStyle.setSummaryText(text) }
    }

    companion object {
        // the platform's Notification.PRIORITY_HIGH
        const val PRIORITY_HIGH = 1
    }
}
