/*
 * Stand-in for HtmlHttpImageGetter (org.sufficientlysecure:html-textview, not served): fetches the
 * images of an HTML text over HTTP (relative sources against the base URL) off the main thread and
 * shows each in the text view once it has arrived.
 */
package org.sufficientlysecure.htmltextview;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();

    private final TextView container;
    @Nullable
    private final URI baseUri;

    public HtmlHttpImageGetter(@NonNull TextView textView, @Nullable String baseUrl) {
        this.container = textView;
        this.baseUri = baseUrl != null ? URI.create(baseUrl) : null;
    }

    @Override
    public Drawable getDrawable(String source) {
        LoadedDrawable placeholder = new LoadedDrawable();
        LOADER.execute(() -> {
            try {
                URI uri = baseUri != null ? baseUri.resolve(source) : URI.create(source);
                Drawable image;
                try (InputStream in = uri.toURL().openStream()) {
                    image = Drawable.createFromStream(in, source);
                }
                if (image == null) return;
                container.post(() -> {
                    image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
                    placeholder.image = image;
                    placeholder.setBounds(image.getBounds());
                    // Setting the text again lays it out with the image's size.
                    container.setText(container.getText());
                });
            } catch (Exception e) {
                // The image stays empty, as when it cannot be fetched in the library.
            }
        });
        return placeholder;
    }

    /**
     * Empty until its image has arrived, then draws it.
     */
    private static final class LoadedDrawable extends ShapeDrawable {
        @Nullable
        Drawable image;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) image.draw(canvas);
        }
    }
}
