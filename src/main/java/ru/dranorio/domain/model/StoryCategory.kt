/*
 * Groups story records under a title and tag id and makes the group Parcelable. writeToParcel
 * writes the title, the tag id, a record count, and then each record inline. createFromParcel
 * reads the same sequence back and rebuilds each record through StoryRecord's creator.
 */
package ru.dranorio.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoryCategory(
    val title: String,
    @SerializedName("tag_id")
    val tagId: Int,
    val records: List<StoryRecord>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(tagId)
        // The count precedes the records so the reader knows how many to rebuild; with 3 records
        // it writes 3 and then three record blocks back to back.
        parcel.writeInt(records.size)
        for (i in records) {
            i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryCategory> {
        override fun createFromParcel(parcel: Parcel): StoryCategory {
            // Reads must follow the exact write order. The non-null assertion throws if no string
            // is stored at this position.
            val title = parcel.readString()!!
            val tagId = parcel.readInt()
            val recordsCount = parcel.readInt()
            val records = mutableListOf<StoryRecord>()
            for (i in 0 until recordsCount) {
                records.add(StoryRecord.createFromParcel(parcel))
            }
            return StoryCategory(title, tagId, records)
        }

        override fun newArray(size: Int): Array<StoryCategory?> {
            return arrayOfNulls(size)
        }
    }
}
