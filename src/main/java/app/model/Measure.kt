/*
 * A measure with a size. The default comes from the current platform, and Empty reports that
 * default's size.
 */
package app.model

import app.platform.Platforms
import java.io.Serializable

abstract class Measure {
    abstract fun size(): Int

    class Empty : Measure(), Serializable {
        override fun size(): Int = DEFAULT.size()
    }

    companion object {
        @JvmField
        val DEFAULT: Measure = Platforms.current.defaultMeasure()

        @JvmField
        val EMPTY: Empty = Empty()
    }
}
