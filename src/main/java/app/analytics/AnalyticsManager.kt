/*
 * Looks up a display name for each activity class and starts analytics tracking. initSdks reads
 * the current user id and starts TalkingData with uncaught-exception reporting. It then subscribes
 * UserClassCallback to User events and registers a PageLifecycleCallback for every activity.
 */
package app.analytics

import android.app.Activity
import com.lanlatra.basic.app.App
import com.lanlatra.basic.bean.User
import com.tendcloud.tenddata.TCAgent
import app.util.event.EventBus

object AnalyticsManager {

    /**
     * Keyed by activity class, so each class's name is worked out only once.
     */
    private val pageNameCache = HashMap<Class<*>, String>()

    fun getPageName(activity: Activity): String? {
        val activityClass = activity.javaClass

        return pageNameCache.getOrPut(activityClass) {
            // A non-empty PageName annotation wins. Otherwise the simple class name is used, so a
            // class MainActivity gives "MainActivity".
            var pageName = activityClass.getAnnotation(PageName::class.java)?.pageName
            if (pageName.isNullOrEmpty()) {
                pageName = activityClass.simpleName
            }
            pageName
        }
    }


    var userId: String? = null

    /**
     * 初始化各个统计SDK
     */
    fun initSdks() {
        // Null when there is no current user.
        userId = User.getInstance()?.id?.toString()

        // 初始化TD
        TCAgent.init(App.getInstance(), "YOUR_TALKINGDATA_APP_ID", "normal")
        TCAgent.setReportUncaughtExceptions(true)


        EventBus.getInstance().register(User::class.java, UserClassCallback)
        App.getInstance().registerActivityLifecycleCallbacks(PageLifecycleCallback())
    }

}
