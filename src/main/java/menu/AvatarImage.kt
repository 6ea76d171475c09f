/*
 * Puts avatar and content images into an ImageView through Glide, showing a copy at 0.3 of full
 * size while the full image loads.
 */
package menu

import android.widget.ImageView
import com.bumptech.glide.Glide
import ru.galnoto.informer.R

fun loadAvatar(view: ImageView, avatarUrl: String?) {
    val requestManager = Glide.with(view)
    // A null or empty url shows the stock avatar drawable.
    if (!avatarUrl.isNullOrEmpty())
        requestManager.load(avatarUrl).thumbnail(0.3f).placeholder(R.drawable.ic_avatar).into(view)
    else
        requestManager.load(R.drawable.ic_avatar).into(view)
}

// Without an url any pending load for the view is cleared
fun loadImage(view: ImageView, imageUrl: String?) {
    imageUrl?.let { Glide.with(view).load(it).thumbnail(0.3f).into(view) } ?: Glide.with(view).clear(view)
}
