package app.analytics

/** The page name an activity is reported under. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageName(val pageName: String)
