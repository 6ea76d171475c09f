/*
 * Groups unrelated static helpers: drawer setup, radix and character checks, day/night colour and
 * mode lookups, typed Bundle reading and writing, and two 16-byte block operations. The block
 * helpers expect fixed 16-byte sizes and throw IllegalArgumentException otherwise. The night-mode
 * helpers read the app-wide AppCompatDelegate default mode, not any per-activity setting. No
 * fields exist, so methods share no state.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import java.util.Arrays;

import kotlin.ranges.IntRange;


public class AppUtils {
	/**
	 * Arrays.copyOf hands the adapter a copy of the varargs array, so later writes to the caller's
	 * array do not reach the adapter's input.
	 */
	public static final void addDrawerItems(final MaterialDrawerSliderView materialDrawerSliderView, final IDrawerItem<?>... drawerItems) {
        materialDrawerSliderView.getItemAdapter().add(Arrays.copyOf(drawerItems, drawerItems.length));
    }
    
    /**
     * Accepts 2 to 36 inclusive and returns radix unchanged, so it can be used inline. For example, 16
     * returns 16, and 1 or 37 throws IllegalArgumentException.
     */
    public static final int checkRadix(final int radix) {
        if (!(2 <= radix && 36 >= radix)) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
        return radix;
    }
    
    public static final boolean charsEqualIgnoreCase(final char first, final char second, final boolean ignoreCase) {
        boolean equal = true;
        if (first == second) {
            return equal;
        }
        if (!ignoreCase) {
            return false;
        }
        final char upperFirst = Character.toUpperCase(first);
        final char upperSecond = Character.toUpperCase(second);
        // Comparing the uppercase forms and then the lowercase of those uppercase forms catches
        // characters whose uppercase forms differ but whose lowercase forms match; a pair such as
        // 'a' and 'A' already matches at the uppercase step.
        if (upperFirst != upperSecond && Character.toLowerCase(upperFirst) != Character.toLowerCase(upperSecond)) {
            equal = false;
        }
        return equal;
    }
    
    public static final int getDayNightColor(Context context, final int colorRes) {
        // Only an Application context under a forced mode (MODE_NIGHT_YES or MODE_NIGHT_NO) gets a
        // rebuilt configuration; follow-system and other modes, and non-Application contexts,
        // resolve the colour from the context unchanged.
        if (context instanceof Application) {
            final int nightMode = AppCompatDelegate.getDefaultNightMode();
            if (nightMode == AppCompatDelegate.MODE_NIGHT_YES || nightMode == AppCompatDelegate.MODE_NIGHT_NO) {
                // Apply the app-wide night mode to the application context before resolving
                final Configuration configuration = new Configuration(((Application)context).getResources().getConfiguration());
                int uiMode;
                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                    uiMode = Configuration.UI_MODE_NIGHT_YES;
                }
                else {
                    uiMode = Configuration.UI_MODE_NIGHT_NO;
                }
                configuration.uiMode = uiMode;
                // The colour is resolved from a new context built on the copied configuration, so
                // the application's own configuration object is not modified.
                return ContextCompat.getColor(context.createConfigurationContext(configuration), colorRes);
            }
        }
        return ContextCompat.getColor(context, colorRes);
    }
    
    public static final String getStringByName(final Context context, final String name) {
        // getIdentifier returns 0 when no string resource of that name exists in this package, so
        // a missing name yields an empty string instead of a Resources.NotFoundException.
        final int identifier = context.getResources().getIdentifier(name, "string", context.getPackageName());
        String text = "";
        if (identifier != 0) {
            text = context.getString(identifier);
        }
        return text;
    }
    
    public static final boolean isDarkMode(final Context context) {
        final int nightMode = AppCompatDelegate.getDefaultNightMode();
        // MODE_NIGHT_NO always gives false and MODE_NIGHT_YES always gives true; every other mode
        // falls through to the night bits of the context's current configuration.
        return nightMode != AppCompatDelegate.MODE_NIGHT_NO && (nightMode == AppCompatDelegate.MODE_NIGHT_YES || (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }
    
    public static final boolean isUiModeOption(final int nightMode) {
        // 1 and 2 are the values of AppCompatDelegate.MODE_NIGHT_NO and MODE_NIGHT_YES, the two
        // forced modes.
        return nightMode == 1 || nightMode == 2;
    }
    
    public static final boolean isWhitespaceOrSpace(final char c) {
        // Character.isSpaceChar also covers Unicode space separators such as the no-break space
        // U+00A0, which isWhitespace rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
    
    public static <T> T getTypedValue(final Bundle bundle, final String key, final Class<T> type, final T defaultValue) {
        // A missing key and a key stored with null both return defaultValue; a present value of an
        // incompatible class throws IllegalStateException here instead of a ClassCastException
        // later.
        final Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // isAssignableFrom accepts subclasses, so asking for Number returns a stored Integer.
        if (!type.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return (T) value;
    }

    // Doubles a 16-byte block in GF(2^128) (left shift, conditional reduction by 0x87)
    public static byte[] multiplyBlockByX(final byte[] array) {
        if (array.length == 16) {
            final byte[] doubled = new byte[16];
            for (int i = 0; i < 16; ++i) {
                final byte b = array[i];
                // b + b shifts left by one and & 0xFE clears the low bit, which then takes the
                // next byte's top bit. For example, array[0]=0x01 and array[1]=0x80 give
                // doubled[0]=0x03.
                final byte shifted = (byte)(b + b & 0xFE);
                doubled[i] = shifted;
                if (i < 15) {
                    // Byte 15 has no following byte; its low bit is set only through the reduction
                    // mask below.
                    doubled[i] |= (byte)(array[i + 1] >> 7 & 0x1);
                }
            }
            // array[0] >> 7 sign-extends to 0 or -1, so mask is 0 or 0x87 and the reduction needs no
            // branch.
            final int mask = 0xFFFFFF87 & array[0] >> 7;
            final int last = 15;
            doubled[last] ^= (byte)mask;
            return doubled;
        }
        throw new IllegalArgumentException("value must be a block.");
    }
    
    // Pads a partial block to 16 bytes with 0x80 followed by zeros
    public static byte[] padBlock(final byte[] array) {
        final int blockSize = 16;
        final int length = array.length;
        if (length < blockSize) {
            // Arrays.copyOf zero-fills the tail and Byte.MIN_VALUE is 0x80, so a 5-byte input
            // becomes those 5 bytes, 0x80 at index 5 and zeros at indexes 6 to 15; an empty input
            // becomes 0x80 followed by 15 zeros.
            final byte[] copy = Arrays.copyOf(array, blockSize);
            copy[length] = Byte.MIN_VALUE;
            return copy;
        }
        // An array of 16 or more bytes is rejected because no room is left for the 0x80 marker.
        throw new IllegalArgumentException("x must be smaller than a block.");
    }
    
    public static void putValue(final Bundle bundle, final Object value) {
        // Only Double and Long keep a numeric type, and everything else, including Integer, is
        // stored as toString(). A null value throws NullPointerException.
        if (value instanceof Double) {
            bundle.putDouble("value", (double)value);
        }
        else if (value instanceof Long) {
            bundle.putLong("value", (long)value);
        }
        else {
            bundle.putString("value", value.toString());
        }
    }
}
