package app.inject

import kotlin.jvm.internal.Lambda

class InjectedParamError(
  val key: hb.b_2<*>,
  val scope: vc.a_2
) : Lambda<Any>(0), () -> Any {
  /**
   * Text is built on every invoke, not at construction; key and scope are quoted.
   */
  override fun invoke(): Any = buildString {
    append('\'')
    append(zc.a_2.a(key))
    append("' - q:'")
    append(scope)
    append("' look in injected parameters")
  }
}
