package app.libraries

import app.about.LibraryDetails

/**
 * As a data class, equality compares the wrapped library details.
 */
data class LibraryVM(val library: LibraryDetails)
