/*
 * Handles an HTML start tag, sharing the same buffers and Ref flags as EndTagHandler and
 * TextHandler so the three build one block list together. It sets the script and style flags and
 * opens headings, lists and items, flushing pending text first so that earlier text is not merged
 * into the new context.
 */
package app.ui.compose2

import java.util.ArrayList
import java.util.Locale

import kotlin.jvm.internal.Ref

class StartTagHandler(
    val paragraph: StringBuilder,
    val heading: StringBuilder,
    val blocks: ArrayList<Any>,
    val listItems: ArrayList<String>,
    val inScript: Ref.BooleanRef,
    val inStyle: Ref.BooleanRef,
    val headingLevel: Ref.ObjectRef<Int?>,
    val listTag: Ref.ObjectRef<String?>,
    val currentItem: Ref.ObjectRef<StringBuilder?>,
) : (String, Map<String, String>, Boolean) -> Unit {

    override fun invoke(name: String, attributes: Map<String, String>, isImplied: Boolean) {
        when (val tag = name.lowercase(Locale.ROOT)) {
            "script" -> {
                inScript.element = true
            }

            "style" -> {
                inStyle.element = true
            }

            "h1",
            "h2",
            "h3",
            "h4",
            "h5",
            "h6" -> {
                flushParagraph(paragraph, blocks)
                // "h3" gives level 3; a non-null level makes TextHandler send text into heading.
                headingLevel.element = tag.removePrefix("h").toIntOrNull() ?: 1
                heading.clear()
            }

            "ul",
            "ol" -> {
                // A new ul or ol first flushes the pending paragraph, heading and any open list,
                // so an outer list's gathered items are flushed before the new tag is stored.
                flushParagraph(paragraph, blocks)
                flushHeading(headingLevel, heading, blocks)
                flushList(listTag, listItems, blocks, currentItem)
                listTag.element = tag
            }

            "li" -> {
                // A fresh builder replaces any item an li end tag has not closed yet.
                currentItem.element = StringBuilder()
            }

            "br" -> {
                // The newline goes into paragraph even while a heading or list item is open.
                paragraph.append('\n')
            }

            "p" -> {
                // Closes text gathered since the last flush as its own block.
                flushParagraph(paragraph, blocks)
            }
        }
    }
}
