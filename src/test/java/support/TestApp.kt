package support

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.basic.app.App
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The host's part under Robolectric: seeds ARouter's route cache before App starts it, points the
 * app's routes of other modules at RouteTarget and the API at the stand-in server.
 */
class TestApp : App() {

    override fun onCreate() {
        System.setProperty("api.base.url", server.baseUrl)
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
            .putString("LAST_VERSION_NAME", "1.0")
            .putInt("LAST_VERSION_CODE", 1)
            .putStringSet("ROUTER_MAP", setOf(
                "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
                "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"))
            .commit()
        super.onCreate()
        // ARouter takes one group at a time.
        routes.entries.groupBy { it.key.split('/')[1] }.forEach { (group, entries) ->
            ARouter.getInstance().addRouteGroup { atlas ->
                entries.forEach { atlas[it.key] = RouteMeta.build(RouteType.ACTIVITY, it.value, it.key, group, -1, Int.MIN_VALUE) }
            }
        }
    }

    companion object {
        val server: StandInServer by lazy { StandInServer.start() }
    }
}

/** Where the routes of modules outside this app lead under test: one class a route. */
open class RouteTarget : Activity()
class BookDetailRoute : RouteTarget()
class WebBrowserRoute : RouteTarget()
class SubListRoute : RouteTarget()
class BookReviewRoute : RouteTarget()
class ReaderRoute : RouteTarget()
class LoginRoute : RouteTarget()

val routes = mapOf(
    "/bookstore/book_detail" to BookDetailRoute::class.java, "/webbrowser/main" to WebBrowserRoute::class.java,
    "/comment/sublist" to SubListRoute::class.java, "/comment/book_review" to BookReviewRoute::class.java,
    "/reader/detail" to ReaderRoute::class.java, "/user/login" to LoginRoute::class.java
)

/** The path and intent of the next activity a route started, or null. */
fun nextRoute(): Pair<String, Intent>? {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
    return routes.entries.first { it.value.name == intent.component!!.className }.key to intent
}

/** Runs the main looper until the condition holds (answers from the server arrive there). */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}
