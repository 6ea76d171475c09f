package app.definitions

import com.google.gson.GsonBuilder

/**
 * Gson setup for the JSON lists of the remote config.
 */
object Definitions {
    fun configure(builder: GsonBuilder) {
        builder.setLenient()
    }
}
