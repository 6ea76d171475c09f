/*
 * Collects view and list helpers alongside unrelated ones: type-checked calls on e9.k_2 items,
 * toolbar title lookup, coroutine job cancellation, a floor modulus, a gated debug-logging
 * refresh, lookup across parallel arrays, an app id resource lookup and a map capacity
 * calculation. Each method is static and works only on its arguments and on the static values it
 * reads.
 */
package app.util2;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import i5.lo;
import i5.y10;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import lb.w0_2;

import u5.y3_2;

public class ViewUtils {

    public static final <R> R applyIfItem(final e9.k_2<? extends RecyclerView.ViewHolder> item, final Function1<? super e9.g_2<?>, ? extends R> function1) {
        final boolean isSelectableItem = item instanceof e9.g_2;
        final Object none = null;
        e9.g_2 selectable;
        if (isSelectableItem) {
            selectable = (e9.g_2)item;
        }
        else {
            selectable = null;
        }
        // Returns null without invoking function1 when item is not an e9.g_2, so callers cannot
        // tell that case apart from a function that itself returned null.
        return selectable != null ? (R)((Function1)function1).invoke(selectable) : (R)none;
    }

    public static void cancelJob(final CoroutineContext context, final CancellationException ex, final int n, final Object o) {
        final int jobKey = w0_2.e_4;
        // Looks up the context element stored under w0_2.b_2.p and calls L(ex) on it only if
        // present; a context without that element is left untouched.
        final w0_2 job = context.get(w0_2.b_2.p);
        if (job != null) {
            job.L(ex);
        }
    }

    public static TextView findTitleView(final Toolbar toolbar, final CharSequence charSequence) {
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            final View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                final TextView textView = (TextView)child;
                // TextUtils.equals compares content and treats two nulls as equal, so a child with
                // null text matches a null charSequence; only direct children are searched and the
                // first match in child order wins.
                if (TextUtils.equals((CharSequence)textView.getText(), charSequence)) {
                    return textView;
                }
            }
        }
        return null;
    }

    public static final boolean isSelectable(final e9.k_2<? extends RecyclerView.ViewHolder> item) {
        e9.g_2 selectable;
        if (item instanceof e9.g_2) {
            selectable = (e9.g_2)item;
        }
        else {
            selectable = null;
        }
        // True only when item is an e9.g_2 and its a() returns true; every other item counts as
        // not selectable.
        return selectable != null && selectable.a();
    }

    /**
     * For positive y the result lies in [0, y). For example, (-7,3) gives 2. For negative y
     * positive remainders are kept, so (7,-3) gives 1. y = 0 throws ArithmeticException.
     */
    public static final int floorMod(final int x, final int y) {
        final int mod = x % y;
        int result;
        if (mod < 0) {
            result = mod + y;
        }
        else {
            result = mod;
        }
        return result;
    }
    
    // Updates debug logging only when the flag is on and developer options are enabled
    public static void refreshDebugEnablement(final Context context) {
        final Object lock = y10.b;
        final boolean flagEnabled = (Boolean)lo.a.l();
        int developerMode = 0;
        if (flagEnabled) {
            // Any failure while reading the global setting is swallowed and treated as developer
            // options being off.
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    developerMode = 1;
                }
            }
            catch (Exception ex) {}
        }
        if (developerMode == 0) {
            return;
        }
        boolean updated;
        // y10.c is read while holding the y10.b lock, and the p4.j_2 work is handed to c0.a_2.k
        // only if y10.c is still false.
        synchronized (y10.b) {
            updated = y10.c;
        }
        if (!updated) {
            c0.a_2.k(new p4.j_2(context).b(), "AdDebugLogUpdater.updateEnablement");
        }
    }
    
    public static String lookupMapping(final String key, final String[] keys, final String[] values) {
        // Keys and values are matched by index up to the shorter array, and the first equal key
        // wins: key "b" with keys {"a","b"} and values {"1","2"} gives "2", and a null key matches
        // a null entry.
        final int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; ++i) {
            final String candidate = keys[i];
            if ((key == null && candidate == null) || (key != null && key.equals((Object)candidate))) {
                return values[i];
            }
        }
        return null;
    }

    public static String getGoogleAppId(final Context context, final String s, final String appId) {
        Objects.requireNonNull((Object)context, "null reference");
        // An empty or null appId is replaced by y3_2.a(context) before it is passed to y3_2.b
        // together with the name google_app_id.
        return y3_2.b("google_app_id", context.getResources(), TextUtils.isEmpty((CharSequence)appId) ? y3_2.a(context) : appId);
    }
    
    public static int capacityFor(final int v) {
        // Small counts get v + 1; larger ones get v / 0.75 + 1 truncated, so 12 gives 17, which
        // keeps v entries under a 0.75 load factor; from 2^30 upward the result is capped at
        // Integer.MAX_VALUE.
        if (v < 3) {
            return v + 1;
        }
        if (v < 1073741824) {
            return (int)(v / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
