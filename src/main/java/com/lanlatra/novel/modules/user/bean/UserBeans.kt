package com.lanlatra.novel.modules.user.bean

/** A message; time in seconds, readStatus 1 once read. */
data class MessageListBean(val title: String?, val content: String?, val time: Int, val type: Int) {
    var readStatus = 0
}

/** What one-key login needs from the server. */
class ThirdBindBean(val appId: String?, val secret: String?)
