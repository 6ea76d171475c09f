/*
 * Dispatches named events to listener functions held in the shared map v9.b_2.a, keyed by event
 * name, and can remove all listeners for a name; the file also holds a clamp and colon-joined key
 * builders. postEvent wraps the data and the name in one v9.c_2 object, passes that same object to
 * each listener in turn, then clears its a field.
 */
package app.util2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ta.p_2;

public class EventBusUtils {
	public static final void postEvent(final v9.a_2 bus, final String eventName, final Object data) {
        final List list = (List) p_2.p(v9.b_2.a).get(eventName);
        Iterable listeners;
        if (list != null) {
            listeners = ta.j_2.C(list);
        }
        else {
            listeners = null;
        }
        // When the map holds no list for the name, the event is dropped and only a line is printed
        // to standard output.
        if (listeners != null) {
            final v9.c_2 event = new v9.c_2<>(data, eventName);
            for (final Function1 listener : (Iterable<Function1>) listeners) {
                listener.invoke(event);
            }
            event.a = null;
        }
        else {
            final StringBuilder sb = new StringBuilder();
            sb.append("NO LISTENERS FOR EVENT '");
            sb.append(eventName);
            sb.append("'");
            System.out.println((Object)sb.toString());
        }
    }
    
    public static final void removeListeners(final v9.a_2 bus, final String eventName) {
        Intrinsics.g((Object)eventName, "notif");
        final Map<String, List<Function1<v9.c_2<Object>, Unit>>> listeners = v9.b_2.a;
        final Collection collection = (List) p_2.p(listeners).get(eventName);
        // Only a name with a non-empty list is removed; the removed list is also cleared, so
        // anything still holding that list sees it empty.
        if (collection != null && !collection.isEmpty()) {
            final List<Function1<v9.c_2<Object>, Unit>> removed = listeners.remove(eventName);
            if (removed != null) {
                removed.clear();
            }
        }
    }
    
    /**
     * Clamps value into [min, max]. For example, (5,0,3) gives 3 and (-2,0,3) gives 0. If min > max, values
     * below min return min.
     */
    public static int coerceIn(int value, final int min, final int max) {
        if (value < min) {
            value = min;
        }
        else if (value > max) {
            value = max;
        }
        return value;
    }
    
    public static String createKey(final String s, final String s2) {
        // Builds s:s2 with the builder presized to the exact length, counting a null s2 through
        // String.valueOf; a null s throws NullPointerException at s.length().
        return StringConcat.appendAndBuild(new StringBuilder(s.length() + 1 + String.valueOf(s2).length()), s, ":", s2);
    }
    
    public static String createKey3(final String s, final String s2, final String s3) {
        // Builds s:s2:s3; the 2 in the size sum counts the two colon separators.
        final StringBuilder sb = new StringBuilder(LengthSum.of(s.length(), 2, String.valueOf(s2).length(), String.valueOf(s3).length()));
        StringAppend.appendAll(sb, s, ":", s2, ":");
        sb.append(s3);
        return sb.toString();
    }
}
