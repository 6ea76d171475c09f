package tasks

import android.view.View
import app.navargs.SearchableNavFragment
import com.google.android.material.tabs.TabLayoutMediator
import ru.galnoto.informer.mvvm.view.activitys.NavActivity

/**
 * Posted once a screen's view exists: shows the activity's tabs joined to the screen's pager (the
 * screen names the tabs), or hides them for a screen without a pager.
 */
class ViewPostedTask(private val fragment: SearchableNavFragment<*, *>) : Runnable {
    override fun run() {
        val activity = fragment.activity as? NavActivity ?: return
        val tabs = activity.binder.tabs
        val pager = fragment.viewPager
        if (pager != null && fragment is TabLayoutMediator.TabConfigurationStrategy) {
            tabs.visibility = View.VISIBLE
            TabLayoutMediator(tabs, pager, fragment).attach()
        } else {
            tabs.visibility = View.GONE
        }
    }
}
