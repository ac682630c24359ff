/*
 * Handles an HTML end tag by closing state that StartTagHandler opened: the script and style flags
 * are cleared, a finished list item is saved, and lists, headings and paragraphs are passed to
 * their flush helpers to become blocks. Tag names match regardless of case.
 */
package app.ui.compose2

import com.mohamedrejeb.ksoup.entities.KsoupEntities

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.Ref

class EndTagHandler(
    val paragraph: StringBuilder,
    val heading: StringBuilder,
    val listItems: ArrayList<String>,
    val blocks: ArrayList<Any>,
    val inScript: Ref.BooleanRef,
    val inStyle: Ref.BooleanRef,
    val currentItem: Ref.ObjectRef<StringBuilder?>,
    val headingLevel: Ref.ObjectRef<Int?>,
    val listTag: Ref.ObjectRef<String?>,
) : (String, Boolean) -> Unit {

    override fun invoke(name: String, isImplied: Boolean) {
        when (name.lowercase(Locale.ROOT)) {
            "script" -> inScript.element = false
            "style" -> inStyle.element = false
            "li" -> {
                // The item's text is trimmed, HTML entities are decoded with KsoupEntities, and it
                // is kept only if text remains; currentItem is reset either way, so list text
                // after it goes to paragraph until the next li.
                val text = currentItem.element?.toString()?.trim()
                if (!text.isNullOrEmpty()) {
                    listItems.add(KsoupEntities.decodeHtml(text))
                }
                currentItem.element = null
            }

            "ul" -> {
                flushList(listTag, listItems, blocks, currentItem)
            }

            "ol" -> {
                flushList(listTag, listItems, blocks, currentItem)
            }

            "h1", "h2", "h3", "h4", "h5", "h6" -> {
                flushHeading(headingLevel, heading, blocks)
            }

            "p" -> {
                flushParagraph(paragraph, blocks)
            }
        }
    }
}
