/*
 * Base fragment for screens hosted in NavActivity that binds its view model through the viewmodel
 * binding variable. onCreate turns on the options menu, so onCreateOptionsMenu then closes the
 * activity's shared search view and passes the menu to setupSearchMenu. onCreateView can send the
 * activity intent to the nav controller as a deep link and skip inflation. onViewCreated posts a
 * task to the view and sets up the title state against the activity.
 */
package app.navargs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.base.BindingFragment
import com.ferfalk.simplesearchview.SimpleSearchView
import androidx.appcompat.app.AppCompatActivity
import ru.galnoto.informer.R
import ru.renrilin.shared.BR
import ru.galnoto.informer.components.views.StateLayout
import ru.galnoto.informer.mvvm.view.activitys.NavActivity
import tasks.ViewPostedTask
import app.content.ViewModelBase

abstract class SearchableNavFragment<B : ViewDataBinding, V : ViewModelBase>(layoutRes: Int) : BindingFragment<B, V>(layoutRes) {

  companion object {

    const val DEFAULT_INDEX = 0

  }

  @JvmField
  val viewModelVariableId = BR.viewmodel

  open val showBottomNav = true

  /**
   * Returns viewModelVariableId, not the layoutRes passed to the constructor.
   */
  override val bindingVariableId: Int
    get() = viewModelVariableId

  open val viewPager: ViewPager2?
    get() = null

  /**
   * Throws if the fragment is not attached, or if the host activity is not a NavActivity.
   */
  val navActivity: NavActivity
    get() = requireActivity() as NavActivity

  open val isNavigationEnabled: Boolean
    get() = false

  open val isShowBottomNav
    get() = showBottomNav

  fun showError(layout: StateLayout, error: kotlin.Pair<Int, String>) {
    val title = layout.context.getString(error.first)
    val subTitle = error.second

    layout.apply {

      // The text views are looked up in the whole layout, and the state switches to STATE_ERROR
      // even when no error view exists.
      val errorState = getStateView("STATE_ERROR")
      errorState?.let {
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle?.text = title
        val txtSubtitle = findViewById<TextView>(R.id.txtSubtitle)
        txtSubtitle?.text = subTitle
      }
      setState("STATE_ERROR")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setHasOptionsMenu(true)
  }

  /**
   * Final so subclasses customise only through setupSearchMenu, after the shared search view is
   * closed.
   */
  final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    val searchView = navActivity.binder.searchView
    searchView.closeSearch(false)
    setupSearchMenu(menu, searchView, inflater)
  }

  open fun setupSearchMenu(menu: Menu, view: SimpleSearchView, inflater: MenuInflater) {}

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

    // This runs only when navigation is enabled and exactly one child back-stack entry exists.
    // Returning null means no view is inflated for this call.
    if (isNavigationEnabled && childFragmentManager.backStackEntryCount == 1) {
      val activity = activity
      val intent = activity?.intent
      // The intent's flags are cleared before the intent is passed to handleDeepLink.
      intent?.flags = 0

      navActivity.navController.handleDeepLink(intent)
      return null
    }

    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onViewCreated(v: View, state: Bundle?) {
    v.post(ViewPostedTask(this))

    viewModel.titleState.setup(requireActivity() as AppCompatActivity)
  }


}
