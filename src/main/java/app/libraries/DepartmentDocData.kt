/*
 * Holds a document's name and url; position defaults to AppInitializer.getFileIcon(url).
 */
package app.libraries

import androidx.annotation.DrawableRes
import menu.AppInitializer

class DepartmentDocData(
        val name: String,
        val url: String,
        @DrawableRes val position: Int = AppInitializer.getFileIcon(url)
)
