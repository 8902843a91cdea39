package com.lanlatra.novel.sharebean

import java.io.Serializable

/** A banner: its image and where a click leads (path type "detail" or "http", and its content). */
data class BookstoreBanner(val image: String?, val path: Path?) {
    data class Path(val type: String, val content: String)
}

class SimpleNovelBean(
    val bookId: Long, val cover: String?, val title: String?, val intro: String?, val author: String?,
    val status: Int, val wordNum: Long, val score: Float
) : Serializable

/** A novel with its chapter titles. */
class NovelDetail(val chapters: List<String>?)

/** The channel this build is distributed through. */
class ChannelInfo(val channel: String) {
    companion object {
        private val instance = ChannelInfo("normal")

        @JvmStatic
        fun getInstance() = instance
    }
}
