/*
 * Holds a named group of timetable documents and passes it through an Android Parcel.
 * writeToParcel writes the name, the document count, and then each Doc's name and url. CREATOR
 * reads these back in the same order into an ArrayList, so the two sides must change together.
 */
package app.school

import android.os.Parcel
import android.os.Parcelable

data class TimetableDocGroup(
    var name: String,
    var docs: MutableList<Doc>
) : Parcelable {
    /**
     * Both strings are non-null, so the creator asserts each read with !! and throws if a null
     * string sits at that position.
     */
    data class Doc(var name: String, var url: String) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(url)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Doc> {
            override fun createFromParcel(parcel: Parcel): Doc {
                return Doc(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Doc?> {
                return arrayOfNulls(size)
            }
        }
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // The count precedes the documents so the reader knows how many to read; two docs give
        // name, 2, then four strings.
        out.writeInt(docs.size)
        for (doc in docs){
            doc.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TimetableDocGroup> {
        /**
         * The name is read first, then the count, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel) = TimetableDocGroup(
            parcel.readString()!!,
            parcel.readInt().let { count ->
                ArrayList<Doc>(count).apply {
                    repeat(count){
                        add(Doc.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<TimetableDocGroup?> {
            return arrayOfNulls(size)
        }
    }
}
