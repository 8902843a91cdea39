/*
 * Keys are exact classes: registering again replaces the service, and an unregistered class gives
 * null.
 */
package app.util.service

/**
 * Services other modules register by interface.
 */
object ServiceManager {
    private val services = HashMap<Class<*>, Any>()

    fun <T : Any> register(serviceClass: Class<T>, service: T) {
        services[serviceClass] = service
    }

    fun <T> getService(serviceClass: Class<T>): T? = serviceClass.cast(services[serviceClass])
}
