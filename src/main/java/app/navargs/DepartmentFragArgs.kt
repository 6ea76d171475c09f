/*
 * Turns a fragment's argument Bundle into an immutable value, using the same defaults as the
 * constructor when a key is absent.
 */
package app.navargs

import android.os.Bundle

data class DepartmentFragArgs(

  val navId: Int = -1,

  val url: String? = null
) {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): DepartmentFragArgs {

      bundle.classLoader = DepartmentFragArgs::class.java.classLoader

      // For example, an empty Bundle yields navId -1 and url null.
      return DepartmentFragArgs(

        if (bundle.containsKey("navId")) bundle.getInt("navId") else -1,

        if (bundle.containsKey("url")) {

          bundle.getString("url")

        } else null)
    }
  }
}
