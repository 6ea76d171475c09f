/*
 * Converts key/value pairs into a Bundle by choosing the typed put method that matches each
 * value's runtime class, and adds two single-byte tests. The order of the if-chain decides which
 * method wins when a value fits several types, so the more specific checks come first. A value
 * that fits no branch, or an object array with an unsupported element type, throws
 * IllegalArgumentException naming the class and the key.
 */
package app.util2;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class BundleUtils {
    public static final Bundle toBundle(final Pair... array) {
        final int sdkInt = Build.VERSION.SDK_INT;
        // The Bundle is presized to the pair count; a repeated key keeps its last value because a
        // later put overwrites an earlier one.
        final Bundle bundle = new Bundle(array.length);
        for (int length = array.length, i = 0; i < length; ++i) {
            final Pair<String, ?> pair = array[i];
            // Each key must be a String or this cast throws ClassCastException.
            final String key = (String)pair.getFirst();
            final Object value = pair.getSecond();
            // A null value is stored as a null String, so the key is present in the Bundle but has
            // no value.
            if (value == null) {
                bundle.putString(key, (String)null);
            }
            else if (value instanceof Boolean) {
                bundle.putBoolean(key, (boolean)value);
            }
            else if (value instanceof Byte) {
                bundle.putByte(key, (byte)value);
            }
            else if (value instanceof Character) {
                bundle.putChar(key, (char)value);
            }
            else if (value instanceof Double) {
                bundle.putDouble(key, (double)value);
            }
            else if (value instanceof Float) {
                bundle.putFloat(key, (float)value);
            }
            else if (value instanceof Integer) {
                bundle.putInt(key, (int)value);
            }
            else if (value instanceof Long) {
                bundle.putLong(key, (long)value);
            }
            else if (value instanceof Short) {
                bundle.putShort(key, (short)value);
            }
            else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle)value);
            }
            else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence)value);
            }
            else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable)value);
            }
            else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[])value);
            }
            else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[])value);
            }
            else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[])value);
            }
            else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[])value);
            }
            else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[])value);
            }
            else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[])value);
            }
            else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[])value);
            }
            else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[])value);
            }
            else if (value instanceof Object[]) {
                final Class componentType = value.getClass().getComponentType();
                Intrinsics.checkNotNull((Object)componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[])value);
                }
                else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[])value);
                }
                else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[])value);
                }
                else {
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        final String canonicalName = componentType.getCanonicalName();
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Illegal value array type ");
                        sb.append(canonicalName);
                        sb.append(" for key \"");
                        sb.append(key);
                        sb.append('\"');
                        throw new IllegalArgumentException(sb.toString());
                    }
                    // An array of Serializable elements is stored whole as one Serializable; an
                    // Integer[], for example, lands here.
                    bundle.putSerializable(key, (Serializable)value);
                }
            }
            else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable)value);
            }
            else if (value instanceof IBinder) {
                bundle.putBinder(key, (IBinder)value);
            }
            else if (sdkInt >= 21 && value instanceof Size) {
                bundle.putSize(key, (Size)value);
            }
            else {
                if (sdkInt < 21 || !(value instanceof SizeF)) {
                    final String canonicalName2 = value.getClass().getCanonicalName();
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("Illegal value type ");
                    sb2.append(canonicalName2);
                    sb2.append(" for key \"");
                    sb2.append(key);
                    sb2.append('\"');
                    throw new IllegalArgumentException(sb2.toString());
                }
                bundle.putSizeF(key, (SizeF)value);
            }
        }
        return bundle;
    }
    
    public static boolean isAscii(final byte b) {
        // Signed bytes 0 to 127 are exactly 0x00 to 0x7F, the single-byte UTF-8 range.
        return b >= 0;
    }
    
    public static boolean isNotContinuation(final byte b) {
        // UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so this returns
        // true only for ASCII bytes and for bytes 0xC0 and above.
        return b > -65;
    }
}
