// Stand-in for androidx.fragment's FragmentActivity (an Android AAR): the app's activity base; it
// hosts no fragments of its own here.
package androidx.fragment.app

import androidx.activity.ComponentActivity

open class FragmentActivity : ComponentActivity()
