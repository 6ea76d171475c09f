package app.classnames

import kotlin.reflect.KClass as Matcher
import java.util.concurrent.ConcurrentHashMap

@JvmField
val cache: MutableMap<Matcher<*>, String> = ConcurrentHashMap()

fun Matcher<*>.getClassName(): String {
    val matcher = this
    var result = cache[matcher]
    // Lookup and store are separate steps, so concurrent misses for one matcher may each compute
    // and store the name.
    if (result == null) {
        result = matcher.java.name
        cache[matcher] = result!!
    }
    return result!!
}
