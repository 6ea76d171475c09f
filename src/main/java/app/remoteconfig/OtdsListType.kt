/*
 * Captures the full generic type List<OtdsSite> at runtime so that Gson can parse the department
 * sites JSON.
 */
package app.remoteconfig

import app.model.OtdsSite
import com.google.gson.reflect.TypeToken

class OtdsListType : TypeToken<List<OtdsSite>>() {
}
