/*
 * Captures the full generic type List<Place> at runtime so that Gson can parse the places JSON.
 */
package app.remoteconfig

import app.model.Place
import com.google.gson.reflect.TypeToken

class PlacesListType : TypeToken<List<Place>>() {
}
