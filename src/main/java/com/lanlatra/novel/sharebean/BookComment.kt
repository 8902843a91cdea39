package com.lanlatra.novel.sharebean

import java.io.Serializable

/**
 * A comment on a book; updateTime is in seconds. likeStatus 1 means liked by the user.
 */
class BookComment(
    val id: Int, val userId: Int, val status: Int, val content: String, val avatar: String?,
    val nickname: String?, val updateTime: Long, val replyCount: Int, val mark: Float,
    val subComments: List<BookComment>?, var likeStatus: Int = 0, var likeCount: Int = 0
) : Serializable {
    @JvmField
    var bookId = 0L

    fun setBookId(bookId: Long) {
        this.bookId = bookId
    }
}
