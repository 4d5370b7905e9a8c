/*
 * Carries three integer ids and makes them Parcelable by writing them in one fixed order, which
 * the nested Creator reads back in that same order.
 */
package taldarel.model

import android.os.Parcel
import android.os.Parcelable

data class GuideFolderItem (
        val id: Int,
        val folder_id: Int,
        val attachment_id: Int

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(folder_id)
        parcel.writeInt(attachment_id)
    }

    class Creator : Parcelable.Creator<GuideFolderItem> {
        override fun createFromParcel(parcel: Parcel): GuideFolderItem {
            // Kotlin evaluates arguments left to right, so the reads match writeToParcel's order;
            // reordering either side swaps the ids.
            return GuideFolderItem(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GuideFolderItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Android's Parcelable mechanism
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GuideFolderItem> = Creator()
    }
}
