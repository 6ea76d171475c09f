package app.classnames

import kotlin.reflect.KClass
import java.util.concurrent.ConcurrentHashMap

@JvmField
val cache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

fun KClass<*>.getClassName(): String {
    var result = cache[this]
    // Lookup and store are separate steps, so concurrent misses for one class may each compute
    // and store the name.
    if (result == null) {
        result = java.name
        cache[this] = result!!
    }
    return result!!
}
