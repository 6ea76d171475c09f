/*
 * Shows a list of SlideItem values as auto-cycling slides, each with a caption and an image,
 * through one SlideAdapter that init installs. Binding tags each slide view with its position and
 * starts a Glide load from the URL or else the drawable resource, with the adapter as request
 * listener. A click reads the tag back, finds the item and opens its extraData as a link, but only
 * while a click listener is set.
 */
package ru.galnoto.informer.components.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.smarteist.autoimageslider.SliderView
import com.smarteist.autoimageslider.SliderViewAdapter
import app.content.NewsViewModel

import ru.galnoto.informer.R

import store.StoreLauncher


/**
 * Кастомный ImageSlider
 */
class ImageSlider(context: Context, attrs: AttributeSet) : SliderView(context, attrs) {

    /**
     * Declared above init, so it is already built when init passes it to setSliderAdapter.
     */
    val adapter = SlideAdapter()

    fun setOnSlideClickListener(listener: OnSlideClickListener?) {
        adapter.clickListener = listener
    }

    init {
        setSliderAdapter(adapter)

        // Restarting leaves only one pending auto-cycle step of this view queued.
        if (isAutoCycle) {
            startAutoCycle()
        }
    }

    /**
     * Declares no methods; onClick only checks that a listener is set, then opens the link itself.
     */
    interface OnSlideClickListener

    /**
     * The URL wins when both image sources are set; with neither, no image request runs and the
     * image view is left as it was.
     */
    data class SlideItem(
            val text: String,
            val imgUrl: String?,
            @DrawableRes val imgRes: Int?,
            val extraData: Any?
    ) {
        /**
         * Same layout as the generated data-class string, but printed under the name Item.
         */
        override fun toString(): String =
                "Item(text=$text, imgUrl=$imgUrl, imgRes=$imgRes, extraData=$extraData)"
    }

    inner class SlideAdapter : SliderViewAdapter<SliderViewAdapter.ViewHolder>(), View.OnClickListener, RequestListener<Drawable> {

        /**
         * getCount reads its size directly, and positions from onBindViewHolder and onClick index
         * into it.
         */
        val items = mutableListOf<SlideItem>()

        var clickListener: OnSlideClickListener? = null

        override fun getCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup): SliderViewAdapter.ViewHolder {
            val vh = SlideViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.view_slider_slide, null)
            )

            // Every slide shares this adapter as click listener; onClick tells slides apart by the
            // view tag.
            vh.itemView.setOnClickListener(this)

            return vh
        }

        /**
         * The tag set in onBindViewHolder is the bound position. A view without an Int tag, or a click with no
         * listener set, does nothing.
         */
        override fun onClick(view: View?) {
            view?.let { view ->
                (view.tag as Int?)?.let { index ->
                    clickListener?.let { listener ->
                        val item = items[index]
                        // the only listener implementation opens the slide's link
                        listener as NewsViewModel
                        StoreLauncher.openUrl(listener.app, item.extraData as String? ?: "", -1, true)
                    }
                }
            }
        }

        override fun onBindViewHolder(viewHolder: SliderViewAdapter.ViewHolder, pos: Int) {
            viewHolder as SlideViewHolder
            val item = items[pos]
            // Stored so onClick can map the clicked view back to its item.
            viewHolder.itemView.tag = pos

            viewHolder.title.text = item.text

            // The placeholder shows until the load finishes; listener(this) lets onResourceReady
            // change the scale type.
            val request = Glide.with(viewHolder.itemView)
                    .asDrawable()
                    .placeholder(R.drawable.ic_preview)
                    .listener(this)
            when {
                item.imgUrl != null -> request.load(item.imgUrl).into(viewHolder.image)
                item.imgRes != null -> request.load(item.imgRes).into(viewHolder.image)
            }
        }

        override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves the failure to Glide, which still notifies the target as
            // usual.
            return false
        }

        /**
         * CENTER_CROP is set only after a successful load, so the placeholder keeps the view's
         * earlier scale type; returning false lets Glide still put the drawable into the view.
         */
        override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
        ): Boolean {
            (target as? ImageViewTarget<*>)?.view?.let { view ->
                view.scaleType = ImageView.ScaleType.CENTER_CROP
            }

            return false
        }

        inner class SlideViewHolder(view: View) : SliderViewAdapter.ViewHolder(view) {
            /**
             * findViewById with !! throws if view_slider_slide lacks the img or txt id.
             */
            val image: ImageView = view.findViewById<ImageView>(R.id.img)!!
            val title: TextView = view.findViewById<TextView>(R.id.txt)!!
        }
    }

}
