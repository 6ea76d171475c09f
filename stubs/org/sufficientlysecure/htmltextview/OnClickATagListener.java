/*
 * Stand-in for OnClickATagListener (org.sufficientlysecure:html-textview, not served): told about a
 * tapped link; returning true means the tap was handled, false lets the link open as usual.
 */
package org.sufficientlysecure.htmltextview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OnClickATagListener {
    boolean onClick(@NonNull View widget, @NonNull String spannedText, @Nullable String href);
}
