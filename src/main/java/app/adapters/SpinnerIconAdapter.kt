/*
 * Shows spinner rows with an icon and a title for each Item. getView builds the row of the closed
 * spinner and getDropDownView builds the rows of the open list. Each inflates its own layout only
 * when no view is recycled and keeps the two child views in a ViewHolder stored in the view's tag,
 * so reused rows skip the lookups. Only drop-down rows apply an item's tint.
 */
package app.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.galnoto.informer.R

class SpinnerIconAdapter(
    context: Context,
    val items: List<Item>
) : ArrayAdapter<String>(context, R.layout.spinner_image_item) {

    /**
     * icon is a drawable resource id and tintColor a color resource id. A null icon sets resource
     * 0, so the row shows no image.
     */
    data class Item(val title: String, val icon: Int? = null, val tintColor: Int? = null)

    /**
     * The count comes from items rather than from ArrayAdapter's own list, which the two view
     * methods never read.
     */
    override fun getCount(): Int = items.size

    data class ViewHolder(var text: TextView? = null, var icon: ImageView? = null)

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        lateinit var view: View
        lateinit var viewHolder: ViewHolder

        if (convertView == null) {
            val inflater = ContextCompat.getSystemService(context, LayoutInflater::class.java)!!
            view = inflater.inflate(R.layout.spinner_dropdown_image_item, parent, false)

            viewHolder = ViewHolder()
            viewHolder.icon = view.findViewById(R.id.imageIcon)
            viewHolder.text = view.findViewById(R.id.textTitle)
            view.tag = viewHolder
        } else {
            view = convertView
            // A recycled view is assumed to have been built here, so its tag is a ViewHolder; any
            // other view fails this cast.
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder.icon?.setImageResource(items[position].icon ?: 0)
        viewHolder.text?.text = items[position].title

        val color = items[position].tintColor
        /**
         * imageTintList exists only from API 21, so on older devices every icon stays untinted.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A recycled row may carry the tint of the item it showed before.
            viewHolder.icon?.imageTintList = null
            color?.let {
                // getColor turns the resource id into a color value, and valueOf makes a list that
                // uses that color in every state.
                viewHolder.icon!!.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, it))
            }
        }

        return view
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        lateinit var view: View
        lateinit var viewHolder: ViewHolder

        if (convertView == null) {
            val inflater = ContextCompat.getSystemService(context, LayoutInflater::class.java)!!
            view = inflater.inflate(R.layout.spinner_image_item, parent, false)

            viewHolder = ViewHolder()
            viewHolder.icon = view.findViewById(R.id.imageIcon)
            viewHolder.text = view.findViewById(R.id.textTitle)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }

        viewHolder.icon?.setImageResource((items[position].icon ?: 0))
        viewHolder.text?.text = items[position].title

        return view
    }
}
