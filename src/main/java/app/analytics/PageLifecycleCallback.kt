/*
 * Sends each activity's visible span to TCAgent as a page. A resume opens the page and the
 * matching pause closes it. Both calls name the page through AnalyticsManager.getPageName for the
 * same activity, so start and end carry the same name.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tendcloud.tenddata.TCAgent

/** Reports each activity's resume and pause as page start and end. */
class PageLifecycleCallback : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        TCAgent.onPageStart(activity, AnalyticsManager.getPageName(activity))
    }

    override fun onActivityPaused(activity: Activity) {
        TCAgent.onPageEnd(activity, AnalyticsManager.getPageName(activity))
    }

    /**
     * The other lifecycle events are not reported.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
