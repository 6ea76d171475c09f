/*
 * Stand-in for StatefulLayout (cz.kinst.jakub:android-stateful-layout-base, not served): a
 * FrameLayout with one content child (from XML) and state views registered by name; setState shows
 * the content ("content") or the named state view and hides the others.
 */
package cz.kinst.jakub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class StatefulLayout extends FrameLayout {
    private static final String STATE_CONTENT = "content";

    private final Map<String, View> stateViews = new HashMap<>();
    private View content;
    private String state = STATE_CONTENT;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers (or replaces) the view shown in the given state; it stays hidden until then.
     */
    public void setStateView(String state, View view) {
        View old = stateViews.put(state, view);
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(state.equals(this.state) ? VISIBLE : GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getStateView(String state) {
        return stateViews.get(state);
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        if (!STATE_CONTENT.equals(state) && !stateViews.containsKey(state)) {
            throw new IllegalStateException("StatefulLayout has no view for state " + state);
        }
        this.state = state;
        applyState();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != stateViews.size() + 1) {
            throw new IllegalStateException("StatefulLayout must have exactly one content child");
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!stateViews.containsValue(child)) {
                content = child;
            }
        }
        applyState();
    }

    private void applyState() {
        if (content != null) {
            content.setVisibility(STATE_CONTENT.equals(state) ? VISIBLE : GONE);
        }
        for (Map.Entry<String, View> entry : stateViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey().equals(state) ? VISIBLE : GONE);
        }
    }
}
