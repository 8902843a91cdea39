/*
 * Maps event classes to callbacks for the whole process. post matches with isInstance, so a
 * callback registered for a supertype also gets its subclasses' events, and registering the same
 * callback twice delivers twice. Targets are copied under the lock and called outside it.
 */
package app.util.event

/**
 * Hands each posted event to the callbacks registered for its class, on the posting thread.
 */
class EventBus private constructor() {

    interface Callback<T> {
        fun onEvent(event: T)
    }

    private val callbacks = HashMap<Class<*>, MutableList<Callback<*>>>()

    @Synchronized
    fun <T> register(eventClass: Class<T>, callback: Callback<in T>) {
        callbacks.getOrPut(eventClass) { ArrayList() }.add(callback)
    }

    @Suppress("UNCHECKED_CAST")
    fun post(event: Any) {
        val targets = synchronized(this) {
            callbacks.filterKeys { it.isInstance(event) }.values.flatten()
        }
        targets.forEach { (it as Callback<Any>).onEvent(event) }
    }

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance() = instance
    }
}
