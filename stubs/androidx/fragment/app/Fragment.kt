// Stand-in for androidx.fragment's Fragment (an Android AAR): the code only names the type.
package androidx.fragment.app

open class Fragment
