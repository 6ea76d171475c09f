/*
 * Prefs holder over the shared app_prefs file that adds no members.
 */
package prefs

import android.app.Application

class AppPrefs(
    app: Application
) : SharedPrefsHolder(app)
