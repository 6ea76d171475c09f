package app.classnames

import kotlin.reflect.KClass
import java.util.concurrent.ConcurrentHashMap

@JvmField
val cache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

fun KClass<*>.getClassName(): String {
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
