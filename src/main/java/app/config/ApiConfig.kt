package app.config

object ApiConfig {
    /** The API server, from the system property api.base.url. */
    val BASE_URL: String
        get() = System.getProperty("api.base.url", "http://127.0.0.1:8080/")
}
