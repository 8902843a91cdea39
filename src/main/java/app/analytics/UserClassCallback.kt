package app.analytics

import app.util.event.EventBus
import com.lanlatra.basic.bean.User

/** Keeps AnalyticsManager.userId on the user last posted. */
object UserClassCallback : EventBus.Callback<User> {
    override fun onEvent(event: User) {
        AnalyticsManager.userId = event.id.toString()
    }
}
