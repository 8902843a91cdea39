// Stand-in for the TalkingData analytics SDK (not served): it records what it is told in events
// and the log, and sends nothing.
package com.tendcloud.tenddata

import android.content.Context
import android.util.Log

object TCAgent {
    val events = ArrayList<String>()

    private fun record(event: String) {
        events.add(event)
        Log.i("TCAgent", event)
    }

    @JvmStatic
    fun init(context: Context, appId: String, channel: String) = record("init $appId $channel")

    @JvmStatic
    fun setReportUncaughtExceptions(report: Boolean) = record("reportUncaughtExceptions $report")

    @JvmStatic
    fun onPageStart(context: Context, pageName: String?) = record("pageStart $pageName")

    @JvmStatic
    fun onPageEnd(context: Context, pageName: String?) = record("pageEnd $pageName")
}
