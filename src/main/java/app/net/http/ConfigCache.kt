/*
 * Fills a size-20 cache keyed by package name. After the store is prepared, a non-empty name whose
 * stored config exists and has a nonzero n() gets that config applied. The value is then read from
 * a copy of the store's cache map, taken under that map's lock. Every other name yields null.
 */
package app.net.http

import android.text.TextUtils
import com.google.android.gms.internal.measurement.K0_2
import com.google.android.gms.internal.measurement.v_2
import y2.z

class ConfigCache(@JvmField val store: ConfigStore) :
    androidx.collection.C_2<String, v_2>(20) {

    override fun a(packageName: String): v_2? {
        z.e(packageName)
        store.prepare()
        z.e(packageName)
        if (!TextUtils.isEmpty(packageName)) {
            val configInDatastore = store.configs[packageName] as K0_2?
            if (configInDatastore != null && configInDatastore.n() != 0) {
                if (store.configs.containsKey(packageName) && store.configs[packageName] != null) {
                    store.applyConfig(packageName, store.configs[packageName] as K0_2)
                } else {
                    store.loadConfig(packageName)
                }
                val codecs = store.cache
                // snapshot the cache contents under its lock, then look the entry up
                return synchronized(codecs.c) {
                    LinkedHashMap<Any?, Any?>(codecs.b.b as LinkedHashMap<*, *>)
                }[packageName] as v_2?
            }
        }
        // Reached when the name is empty, no config is stored, or its n() is zero.
        return null
    }
}
