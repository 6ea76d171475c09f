/*
 * Base for stores that write one int through saveInt under the key each subclass returns from
 * getKey.
 */
package prefs

import android.app.Application
import android.content.SharedPreferences

abstract class PrefsStore<T : Any>(
    application: Application
) : SharedPrefsHolder(application) {

    abstract fun getKey(): String

    open fun saveInt(value: Int) {
        val sPrefs: SharedPreferences = prefs
        val e = sPrefs.edit()
        e.putInt(getKey(), value)
        e.apply()
        e.apply()
    }

}
