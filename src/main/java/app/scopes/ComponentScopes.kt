package app.scopes

import android.content.Context
import com.zalvazo.notapp.core.video.VideoTaskFinder
import java.io.File
import java.security.MessageDigest
import java.util.Base64

/** Process-wide holders that code reaches without Koin: the application [context], set by MyApp. */
object ComponentScopes {
    lateinit var context: Context

    /**
     * The app's 11-character hash as SMS retriever messages carry it: SHA-256 of the package name, a
     * space and the signing certificate as hex, first 9 bytes in unpadded Base64.
     */
    @JvmStatic
    fun hash(packageName: String, signature: ByteArray): String {
        val appInfo = packageName + " " + signature.joinToString("") { "%02x".format(it) }
        val digest = MessageDigest.getInstance("SHA-256").digest(appInfo.toByteArray(Charsets.UTF_8))
        return Base64.getEncoder().withoutPadding().encodeToString(digest.copyOfRange(0, 9)).substring(0, 11)
    }

    /** Deletes the cached upload tasks of the campaign (cache/video_tasks/{id} whose manifest names it). */
    fun clearCache(campaignId: Long) {
        File(context.cacheDir, "video_tasks").listFiles()?.forEach { dir ->
            val manifest = File(dir, "manifest.json").takeIf { it.exists() }?.readText() ?: return@forEach
            val id = VideoTaskFinder.CAMPAIGN_ID_PATTERN.find(manifest)?.groupValues?.get(1)?.toLongOrNull()
            if (id == campaignId) dir.deleteRecursively()
        }
    }
}
