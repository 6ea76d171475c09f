package app.timetable2

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.model.Bell
import menu.findViewByResName
import ru.galnoto.informer.R

/**
 * Fills an inflated bells table from data = (single list, bells): txtNumber_0..6 get the lesson
 * numbers, txtTitle_i the title of bells list i and txtTime_i_j its j-th time.
 */
class InflateListener(private val fragment: Fragment, private val data: Pair<*, *>) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View) {
        repeat(7) {
            inflated.findViewByResName<TextView>("txtNumber_$it")?.text = fragment.getString(R.string.widget_bell_number, it + 1)
        }
        (data.second as? List<*>)?.forEachIndexed { i, item ->
            val bell = item as Bell
            inflated.findViewByResName<TextView>("txtTitle_$i")?.text = bell.title
            bell.times?.forEachIndexed { j, time -> inflated.findViewByResName<TextView>("txtTime_${i}_$j")?.text = time }
        }
    }
}
