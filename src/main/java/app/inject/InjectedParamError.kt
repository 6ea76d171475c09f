/*
 * Zero-argument lambda that builds a message from the key class's full name and its qualifier,
 * ending in "look in injected parameters".
 */
package app.inject

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.ext.getFullName

class InjectedParamError(
  val key: KClass<*>,
  val scope: Qualifier?
) : Lambda<Any>(0), () -> Any {
  override fun invoke(): Any = buildString {
    append('\'')
    append(key.getFullName())
    append("' - q:'")
    // A null qualifier is appended as the text null.
    append(scope)
    append("' look in injected parameters")
  }
}
