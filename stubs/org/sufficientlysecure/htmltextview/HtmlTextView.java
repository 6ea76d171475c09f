/*
 * Stand-in for HtmlTextView (org.sufficientlysecure:html-textview, not served): a text view that
 * shows HTML through Html.fromHtml (images through the given ImageGetter) with clickable links;
 * a tapped link goes to the OnClickATagListener first and opens as a URLSpan unless it handled it.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.appcompat.widget.AppCompatTextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class HtmlTextView extends AppCompatTextView {
    @Nullable
    private OnClickATagListener onClickATagListener;

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(@NonNull String html) {
        setHtml(html, null);
    }

    public void setHtml(@NonNull String html, @Nullable Html.ImageGetter imageGetter) {
        // Passes no tag handler of its own, unlike the library, which handles more tags than
        // Html.fromHtml does; trailing whitespace is also kept here, while the library trims it by
        // default.
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new ATagSpan(span.getURL(), text.subSequence(start, end).toString()), start, end, flags);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the HTML of a raw resource.
     */
    public void setHtml(@RawRes int resId, @Nullable Html.ImageGetter imageGetter) {
        try (InputStream in = getContext().getResources().openRawResource(resId)) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            setHtml(new String(bytes, 0, read, StandardCharsets.UTF_8), imageGetter);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read raw resource " + resId, e);
        }
    }

    public void setOnClickATagListener(@Nullable OnClickATagListener onClickATagListener) {
        this.onClickATagListener = onClickATagListener;
    }

    private class ATagSpan extends URLSpan {
        private final String spannedText;

        ATagSpan(String url, String spannedText) {
            super(url);
            this.spannedText = spannedText;
        }

        @Override
        public void onClick(@NonNull View widget) {
            OnClickATagListener listener = onClickATagListener;
            if (listener != null && listener.onClick(widget, spannedText, getURL())) {
                return;
            }
            super.onClick(widget);
        }
    }
}
