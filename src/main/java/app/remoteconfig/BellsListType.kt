/*
 * Captures the full generic type List<Bell> at runtime so that Gson can parse the bells JSON.
 */
package app.remoteconfig

import app.model.Bell
import com.google.gson.reflect.TypeToken

class BellsListType : TypeToken<List<Bell>>() {
}
