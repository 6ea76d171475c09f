package app.classnames

import androidx.appcompat.widget.l_2
import app.command.Matcher
import java.util.concurrent.ConcurrentHashMap

@JvmField
val cache: MutableMap<Matcher<*>, String> = ConcurrentHashMap()

fun Matcher<*>.getClassName(): String {
    val matcher = this
    var result = cache[matcher]
    // Lookup and store are separate steps, so concurrent misses for one matcher may each compute
    // and store the name.
    if (result == null) {
        result = l_2.c(matcher).name
        cache[matcher] = result!!
    }
    return result!!
}
