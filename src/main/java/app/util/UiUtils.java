/*
 * Gathers unrelated static helpers: blocking waits on PendingTask results, attaching click,
 * long-click, touch or custom listeners to RecyclerView item views, date-format and list
 * construction, elevation updates for ElevatedDrawable backgrounds, a reflective reset of a
 * SimpleSearchView's tab layout, and evaluation of a method call on a script object.
 * awaitTaskResult reads its result through getTaskResult, and attachListeners calls
 * attachItemListener for each view it binds. The throwing helpers pass caught throwables through
 * sneakyThrow, so checked exceptions escape without being declared. The only mutable state is the
 * public static sharedInstance field.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.l_2;
import androidx.appcompat.widget.x_2;
import androidx.recyclerview.widget.RecyclerView;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.material.tabs.TabLayout;

import support.TextConcat;

import items.AdapterItem;

import checks.Intrinsics;

import treatment.Treatment;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import itemevents.ClickHook;
import itemevents.CustomHook;
import itemevents.ItemEventHook;
import itemevents.LongClickHook;
import itemevents.TouchHook;

import itemlisteners.ItemClickListener;
import itemlisteners.ItemLongClickListener;
import itemlisteners.ItemTouchListener;

import tasks.CallbackEntry;
import tasks.PendingTask;
import tasks.TaskCallback;
import tasks.TaskExecutors;

import views.ViewSupport;

import script.ScriptFunction;
import script.ScriptObject;
import script.ScriptValue;
import script.StringValue;

import org.koin.core.error.DefinitionOverrideException;

import sync.CompletionWaiter;

import listsupport.ArrayViews;
import listsupport.DefaultOptions;

import drawables.AlternativeTreatment;
import drawables.ElevatedDrawable;
import drawables.ShapeEdge;
import drawables.StandardTreatment;

import app.elevation.ElevationOverlayConfig;

import state.SharedState;

import durations.TimeSpan;
import durations.TimeSpanConstants;

import definitions.Definition;

import interpreter.ExecutionContext;

import validation.ArgumentChecks;

public class UiUtils  {

    /** Returns the result of a finished task, or throws its failure wrapped in an {@link ExecutionException}. */
    public static <ResultT> ResultT getTaskResult(PendingTask task) throws ExecutionException {
        // The task is expected to be complete already; the unchecked cast means a mismatched
        // ResultT shows up as a ClassCastException at the caller, not here.
        if (task.isSuccessful()) {
          return (ResultT) task.getResult();
        }
        // The failure is read while holding the task's lock, the same lock awaitTaskResult holds
        // when it reads the completion flag.
        synchronized (task.lock) {
          throw new ExecutionException(task.exception);
        }
    }

    /**
     * The checks run in a fixed order, so a hook that implements several interfaces gets only the
     * first match: click before long-click before touch before custom. A hook matching none of
     * them attaches nothing.
     */
    public static final <Item extends AdapterItem<? extends RecyclerView.b0_2>> void attachItemListener(ItemEventHook<Item> item, RecyclerView.b0_2 holder, View view) {

        if (item instanceof ClickHook) {
            view.setOnClickListener(new ItemClickListener(holder, item));
        }
        else if (item instanceof LongClickHook) {
            view.setOnLongClickListener(new ItemLongClickListener(holder, item));
        }
        else if (item instanceof TouchHook) {
            view.setOnTouchListener(new ItemTouchListener(holder, item));
        }
        else if (item instanceof CustomHook) {
            ((CustomHook) item).attachEvent(view, holder);
        }
    }

    public static SharedState sharedInstance;

    /**
     * Awaits for the provided {@link PendingTask} to have a result and returned it. See {@link
     * #getTaskResult(PendingTask)}.
     */
    public static <ResultT> ResultT awaitTaskResult(PendingTask task)
            throws InterruptedException, ExecutionException {
        CompletionWaiter onCompleteWaiter =
                new CompletionWaiter((byte[]) null);

        l_2.a(task, "Task must not be null");
        boolean taskCompleted;
        // The completion flag is read under the task lock so that a value set by another thread is
        // seen here.
        synchronized (task.lock) {
            taskCompleted = task.complete;
        }

        // A task that has already finished returns at once, without registering a waiter or
        // blocking.
        if (taskCompleted) {
            return getTaskResult(task);
        }

        Executor e = TaskExecutors.defaultExecutor;

        // The waiter is registered through addListener and is also appended directly to the task's
        // callback list, which is then flushed. The thread blocks on the waiter's latch until the
        // latch is counted down, and CountDownLatch.await throws InterruptedException if the
        // thread is interrupted first.
        task.addListener(e, onCompleteWaiter);

        task.callbacks.add(new CallbackEntry<>(e, ((TaskCallback) onCompleteWaiter)));

        task.flushCallbacks();
        ((CountDownLatch) onCompleteWaiter.latch).await();
        return getTaskResult(task);
    }

    public static Treatment createClock(int clockType) {
        // Only 1 selects AlternativeTreatment; 0 and every other value, negatives included, fall
        // back to StandardTreatment.
        switch (clockType) {
            case 0:
                return new StandardTreatment();
            case 1:
                return new AlternativeTreatment();
            default:
                return new StandardTreatment();
        }
    }


    /**
     * Each hook can supply a single view through bindView and several through bindViews, and
     * listeners go onto all of them. A hook that returns both gets listeners on the single view
     * and on every view in the list, and a null from either call skips that part only.
     */
    public static final void attachListeners(List<? extends ItemEventHook<? extends AdapterItem<? extends RecyclerView.b0_2>>> adapterItems, RecyclerView.b0_2 holder) {
        Iterator itemIterator = adapterItems.iterator();

        while(itemIterator.hasNext()) {
            ItemEventHook item = (ItemEventHook) itemIterator.next();

            View view = item.bindView(holder);
            if (view != null) {
                attachItemListener(item, holder, view);
            }

            List viewList = item.bindViews(holder);
            if (viewList != null) {
                Iterator viewIterator = viewList.iterator();

                while(viewIterator.hasNext()) {
                    View itemView = (View)viewIterator.next();
                    attachItemListener(item, holder, itemView);
                }
            }
        }

    }

    public static ShapeEdge createDefaultEncoder() {
        return new ShapeEdge(0);
    }

    // Builds the prefixed tag and the formatted message; neither result is used.
    public static void logFormatted(String tag, String format, Object throwable) {
        // The results are discarded, but String.format still throws IllegalFormatException when
        // the format does not match the argument.
        withTransportPrefix(tag);
        String.format(format, throwable);
    }

    public static String withTransportPrefix(String tag) {
        // For example, the tag "Upload" becomes "TransportRuntime.Upload".
        return TextConcat.concat("TransportRuntime.", tag);
    }

    public static DateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
        String dateFormatStr;
        // Styles 0 to 3 follow the java.text.DateFormat constants FULL, LONG, MEDIUM and SHORT.
        switch (dateStyle) {
            case 0:
                dateFormatStr = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                dateFormatStr = "MMMM d, yyyy";
                break;
            case 2:
                dateFormatStr = "MMM d, yyyy";
                break;
            case 3:
                dateFormatStr = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException(x_2.a("Unknown DateFormat style: ", dateStyle));
        }

        String timeFormatStr;
        switch (timeStyle) {
            case 0:
            // FULL and LONG time styles share one pattern, so both include the time zone.
            case 1:
                timeFormatStr = "h:mm:ss a z";
                break;
            case 2:
                timeFormatStr = "h:mm:ss a";
                break;
            case 3:
                timeFormatStr = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException(x_2.a("Unknown DateFormat style: ", timeStyle));
        }

        // Locale.US is fixed, so month and day names and the AM/PM marker are English whatever the
        // device locale; for example, styles 2 and 3 give the pattern "MMM d, yyyy h:mm a".
        return new SimpleDateFormat(dateFormatStr + " " + timeFormatStr, Locale.US);
    }

    public static final <T> int getLastIndex(List<? extends T> list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final long shiftAndMark(long value) {
        TimeSpan.Companion companion = TimeSpan.Companion;
        int base = TimeSpanConstants.base;
        // Shifts left and sets the low bit, so 5 becomes 11; doubleValue gives 10 for the same
        // input, and the low bit is the only difference. Values beyond about 2^62 in magnitude
        // lose their top bit.
        return (value << 1) + 1L;
    }

    public static final long doubleValue(long value) {
        TimeSpan.Companion companion = TimeSpan.Companion;
        int base = TimeSpanConstants.base;
        return value << 1;
    }

    public static final <T> List<T> singletonList2(T element) {
        List list = Collections.singletonList(element);
        // The result is an immutable list of exactly one element, which may itself be null.
        Intrinsics.checkExpressionValueIsNotNull(list, "singletonList(element)");
        return list;
    }

    public static final <T> List<T> listOfElements(T... elements) {
        Intrinsics.checkParameterIsNotNull(elements, "elements");
        // A null array is rejected by the parameter check; an empty array returns the shared
        // DefaultOptions.EMPTY list instead of a new one.
        return elements.length > 0 ? ArrayViews.asList(elements) : (List)DefaultOptions.EMPTY;
    }

    public static final <T> List<T> normalizeList(List<? extends T> list) {
        // Size 0 returns the shared empty list and size 1 returns a new immutable singleton; any
        // larger list is returned as the same instance, so later changes made through the caller's
        // reference still show.
        switch (list.size()) {
            case 0:
                return (List)DefaultOptions.EMPTY;
            case 1:
                return (List) singletonList2(list.get(0));
            default:
                return (List)list;
        }
    }

    public static final void throwDuplicateDefinition(Definition<?> definition, String secondPath) {
        try {
            // The message reads "Already existing definition for <primaryType> at <secondPath>".
            // This method never returns normally: the catch passes the DefinitionOverrideException
            // on unchanged through sneakyThrow.
            throw new DefinitionOverrideException(android.support.v4.media.a_2.a("Already existing definition for ")
                    .append(definition.primaryType).append(" at ").append(secondPath).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void updateShadowOffset(View view, ElevatedDrawable drawable) {
        ElevationOverlayConfig overlayConfig = drawable.state.overlayConfig;
        // Nothing happens unless an overlay config is present and enabled.
        if (overlayConfig != null && overlayConfig.overlayEnabled) {
            float offset = 0.0F;
            // Sums the elevation of every ancestor that is a View and stops at the first parent
            // that is not one; for example, ancestors at 2 and 4 give an offset of 6.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                offset += ViewSupport.getElevation((View) parent);
            }

            ElevatedDrawable.State state = drawable.state;
            // The shadow is refreshed only when the summed value differs from the stored one, so
            // repeated calls with an unchanged hierarchy cause no extra work.
            if (state.parentElevation != offset) {
                state.parentElevation = offset;
                drawable.refreshShadow();
            }
        }
    }

    public static void setDrawableElevation(View view, final float elevation) {
        final Drawable background = view.getBackground();
        // Views whose background is not an ElevatedDrawable are left untouched.
        if (background instanceof ElevatedDrawable) {
            ElevatedDrawable drawable = (ElevatedDrawable) background;
            ElevatedDrawable.State state = drawable.state;
            if (state.elevation != elevation) {
                state.elevation = elevation;
                drawable.refreshShadow();
            }
        }

    }

    public static final void setTabLayoutSafely(SimpleSearchView view, TabLayout layout) {
        try {
            // A non-null layout is set directly. A null layout detaches the current one, if there
            // is any, and a null layout with none present does nothing.
            if (layout != null) {
                view.setTabLayout(layout);
            }
            else if (view.getTabLayout() != null) {
                TabLayout tabLayout = view.getTabLayout();

                Intrinsics.checkNotNull(tabLayout);

                // The current tab layout's V collection is cleared before the view's reference to
                // it is removed.
                tabLayout.V.clear();

                // Detach the tab layout by clearing the view's private field.
                Class clazz = SimpleSearchView.class;

                String fieldName = "tabLayout";

                // getDeclaredField throws NoSuchFieldException if SimpleSearchView declares no
                // field with this name; that exception, like any other thrown here, is rethrown
                // unchanged by the catch below.
                Field tabLayoutField = clazz.getDeclaredField(fieldName);

                Intrinsics.checkExpressionValueIsNotNull(tabLayoutField, "cls ?: obj::class.java).\u2026tDeclaredField(fieldName)");

                tabLayoutField.setAccessible(true);

                Object obj = view;

                Object value = null;

                tabLayoutField.set(obj, (Object) (TabLayout) value);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Always throws and never returns.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final long secondsToMicros(long seconds) {
        // For example, 3 seconds gives 3,000,000 microseconds; the multiplication wraps silently
        // for inputs beyond about 9.2 trillion seconds.
        return seconds * (long)1000000;
    }

    public static ScriptValue evaluateFunctionCall(ScriptObject target, ScriptValue nameValue, ExecutionContext callContext, List<ScriptValue> arguments) {
        ScriptValue result;
        // The name must be a StringValue, or the cast throws ClassCastException. A member the
        // object has itself is used before the built-in hasOwnProperty, so an object with its own
        // hasOwnProperty member gets that member instead.
        if (target.has(((StringValue)nameValue).value)) {
            ScriptValue member = target.get(((StringValue)nameValue).value);
            if (member instanceof ScriptFunction) {
                // The argument list is passed to the function unchanged, without being evaluated
                // here.
                ScriptValue callResult = ((ScriptFunction)member).invoke(callContext, arguments);
                return callResult;
            } else {
                String name = ((StringValue)nameValue).value;
                throw new IllegalArgumentException(String.format("%s is not a function", name));
            }
        } else {
            ScriptValue argument;
            // hasOwnProperty is the only built-in. Its single argument is evaluated in the call
            // context and turned into a string key; for example, on an object holding "a", the
            // argument "a" returns TRUE.
            if ("hasOwnProperty".equals(((StringValue)nameValue).value)) {
                ArgumentChecks.requireCount("hasOwnProperty", 1, arguments);
                argument = (ScriptValue)arguments.get(0);
                String key = callContext.evaluate(argument).asString();
                result = target.has(key) ? ScriptValue.TRUE : ScriptValue.FALSE;
            } else {
                String name = ((StringValue)nameValue).value;
                throw new IllegalArgumentException(String.format("Object has no function %s", name));
            }

            return result;
        }
    }


    public static <T> void requireSet(T value, Class<T> clazz) {
        if (value == null) {
            // For String the message is "java.lang.String must be set"; classes with no canonical
            // name, such as anonymous ones, give "null must be set".
            throw new IllegalStateException(String.valueOf(clazz.getCanonicalName()).concat(" must be set"));
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes the compiler unchecked. Callers
        // write "throw sneakyThrow(...)" so the compiler treats that path as ending there, and the
        // RuntimeException return is never actually produced.
        throw (T) thrown;
    }
}
