/*
 * Turns a fragment's argument Bundle into an immutable value, where title is required and non-null
 * and page and baseUrl are optional.
 */
package app.navargs

import android.os.Bundle

data class BrowserFragArgs(

  val title: String,

  val page: String?,

  val baseUrl: String?

) {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): BrowserFragArgs {

      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = BrowserFragArgs::class.java.classLoader

      return BrowserFragArgs(

        if (bundle.containsKey("title")) {

          // A title key that is present but holds null fails here.
          bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")

        } else {

          // An absent title key has no default and always throws.
          throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        },

        if (bundle.containsKey("page")) {

          // A missing key and a key holding null both give null.
          bundle.getString("page")

        } else null,

        if (bundle.containsKey("baseUrl")) {

          bundle.getString("baseUrl")

        } else null)
    }
  }
}
