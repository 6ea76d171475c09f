package app.inject

import kotlin.jvm.internal.Lambda

class NotFoundError(
  val key: hb.b_2<*>,
  val scope: vc.a_2
) : Lambda<Any>(0), () -> Any {
  /**
   * Same message shape as the other lookup errors; only the trailing phrase differs.
   */
  override fun invoke(): Any = buildString {
    append('\'')
    append(zc.a_2.a(key))
    append("' - q:'")
    append(scope)
    append("' not found")
  }
}
