/*
 * Pairs a shelf book with a chapter position and chapter id as a Parcelable. writeToParcel writes
 * the book's fields, then the position, then the id. createFromParcel reads them back in that same
 * order, so the two must be changed together.
 */
package com.lanlatra.novel.sharebean

import android.os.Parcel
import android.os.Parcelable
import com.lanlatra.novel.sharebean.reader.CollBookBean

/**
 * The book read last and where; -1 when the chapter position or id is unknown.
 */
class LastReadBook(val bookBean: CollBookBean, val chapterPos: Int, val chapterId: Int) : Parcelable {

    /**
     * A book id of 0 or below counts as no book.
     */
    fun isValid() = bookBean.id > 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        bookBean.writeToParcel(dest, flags)
        dest.writeInt(chapterPos)
        dest.writeInt(chapterId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LastReadBook> {
        override fun createFromParcel(source: Parcel) =
            LastReadBook(CollBookBean.createFromParcel(source), source.readInt(), source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<LastReadBook>(size)
    }
}
