/*
 * Data class that holds one aboutlibraries Library entry.
 */
package app.libraries

import com.mikepenz.aboutlibraries.entity.Library

data class LibraryVM(val library: Library)
