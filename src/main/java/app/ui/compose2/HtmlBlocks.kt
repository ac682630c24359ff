/*
 * Turns an HTML string into a flat list of heading, paragraph and list blocks and draws them as a
 * Compose column. HtmlTextBlock feeds the HTML to a streaming ksoup parser whose open-tag, text
 * and close-tag callbacks share local buffers and flags. Close tags and one final pass call the
 * flush helpers, which trim and entity-decode the collected text, add a finished block and clear
 * the buffer they read. Parsing runs inside remember keyed on the html, so only a new string
 * reparses. The Ref overloads run the same flushes and then reset the open state they were passed
 * by reference.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.theme2.appColors

import com.mohamedrejeb.ksoup.entities.KsoupEntities
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlHandler
import com.mohamedrejeb.ksoup.html.parser.KsoupHtmlParser

import kotlin.jvm.internal.Ref

/**
 * The level comes from the tag name, so the parser only yields 1 to 3; rendering gives every level
 * the same style.
 */
data class Heading(val level: Int, val text: String) : Marker
/**
 * Text is already trimmed, non-empty and entity-decoded when the block is built.
 */
data class Paragraph(val text: String) : Marker
/**
 * Each item is the trimmed, decoded, non-empty text of one li.
 */
data class UnorderedList(val items: List<String>) : Marker
data class OrderedList(val items: List<String>) : Marker

@Composable
fun HtmlTextBlock(
    html: String,
    modifier: Modifier = Modifier,
    color: Color? = null
) {
    // Keyed on html, so recomposition reuses the parsed blocks and the parse reruns only when the
    // string changes.
    val blocks = remember(html) {
        val parsed = mutableListOf<Marker>()
        val paragraphBuffer = StringBuilder()

        var headingLevel: Int? = null
        val headingBuffer = StringBuilder()

        var listType: String? = null  // "ul" or "ol"
        val listItems = mutableListOf<String>()
        // Null means the parser is outside any li; an empty string means an li is open but has no
        // text yet, which is what routes text here in onText.
        var currentLiBuffer: String? = null
        // Nesting depth of <script> and <style> tags
        var scriptDepth = 0
        var styleDepth = 0

        // The callbacks below run in document order and mutate the locals above, so state set by
        // one tag decides where later text goes.
        val parser = KsoupHtmlParser(
            handler = KsoupHtmlHandler.Builder()
                .onOpenTag { name, _, _ ->
                    when (name.lowercase()) {
                        "p", "br", "strong", "em" -> {
                            // Inline strong and em also end the current paragraph, so "Hello
                            // <strong>world</strong> there" becomes three paragraphs: "Hello",
                            // "world" and "there".
                            flushParagraph(paragraphBuffer, parsed)
                        }

                        "h1", "h2", "h3" -> {
                            flushParagraph(paragraphBuffer, parsed)
                            // The level is the tag's last character, so "h2" gives 2.
                            headingLevel = name.last().digitToInt()
                            headingBuffer.clear()
                        }

                        "ul", "ol" -> {
                            flushParagraph(paragraphBuffer, parsed)
                            listType = name.lowercase()
                            // Opening a list drops items collected so far without emitting them.
                            listItems.clear()
                        }

                        "li" -> {
                            currentLiBuffer = ""
                        }

                        "script" -> {
                            scriptDepth++
                        }

                        "style" -> {
                            styleDepth++
                        }
                    }
                }
                .onText { text ->
                    when {
                        // Branch order sets priority: script and style text is hidden first, then
                        // li text wins over heading text, which wins over plain paragraph text.
                        scriptDepth > 0 || styleDepth > 0 -> {
                            // Ignore raw text inside <script> or <style>
                        }

                        currentLiBuffer != null -> {
                            currentLiBuffer = (currentLiBuffer ?: "") + text
                        }

                        headingLevel != null -> {
                            headingBuffer.append(text)
                        }

                        // With a list open but no li, text such as whitespace between items is
                        // dropped rather than leaking into a paragraph.
                        listType != null -> {
                            // list-related text is ignored directly
                        }

                        else -> {
                            paragraphBuffer.append(text)
                        }
                    }
                }
                .onCloseTag { name, _ ->
                    when (name.lowercase()) {
                        "p", "br", "strong", "em" -> {
                            flushParagraph(paragraphBuffer, parsed)
                        }

                        "h1", "h2", "h3" -> {
                            // headingLevel is a plain Int? here, so this resolves to the private
                            // overload.
                            flushHeading(headingLevel, headingBuffer, parsed)
                            headingLevel = null
                        }

                        "li" -> {
                            // An li whose text trims to nothing adds no item; otherwise the
                            // trimmed text is entity-decoded first.
                            currentLiBuffer?.trim()
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { listItems.add(KsoupEntities.decodeHtml(it)) }
                            currentLiBuffer = null
                        }

                        "ul", "ol" -> {
                            flushList(listType, listItems, parsed,)
                            listType = null
                            // Clears any li left open so later text is not appended to an item.
                            currentLiBuffer = null
                        }

                        "script" -> {
                            // The guard keeps a stray close tag from driving the depth negative,
                            // which would stop a later script from hiding its text.
                            if (scriptDepth > 0) scriptDepth--
                        }

                        "style" -> {
                            if (styleDepth > 0) styleDepth--
                        }
                    }
                }
                .build()
        )

        // end() follows write() so the parser finishes all input before the leftover buffers below
        // are checked.
        parser.write(html)
        parser.end()

        // flush any remaining content
        if (paragraphBuffer.isNotEmpty()) flushParagraph(paragraphBuffer, parsed)
        // A heading is flushed here only when its close tag never came, leaving headingLevel set.
        headingLevel?.let { if (headingBuffer.isNotEmpty()) flushHeading(it, headingBuffer, parsed) }
        // Items from a list whose close tag never came are emitted using the list type still set;
        // with no type set, flushList adds nothing and just clears them.
        if (listItems.isNotEmpty()) flushList(listType, listItems, parsed,)

        parsed
    }

    val textColor = MaterialTheme.colorScheme.onBackground
    // The color argument only changes bullets and numbers; block text always uses onBackground.
    val bulletsColor = color ?: MaterialTheme.appColors.listMarker

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        blocks.forEach { block ->
            when (block) {
                is Heading -> {
                    Text(
                        text = block.text,
                        color = textColor,
                        style = MaterialTheme.typography.titleSmall,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Every block, including the last, is followed by an 8dp spacer.
                    Spacer(Modifier.height(8.dp))
                }

                is Paragraph -> {
                    Text(
                        text = block.text,
                        color = textColor,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(Modifier.height(8.dp))
                }

                is UnorderedList -> {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        block.items.forEach { item ->
                            Row(verticalAlignment = Alignment.Top) {
                                Text(
                                    text = "•",
                                    modifier = Modifier.padding(end = 8.dp),
                                    color = bulletsColor,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                // weight(1f) gives the item the width left after the marker, so
                                // long items wrap under themselves and not under the bullet.
                                Text(
                                    text = item,
                                    modifier = Modifier.weight(1f),
                                    color = textColor,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                }

                is OrderedList -> {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        block.items.forEachIndexed { index, item ->
                            Row(verticalAlignment = Alignment.Top) {
                                Text(
                                    text = "${index + 1}.",
                                    modifier = Modifier.padding(end = 8.dp),
                                    color = bulletsColor,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Text(
                                    text = item,
                                    modifier = Modifier.weight(1f),
                                    color = textColor,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }
}


/**
 * Trims before decoding, adds a Paragraph only if text remains, and always clears the buffer, so
 * calling it on an empty buffer is harmless.
 */
internal fun flushParagraph(
    paragraphBuffer: StringBuilder,
    blocks: MutableList<in Marker>
) {
    val clean = paragraphBuffer.toString().trim()
    if (clean.isNotEmpty()) blocks.add(Paragraph(KsoupEntities.decodeHtml(clean)))
    paragraphBuffer.clear()
}

private fun flushHeading(
    level: Int?,
    headingBuffer: StringBuilder,
    blocks: MutableList<in Marker>
) {
    // A null level adds nothing, but the buffer is still cleared below.
    level?.let {
        val clean = headingBuffer.toString().trim()
        if (clean.isNotEmpty()) blocks.add(Heading(it, KsoupEntities.decodeHtml(clean)))
    }
    headingBuffer.clear()
}

private fun flushList(
    listType: String?,
    listItems: MutableList<String>,
    blocks: MutableList<in Marker>,
) {
    // Only the exact types "ul" and "ol" produce a block; any other type only clears the items.
    if (listType == "ul" && listItems.isNotEmpty()) {
        // toList copies the items, so clearing listItems below does not empty the block just
        // added.
        blocks.add(UnorderedList(listItems.toList()))
    }
    if (listType == "ol" && listItems.isNotEmpty()) {
        blocks.add(OrderedList(listItems.toList()))
    }
    listItems.clear()
}

// The tag handlers' forms (StartTagHandler, EndTagHandler): after the flush they clear what was
// open, as the parse above does after a heading's or a list's close tag.
internal fun flushHeading(
    level: Ref.ObjectRef<Int?>,
    headingBuffer: StringBuilder,
    blocks: MutableList<in Marker>
) {
    // Reads the level from the ref and delegates, then clears it so the heading is no longer open.
    flushHeading(level.element, headingBuffer, blocks)
    level.element = null
}

internal fun flushList(
    listType: Ref.ObjectRef<String?>,
    listItems: MutableList<String>,
    blocks: MutableList<in Marker>,
    currentItem: Ref.ObjectRef<StringBuilder?>,
) {
    // After delegating, both the list type and the current item are reset, so no li or list stays
    // open.
    flushList(listType.element, listItems, blocks)
    listType.element = null
    currentItem.element = null
}
