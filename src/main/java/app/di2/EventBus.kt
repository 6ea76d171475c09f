package app.di2

import android.os.Handler
import android.os.Looper
import ru.renrilin.shared.EventHolder
import ru.renrilin.shared.EventHolder.Outcome

/**
 * The app's event bus (one per Koin, a single): start-up loads post their outcome per topic with
 * setResult; subscribers hear it on the main thread. The last result of each topic is kept, so a
 * subscriber that comes later hears it too, once, right after subscribing.
 */
class EventBus : EventHolder<EventBus.Event>(Event.values()) {

    /** Topics, posted and subscribed to by name. */
    enum class Event {
        LOAD_GROUPS_DISCIPLINES,
        LOAD_GROUPS_ALL,
        LOAD_GROUPS_EXAMS,
        LOAD_GROUPS_CLASSROOMS
    }

    /** SUCCESS reaches onEvent, ERROR reaches onEventError with the error posted. */
    interface EventSubscriber<E, D> {
        fun onEvent(event: E, data: D?)

        fun onEventError(event: E, error: Throwable?)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val results = HashMap<Event, Pair<Outcome, Throwable?>>()
    private val subscribers = HashMap<Event, MutableList<EventSubscriber<Event, Unit>>>()

    /** Keeps the result as the topic's last one and hands it to the topic's subscribers. */
    fun setResult(topic: String, result: Pair<Outcome, Throwable?>) {
        val event = Event.valueOf(topic)
        val targets = synchronized(this) {
            results[event] = result
            subscribers[event]?.toList().orEmpty()
        }
        for (subscriber in targets) deliver(subscriber, event, result)
    }

    /** A subscriber already on the topic is not added twice. */
    fun subscribe(subscriber: EventSubscriber<Event, Unit>, topic: Event = Event.LOAD_GROUPS_DISCIPLINES) {
        val last = synchronized(this) {
            val list = subscribers.getOrPut(topic) { mutableListOf() }
            if (list.contains(subscriber)) return
            list += subscriber
            results[topic]
        }
        if (last != null) deliver(subscriber, topic, last)
    }

    fun unsubscribe(subscriber: EventSubscriber<Event, Unit>, topic: Event = Event.LOAD_GROUPS_DISCIPLINES) {
        synchronized(this) { subscribers[topic]?.remove(subscriber) }
    }

    /** Drops the topic's subscribers and its last result. */
    override fun release(name: String) {
        synchronized(this) {
            val event = Event.valueOf(name)
            subscribers.remove(event)
            results.remove(event)
        }
    }

    /** Posted to the main thread; a subscriber gone from the topic by then hears nothing. */
    private fun deliver(subscriber: EventSubscriber<Event, Unit>, event: Event, result: Pair<Outcome, Throwable?>) {
        handler.post {
            val subscribed = synchronized(this) { subscribers[event]?.contains(subscriber) == true }
            if (subscribed) {
                if (result.first == Outcome.SUCCESS) subscriber.onEvent(event, Unit)
                else subscriber.onEventError(event, result.second)
            }
        }
    }
}
