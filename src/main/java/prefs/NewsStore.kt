/*
 * Persists news lists and their counts per key in the shared app_prefs file. Lists go as JSON
 * under "news_data_" plus the key and counts as ints under "news_size_" plus the key; the two are
 * written separately. A null key becomes the text "null" in either name.
 */
package prefs

import android.app.Application
import android.content.SharedPreferences
import app.school.SingleNews
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NewsStore(
    app: Application
) : SharedPrefsHolder(app) {

    private class NewsListType : TypeToken<List<SingleNews?>?>()

    fun saveNews(key: String?, model: List<SingleNews?>?) {
        val sPrefs: SharedPreferences = prefs
        val e = sPrefs.edit()
        e.putString("news_data_" + key, Gson().toJson(model))
        e.apply()
        e.apply()
    }

    fun loadNews(key: String?): List<SingleNews>? {
        val sPrefs: SharedPreferences = prefs
        // Returns null when nothing was saved under this key.
        return Gson().fromJson(sPrefs.getString("news_data_" + key, null), NewsListType().type)
    }


    fun getNewsSize(key : String?): Int =
        prefs.getInt("news_size_$key", 0)

    fun saveNewsSize(key : String?, size : Int){
        val sPrefs: SharedPreferences = prefs
        val e = sPrefs.edit()
        e.putInt("news_size_$key", size)
        e.apply()
        e.apply()
    }
}
