/*
 * Holds one story item's counts, watched and liked state, preview and url strings, and four Long
 * time values, and makes the item Parcelable. The secondary constructor reads fields in the same
 * order that writeToParcel writes them. CREATOR delegates to that constructor, which lets
 * StoryCategory embed records inline in its own parcel.
 */
package ru.dranorio.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StoryRecord(
    val id: Int,
    val likes: Int,
    val views: Int,
    val watched: Boolean,
    val liked: Boolean,
    val preview: String,
    val url: String,
    val dateStart: Long,
    val dateEnd: Long,
    val recordStart: Long,
    val recordEnd: Long,
) : Parcelable {
    /**
     * Booleans come back as true for any nonzero int. Both string reads throw if the parcel holds
     * null at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(likes)
        parcel.writeInt(views)
        // Booleans are stored as 1 or 0 because the constructor reads them back with readInt() !=
        // 0.
        parcel.writeInt(if (watched) 1 else 0)
        parcel.writeInt(if (liked) 1 else 0)
        parcel.writeString(preview)
        parcel.writeString(url)
        parcel.writeLong(dateStart)
        parcel.writeLong(dateEnd)
        parcel.writeLong(recordStart)
        parcel.writeLong(recordEnd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryRecord> {
        override fun createFromParcel(parcel: Parcel): StoryRecord {
            return StoryRecord(parcel)
        }

        override fun newArray(size: Int): Array<StoryRecord?> {
            return arrayOfNulls(size)
        }
    }
}
