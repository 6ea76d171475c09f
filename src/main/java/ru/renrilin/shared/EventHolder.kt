package ru.renrilin.shared

import bus.BusEvent
import bus.EventBus
import events.EventRegistry

/**
 * Этот класс держит набор событий, которые генерит вызывающий код.
 * Единый обработчик этих событий описывается через [EventCallback].
 */
abstract class EventHolder<E : Enum<*>>(val events: Array<E>) {

  /**
   * Releases every event name from the registry on EventBus.instance. As a finalizer it runs only
   * when the garbage collector reaches this object, at no fixed time.
   */
  fun finalize() {
    for (event in events) EventRegistry.release(EventBus.instance, event.name)
  }

  /** Статус ивента */
  enum class Outcome {
    SUCCESS, ERROR
  }

  /**
   * Коллбек, принимающий [BusEvent] с парой из [Outcome] и данных
   */
  interface EventCallback<E : Enum<*>, D> : Function1<BusEvent<Pair<Outcome, Any?>>, Unit> {

    val events: Array<E>?

    fun onSuccess(event: E, data: D?)

    fun onError(event: E, e: Throwable)
  }
}
