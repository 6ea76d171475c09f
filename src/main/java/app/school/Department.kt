/*
 * Carries a department's about text, contacts, documents and news grouped under string keys, and
 * teachers across Android Parcel boundaries. writeToParcel flattens all of it into one sequential
 * stream, and CREATOR.createFromParcel rebuilds it by reading the same values in the same order.
 * The nested Contact, Teacher, Doc and News types each write their own string fields and are
 * rebuilt by their own creators, which the outer code calls. A Parcel has no field names, so any
 * change to the write order, a count or a flag must be mirrored exactly in createFromParcel, or
 * later reads pick up the wrong values.
 */
package app.school

import android.os.Parcel
import android.os.Parcelable

data class Department(
    var about: List<String>? = null,
    var contacts: List<Contact>? = null,
    var docs: Map<String, List<Doc>>? = null,
    var news: Map<String, List<News>>? = null,
    var teachers: List<Teacher>? = null,
    ): Parcelable {

    // Each nullable collection is preceded by a flag: 0 for null, 1 for present.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeStringList records a null list itself, and createStringArrayList reads that back as
        // null, so about is the one collection written without a 0/1 flag.
        out.writeStringList(about)
        if (contacts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the items so the reader knows how many Contact records follow;
            // two contacts give 1, 2, then the name and link of each.
            out.writeInt(contacts!!.size)
            for (contact in contacts!!){
                contact.writeToParcel(out, flags)
            }
        }
        if (docs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A map is written as its entry count, then for each entry the key, the list size and
            // the items; {"A": [d1, d2]} writes 1, 1, "A", 2, d1.name, d1.url, d2.name, d2.url.
            out.writeInt(docs!!.size)
            for (docEntry in docs!!){
                out.writeString(docEntry.key)
                out.writeInt(docEntry.value.size)
                for (doc in docEntry.value){
                    doc.writeToParcel(out, flags)
                }
            }
        }
        if (news == null) {
            out.writeInt(0)
        } else {
            // Same layout as docs, with title, url and date for each item.
            out.writeInt(1)
            out.writeInt(news!!.size)
            for (newsEntry in news!!){
                out.writeString(newsEntry.key)
                out.writeInt(newsEntry.value.size)
                for (newsItem in newsEntry.value){
                    newsItem.writeToParcel(out, flags)
                }
            }
        }
        if (teachers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(teachers!!.size)
            for (teacher in teachers!!){
                teacher.writeToParcel(out, flags)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A contact's name and link, either of which may be null; writeString and readString carry
     * nulls through.
     */
    data class Contact(
        var name: String? = null,
        var link: String? = null
    ): Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Contact> {
            override fun createFromParcel(parcel: Parcel): Contact {
                return Contact(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This nested Teacher, not the top-level app.school.Teacher, is what Department lists; its
     * four strings are read back in declaration order.
     */
    data class Teacher(
        var name: String? = null,
        var rank: String? = null,
        var imgurl: String? = null,
        var pageurl: String? = null
    ): Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(rank)
            out.writeString(imgurl)
            out.writeString(pageurl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Teacher> {
            override fun createFromParcel(parcel: Parcel): Teacher {
                return Teacher(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Teacher?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Both fields are non-null, so createFromParcel asserts each string it reads with !! and
     * throws if a null sits at that position.
     */
    data class Doc(
        var name: String,
        var url: String
    )  : Parcelable { override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(url)
    }

        override fun describeContents(): Int {
            return 0
        }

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

    /**
     * Three nullable strings, written and read in title, url, date order.
     */
    data class News(
        var title: String? = null,
        var url: String? = null,
        var date: String? = null
    )  : Parcelable { override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
        out.writeString(date)
    }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<News> {
            override fun createFromParcel(parcel: Parcel): News {
                return News(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<News?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Department> {
        /**
         * Constructor arguments are evaluated left to right, so the reads below happen in exactly
         * the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): Department {
            return Department(
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { count ->
                    ArrayList<Contact>(count).apply {
                        // count pre-sizes the list, and each createFromParcel call consumes one
                        // contact's two strings.
                        repeat(count){
                            add(Contact.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) null
                else LinkedHashMap<String, List<Doc>>().apply {
                    repeat(parcel.readInt()){
                        // The key is read before the list size because put's arguments are
                        // evaluated in order, which matches writeToParcel's key-then-size layout.
                        put(
                            parcel.readString()!!,
                            parcel.readInt().let { count ->
                                ArrayList<Doc>(count).apply {
                                    repeat(count){
                                        add(Doc.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                        )
                    }
                },
                if (parcel.readInt() == 0) null
                else LinkedHashMap<String, List<News>>().apply {
                    repeat(parcel.readInt()){
                        put(
                            parcel.readString()!!,
                            parcel.readInt().let { count ->
                                ArrayList<News>(count).apply {
                                    repeat(count){
                                        add(News.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                        )
                    }
                },
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { count ->
                    ArrayList<Teacher>(count).apply {
                        // Teachers are the final block, so nothing is read after them.
                        repeat(count){
                            add(Teacher.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }
    }
}
