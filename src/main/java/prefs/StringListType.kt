/*
 * Gson type token for JSON arrays of strings, used with fromJson.
 */
package prefs

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String?>?>()
