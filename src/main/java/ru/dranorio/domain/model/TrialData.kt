/*
 * Trial info that Gson reads from JSON and that Android components pass to each other as a
 * Parcelable.
 */
package ru.dranorio.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TrialData (
    @Expose
    @SerializedName("days")
    val days: Int,

    @Expose
    @SerializedName("active")
    val active: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes days first, then the flag as an int (1 for true, 0 for false); createFromParcel must
     * read them in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(days)
        out.writeInt(if (active) 1 else 0)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<TrialData> {
        /**
         * Reads the fields in the order writeToParcel wrote them; any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): TrialData = TrialData(
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<TrialData?> = arrayOfNulls(size)
    }
}
