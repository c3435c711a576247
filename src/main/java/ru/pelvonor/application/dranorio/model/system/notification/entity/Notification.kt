/*
 * Models incoming notifications as a sealed set of six subclasses, each holding an optional title
 * and description and able to be parcelled into a Bundle or Intent. The companion's create reads
 * the "screen" entry of the notification data map and picks the subclass from it. A missing entry
 * gives null, and any unrecognised value falls back to SimpleNotification. Every subclass writes
 * title and then description, and its CREATOR reads them back in that same order, so the writer
 * and reader of a class must always change together.
 */
package ru.pelvonor.application.dranorio.model.system.notification.entity

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

/**
 * Sealed-класс с набором уведомлений
 */
sealed class Notification(open val title: String?, open val description: String?) : Parcelable {

    /**
     * Уведомление с переходом к трансляции
     */
    class Stream(override val title: String?, override val description: String?) :
        Notification(title, description), Parcelable {
        /**
         * Returns 0 because the parcel holds only two strings and no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * writeString accepts null, so a notification without a title or description survives the
         * round trip with null in that field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
        }

        /**
         * Android looks up the creator through the static field named CREATOR, which a companion
         * object with that name provides; it reads the title first and the description second,
         * matching writeToParcel.
         */
        companion object CREATOR : Parcelable.Creator<Stream> {
            override fun createFromParcel(parcel: Parcel) =
                Stream(parcel.readString(), parcel.readString())

            /**
             * Allocates an array of the requested size with every slot null, for callers that
             * unparcel arrays of this type.
             */
            override fun newArray(size: Int) = arrayOfNulls<Stream>(size)
        }
    }

    /**
     * Уведомление об оплате
     */
    class Billing(override val title: String?, override val description: String?) :
        Notification(title, description), Parcelable {
        override fun describeContents() = 0

        /**
         * Same layout as Stream: if only one side swaps the order, the title and description
         * arrive in each other's fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<Billing> {
            override fun createFromParcel(parcel: Parcel) =
                Billing(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Billing>(size)
        }
    }

    /**
     * Уведомление о записи
     */
    class Records(override val title: String?, override val description: String?) :
        Notification(title, description), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Records keeps the same two-string layout, so a Records parcel could be read by
            // another subclass's CREATOR without error; the concrete type must be known before
            // reading.
            parcel.writeString(title)
            parcel.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<Records> {
            override fun createFromParcel(parcel: Parcel) =
                Records(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Records>(size)
        }
    }

    /**
     * Уведомление с переходом в FAQ
     */
    class Faq(override val title: String?, override val description: String?) :
        Notification(title, description), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<Faq> {
            override fun createFromParcel(parcel: Parcel) =
                Faq(parcel.readString(), parcel.readString())

            /**
             * Like the other subclasses, it only allocates the array; elements are filled in by
             * the caller.
             */
            override fun newArray(size: Int) = arrayOfNulls<Faq>(size)
        }
    }

    /**
     * Обычное уведомление без реакции
     */
    class SimpleNotification(override val title: String?, override val description: String?) :
        Notification(title, description), Parcelable {
        override fun describeContents() = 0

        /**
         * SimpleNotification is also the fallback for unknown screens, so it carries the text of
         * any notification whose screen is not matched.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<SimpleNotification> {
            override fun createFromParcel(parcel: Parcel) =
                SimpleNotification(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<SimpleNotification>(size)
        }
    }

    /**
     * Тикеты
     */
    class Helpdesk(override val title: String?, override val description: String?):
        Notification(title, description), Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<Helpdesk> {
            override fun createFromParcel(parcel: Parcel) =
                Helpdesk(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Helpdesk>(size)
        }
    }

    /**
     * Factory used when turning raw notification data plus its text into a typed Notification.
     */
    companion object {
        /** Создание нужного экземпляра уведомления на основе данных уведомления */
        fun create(data: Map<String, String>, title: String?, description: String?): Notification? {
            val screen = data["screen"]
            // A null return signals that the data had no screen entry; the title and description
            // are dropped, so callers must handle null.
            if (screen == null) {
                Log.d("notifications", "Unable to parse notification")
                return null
            }
            // Matching is exact and case-sensitive: a screen of "faq" yields Faq, while "FAQ" or
            // "news" yield SimpleNotification.
            return when (screen) {
                "stream" -> Stream(title, description)
                "helpdesk" -> Helpdesk(title, description)
                "billing" -> Billing(title, description)
                "faq" -> Faq(title, description)
                "records" -> Records(title, description)
                else -> SimpleNotification(title, description)
            }
        }
    }

}
