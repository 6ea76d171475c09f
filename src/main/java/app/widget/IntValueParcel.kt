/*
 * Wraps a single Int so it can pass through a Parcel and be serialized by Gson under the key
 * "value". writeToParcel writes that one int and CREATOR reads it back in the same order. Equality
 * depends only on the wrapped value.
 */
package app.widget

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Обертка над Int, реализующая [Parcelable].
 */
class IntValueParcel(@SerializedName("value") val value: Int = 0) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntValueParcel) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        // The value itself is the hash, so equal wrappers always share a hash code.
        return value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value)
    }

    companion object CREATOR : Parcelable.Creator<IntValueParcel> {
        override fun createFromParcel(parcel: Parcel): IntValueParcel {
            return IntValueParcel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<IntValueParcel?> {
            return arrayOfNulls(size)
        }
    }
}
