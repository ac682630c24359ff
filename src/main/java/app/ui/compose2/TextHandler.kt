/*
 * Sends text between tags to the buffer for the current context set by StartTagHandler and
 * EndTagHandler: text inside script or style is dropped, and an open heading takes priority over a
 * list. Inside a list, text goes to the open item, or to paragraph between items, and all other
 * text goes to paragraph.
 */
package app.ui.compose2

import kotlin.jvm.internal.Ref

class TextHandler(
    val inScript: Ref.BooleanRef,
    val inStyle: Ref.BooleanRef,
    val headingLevel: Ref.ObjectRef<Int?>,
    val heading: StringBuilder,
    val listTag: Ref.ObjectRef<String?>,
    val currentItem: Ref.ObjectRef<StringBuilder?>,
    val paragraph: StringBuilder,
) : (String) -> Unit {

    override fun invoke(t: String) {
        if (!inScript.element && !inStyle.element) {
            if (headingLevel.element != null) {
                heading.append(t)
            } else if (listTag.element != null) {
                val item = currentItem.element
                if (item != null) {
                    item.append(t)
                } else {
                    paragraph.append(t)
                }
            } else {
                paragraph.append(t)
            }
        }
    }
}
