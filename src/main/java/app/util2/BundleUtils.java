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
    /**
     * Each pair's first element must be a String or the cast throws. Check order matters because
     * several types overlap.
     */
    public static final Bundle toBundle(final Pair... array) {
        final int sdk_INT = Build.VERSION.SDK_INT;
        final Bundle bundle = new Bundle(array.length);
        for (int length = array.length, i = 0; i < length; ++i) {
            final Pair<String, ?> pair = array[i];
            final String s = (String)pair.getFirst();
            final Object q = pair.getSecond();
            if (q == null) {
                // A null value is still stored under its key, so containsKey is true and get
                // returns null.
                bundle.putString(s, (String)null);
            }
            else if (q instanceof Boolean) {
                bundle.putBoolean(s, (boolean)q);
            }
            else if (q instanceof Byte) {
                bundle.putByte(s, (byte)q);
            }
            else if (q instanceof Character) {
                bundle.putChar(s, (char)q);
            }
            else if (q instanceof Double) {
                bundle.putDouble(s, (double)q);
            }
            else if (q instanceof Float) {
                bundle.putFloat(s, (float)q);
            }
            else if (q instanceof Integer) {
                bundle.putInt(s, (int)q);
            }
            else if (q instanceof Long) {
                bundle.putLong(s, (long)q);
            }
            else if (q instanceof Short) {
                bundle.putShort(s, (short)q);
            }
            else if (q instanceof Bundle) {
                bundle.putBundle(s, (Bundle)q);
            }
            else if (q instanceof CharSequence) {
                bundle.putCharSequence(s, (CharSequence)q);
            }
            else if (q instanceof Parcelable) {
                bundle.putParcelable(s, (Parcelable)q);
            }
            else if (q instanceof boolean[]) {
                bundle.putBooleanArray(s, (boolean[])q);
            }
            else if (q instanceof byte[]) {
                bundle.putByteArray(s, (byte[])q);
            }
            else if (q instanceof char[]) {
                bundle.putCharArray(s, (char[])q);
            }
            else if (q instanceof double[]) {
                bundle.putDoubleArray(s, (double[])q);
            }
            else if (q instanceof float[]) {
                bundle.putFloatArray(s, (float[])q);
            }
            else if (q instanceof int[]) {
                bundle.putIntArray(s, (int[])q);
            }
            else if (q instanceof long[]) {
                bundle.putLongArray(s, (long[])q);
            }
            else if (q instanceof short[]) {
                bundle.putShortArray(s, (short[])q);
            }
            else if (q instanceof Object[]) {
                final Class componentType = q.getClass().getComponentType();
                Intrinsics.checkNotNull((Object)componentType);
                // The branch is chosen by the array's declared component type, not its elements.
                // String[] goes to putStringArray because String precedes CharSequence. An
                // Object[] holding strings throws, since Object is not Serializable.
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(s, (Parcelable[])q);
                }
                else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(s, (String[])q);
                }
                else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(s, (CharSequence[])q);
                }
                else {
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        final String canonicalName = componentType.getCanonicalName();
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Illegal value array type ");
                        sb.append(canonicalName);
                        sb.append(" for key \"");
                        sb.append(s);
                        sb.append('\"');
                        throw new IllegalArgumentException(sb.toString());
                    }
                    bundle.putSerializable(s, (Serializable)q);
                }
            }
            else if (q instanceof Serializable) {
                bundle.putSerializable(s, (Serializable)q);
            }
            else if (q instanceof IBinder) {
                bundle.putBinder(s, (IBinder)q);
            }
            else if (sdk_INT >= 21 && q instanceof Size) {
                bundle.putSize(s, (Size)q);
            }
            else {
                if (sdk_INT < 21 || !(q instanceof SizeF)) {
                    final String canonicalName2 = q.getClass().getCanonicalName();
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("Illegal value type ");
                    sb2.append(canonicalName2);
                    sb2.append(" for key \"");
                    sb2.append(s);
                    sb2.append('\"');
                    throw new IllegalArgumentException(sb2.toString());
                }
                bundle.putSizeF(s, (SizeF)q);
            }
        }
        return bundle;
    }
    
    public static boolean isAscii(final byte b) {
        // Bytes 0x00 to 0x7F are non-negative in Java's signed byte.
        return b >= 0;
    }
    
    public static boolean isNotContinuation(final byte b) {
        // UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes. Anything above
        // -65 is not one.
        return b > -65;
    }
}
