/*
 * Describes a camera stream with optional playback bounds and parcels it by hand; writeToParcel
 * and createFromParcel must handle fields in one fixed order.
 */
package ru.dranorio.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Camera(
    val id: Int = 0,
    val name: String,
    val url: String?,
    val preview: String,
    val seekTo: Long? = null,
    val playUntil: Long? = null,
    val isEvent: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(preview)
        // Each nullable Long is preceded by an int flag, 0 for absent and 1 for present, so seekTo
        // 5000 writes 1 then 5000.
        if (seekTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(seekTo)
        }
        if (playUntil == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(playUntil)
        }
        // isEvent travels as an int and is read back as true for any nonzero value.
        parcel.writeInt(if (isEvent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Camera> {
        override fun createFromParcel(parcel: Parcel): Camera {
            // Reads follow the write order, and name and preview are asserted non-null.
            return Camera(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                seekTo = if (parcel.readInt() == 0) null else parcel.readLong(),
                playUntil = if (parcel.readInt() == 0) null else parcel.readLong(),
                isEvent = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Camera?> {
            return arrayOfNulls(size)
        }
    }
}
