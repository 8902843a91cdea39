/*
 * Writes id, cover and title in the order they are read back. createFromParcel relies on Kotlin
 * evaluating constructor arguments left to right.
 */
package com.lanlatra.novel.sharebean.reader

import android.os.Parcel
import android.os.Parcelable

/** A book on the shelf. */
class CollBookBean(val id: Long, val cover: String?, val title: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(cover)
        dest.writeString(title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CollBookBean> {
        override fun createFromParcel(source: Parcel) = CollBookBean(source.readLong(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<CollBookBean>(size)
    }
}
