// Stand-in for KVault (com.liftric:kvault, Android AAR only): a key-value store for secrets. It keeps
// them in the private SharedPreferences file "secure-shared-preferences", unencrypted.
package com.liftric.kvault

import android.content.Context

class KVault(context: Context, fileName: String? = null) {
    private val prefs = context.getSharedPreferences(fileName ?: "secure-shared-preferences", Context.MODE_PRIVATE)

    fun set(key: String, stringValue: String): Boolean = prefs.edit().putString(key, stringValue).commit()

    fun string(forKey: String): String? = prefs.getString(forKey, null)

    fun deleteObject(forKey: String): Boolean = prefs.edit().remove(forKey).commit()
}
