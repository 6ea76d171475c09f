/*
 * Opens the private app_prefs file; every subclass reads and writes that same file.
 */
package prefs

import android.app.Application
import android.content.Context

abstract class SharedPrefsHolder(
    application: Application
) {

    val prefs = application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

}
