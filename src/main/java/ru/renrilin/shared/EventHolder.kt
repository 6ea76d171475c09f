package ru.renrilin.shared

/**
 * Этот класс держит набор событий, которые генерит вызывающий код.
 * Единый обработчик этих событий описывается через [EventCallback].
 */
abstract class EventHolder<E : Enum<*>>(val events: Array<E>) {

  /**
   * Releases every event name through [release]. As a finalizer it runs only when the garbage
   * collector reaches this object, at no fixed time.
   */
  fun finalize() {
    for (event in events) release(event.name)
  }

  /** Drops what is held for the event of this name. */
  abstract fun release(name: String)

  /** Статус ивента */
  enum class Outcome {
    SUCCESS, ERROR
  }

  /**
   * Коллбек, принимающий событие с парой из [Outcome] и данных
   */
  interface EventCallback<E : Enum<*>, D> : Function1<Pair<E, Pair<Outcome, Any?>>, Unit> {

    val events: Array<E>?

    fun onSuccess(event: E, data: D?)

    fun onError(event: E, e: Throwable)
  }
}
