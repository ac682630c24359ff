/*
 * Loads each kind of Compose resource through the generated Res accessors inside Robolectric.
 * Strings, including a formatted one, must resolve; a vector drawable must render to a known
 * pixel; a webp must decode; a font must parse as bold. The bundled JSON scripts must also hold
 * the key paths that their readers walk.
 */
package com.zalvazo.notapp.resources

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.use
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.buy
import not.composeapp.generated.resources.home
import not.composeapp.generated.resources.kalameh_bold
import not.composeapp.generated.resources.payment_result_tracking_code
import not.composeapp.generated.resources.try_again
import org.jetbrains.compose.resources.decodeToImageBitmap
import org.jetbrains.compose.resources.getFontResourceBytes
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.getSystemResourceEnvironment
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.skia.Data
import org.jetbrains.skia.FontMgr
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The Compose resources load through Res from the class path inside Robolectric's sandbox. */
@RunWith(RobolectricTestRunner::class)
class ComposeResourcesTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun stringsComeFromTheCvrFile() = runBlocking {
        assertEquals("Try again", getString(Res.string.try_again))
        // The "42" argument fills the placeholder in the string.
        assertEquals("Tracking code: 42", getString(Res.string.payment_result_tracking_code, "42"))
        assertEquals("Buy", getString(Res.string.buy))
    }

    @Test
    fun drawablesRender() {
        // home.xml is a circle filled with #FF67E596; painterResource draws it at 24 px
        val pixels = ImageComposeScene(24, 24, Density(1f)) {
            // fillMaxSize stretches the painter over the whole 24×24 scene, so the centre pixel
            // (12, 12) falls inside the circle.
            Image(painterResource(Res.drawable.home), null, Modifier.fillMaxSize())
        }.use { it.render().peekPixels()!! }
        assertEquals(0xFF67E596.toInt(), pixels.getColor(12, 12))
        // Reads the file by its raw path, not through an accessor, then decodes it; a width of 64
        // shows the webp decoded.
        val webp = runBlocking { Res.readBytes("drawable/category_face.webp") }.decodeToImageBitmap()
        assertEquals(64, webp.width)
    }

    @Test
    fun fontsLoadAsTypefaces() {
        val bytes = runBlocking { getFontResourceBytes(getSystemResourceEnvironment(), Res.font.kalameh_bold) }
        // makeFromData gives null for bytes Skia cannot parse as a font, which the !! turns into a
        // failure.
        val typeface = FontMgr.default.makeFromData(Data.makeFromBytes(bytes))!!
        // 700 is the bold weight on the usual 100 to 900 scale.
        assertEquals(700, typeface.fontStyle.weight)
    }

    @Test
    fun scriptsAnswerTheKeyPathsTheirReadersLookUp() {
        // Reads the script as UTF-8 text; jsonObject throws if the top level is not an object.
        fun script(name: String) = Json.parseToJsonElement(
            runBlocking { Res.readBytes("files/scripts/$name") }.decodeToString()).jsonObject
        // as LoginScriptRepository.findElement and the readers' getStringList walk them
        fun JsonElement.at(path: String) = path.split('.').fold(this) { e, k -> (e as JsonObject)[k]!! }
        val lists = mapOf(
            "login_script_qzl.json" to "steps.otp.errors.wrong",
            "campaign_scripts_qzl.json" to "upload_video.errors.too_large",
            "event_scripts_qzl.json" to "join.errors.not_enough_coin",
            "profile_scripts_qzl.json" to "pending_instagram.ask",
            "tickets_scripts_qzl.json" to "select_category.ask",
            "invite_scripts_qzl.json" to "invite.errors.not_found",
        )
        // The file name is the assertion message, so a failure names its script; jsonArray throws
        // if the leaf is not an array.
        for ((name, path) in lists) assertTrue(name, script(name).at(path).jsonArray.isNotEmpty())
        val dialog = script("login_script_qzl.json").at("steps.splash.update_required_confirm").jsonObject
        // The dialog must have exactly these three keys. jsonPrimitive throws if any value is
        // nested, and each text must be non-blank.
        assertEquals(setOf("message", "confirm", "cancel"), dialog.keys)
        assertTrue(dialog.values.all { it.jsonPrimitive.content.isNotBlank() })
    }
}
