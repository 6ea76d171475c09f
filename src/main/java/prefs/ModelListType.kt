/*
 * Gson type token for List<Group>, passed to fromJson to read JSON arrays of groups.
 */
package prefs

import app.school.Group
import com.google.gson.reflect.TypeToken

class ModelListType : TypeToken<List<Group>>()
