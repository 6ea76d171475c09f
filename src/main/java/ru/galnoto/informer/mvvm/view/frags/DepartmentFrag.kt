/*
 * Shows one department as pager tabs inside a state layout. The view model's load state switches
 * that layout between loading, content and an error view, while data updates go to a
 * DepartmentDataObserver. onViewCreated creates the pager adapter, restores the saved page, and
 * then attaches both observers to the view lifecycle. onConfigureTab maps each adapter tab name
 * back to a DepartmentTab constant to get its title. DepartmentTab ties each tab to its fragment,
 * to the arguments it takes from a Department, and to whether that department has anything to show
 * in it.
 */
package ru.galnoto.informer.mvvm.view.frags

import app.adapters.FragmentTabAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.content.DepartmentsViewModel
import ui.department.DepartmentAboutFragment
import ui.department.DepartmentDocsFragment
import ui.department.DepartmentListFragment
import ui.department.DepartmentNewsFragment
import ui.department.DepartmentStateFragment
import navargs.DepartmentDataObserver
import app.navargs.SearchableNavFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentDepartmentBinding
import app.school.Department
import app.ui.StateLiveData

class DepartmentFrag : SearchableNavFragment<FragmentDepartmentBinding, DepartmentsViewModel>(R.layout.fragment_department), TabLayoutMediator.TabConfigurationStrategy {
    override val viewModel: DepartmentsViewModel by viewModel { parametersOf(arguments) }
    override val viewPager: ViewPager2? get() = binder.viewPager
    /**
     * isSwipeEnabled is fixed at true, so navigation is always reported as enabled.
     */
    override val isNavigationEnabled: Boolean get() = isSwipeEnabled
    private val isSwipeEnabled: Boolean = true
    private val stateObserver = object : StateLiveData.StateObserver<DepartmentsViewModel.LoadState> {
        override fun onStateChanged(state: DepartmentsViewModel.LoadState, data: Any?) {
            when (state) {
                DepartmentsViewModel.LoadState.LOADING -> binder.stateLayout.state = "STATE_LOADING"
                DepartmentsViewModel.LoadState.SHOW -> binder.stateLayout.state = "content"
                // For ERROR, data is expected to be an Int and String pair, which is handed to
                // showError together with the state layout.
                DepartmentsViewModel.LoadState.ERROR -> showError(binder.stateLayout, data as Pair<Int, String>)
            }
        }
    }
    private val dataObserver = DepartmentDataObserver(this)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only action_openlink triggers anything, and false is returned in every case, so the
        // selection is never reported as consumed here.
        if (item.itemId == R.id.action_openlink) viewModel.onClick(binder.root)
        return false
    }

    //Store current position for recreate
    override fun onSaveInstanceState(outState: Bundle) {
        // The page saved here is read back under the same key in onViewCreated.
        outState.putInt(KEY_VIEWPAGER_ITEM, binder.viewPager.currentItem)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // This needs the adapter created in onViewCreated, and each entry in tabNames must be a
        // DepartmentTab constant name such as "DOCS"; otherwise valueOf throws.
        val adapter = binder.pagerAdapter!!
        val titleRes = DepartmentTab.valueOf(adapter.tabNames[position]).titleRes
        tab.text = getString(titleRes)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.pagerAdapter = FragmentTabAdapter(childFragmentManager, lifecycle)
        // If the pager has not been laid out or has a layout pending, restoring the page waits for
        // the next layout change. The listener removes itself first, so it runs only once.
        if (!binder.viewPager.isLaidOut || binder.viewPager.isLayoutRequested) {
            binder.viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oL: Int, oT: Int, oR: Int, oB: Int) {
                    v.removeOnLayoutChangeListener(this)
                    if (savedInstanceState != null && savedInstanceState.containsKey(KEY_VIEWPAGER_ITEM)) binder.viewPager.setCurrentItem(savedInstanceState.getInt(KEY_VIEWPAGER_ITEM), true)
                }
            })
        } else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_VIEWPAGER_ITEM)) binder.viewPager.setCurrentItem(savedInstanceState.getInt(KEY_VIEWPAGER_ITEM), true)
        viewModel.loadState.observe(viewLifecycleOwner, stateObserver)
        viewModel.dataLiveData.observe(viewLifecycleOwner, dataObserver)
    }


    /**
     * key is the Bundle key each tab's arguments go under, and titleRes is the tab label's string
     * resource.
     */
    enum class DepartmentTab(val key: String, val titleRes: Int) {
        ABOUT("htmltext", 2131886339) {
            override fun fragmentLazy(): Lazy<Fragment> = lazy { DepartmentAboutFragment() }
            // Returns null when about is null; otherwise the strings are copied into an ArrayList
            // under "htmltext".
            override fun extractArgs(department: Department) = department.about?.let { Bundle().apply { putStringArrayList(key, ArrayList(it)) } }
            override fun hasContent(department: Department) = department.about.isNullOrEmpty().not()
        },
        NEWS("news", 2131886341) {
            override fun fragmentLazy(): Lazy<Fragment> = lazy { DepartmentNewsFragment() }
            // NEWS and DOCS pass the whole Department under their key instead of one of its lists.
            override fun extractArgs(department: Department) = bundleOf(key to department)
            override fun hasContent(department: Department) = department.news.isNullOrEmpty().not()
        },
        DOCS("docs", 2131886335) {
            override fun fragmentLazy(): Lazy<Fragment> = lazy { DepartmentDocsFragment() }
            override fun extractArgs(department: Department) = bundleOf(key to department)
            override fun hasContent(department: Department) = department.docs.isNullOrEmpty().not()
        },
        CONTACTS("contacts", 2131886334) {
            override fun fragmentLazy(): Lazy<Fragment> = lazy { DepartmentListFragment() }
            // The !! throws when contacts is null, so this is only safe to call after hasContent
            // has returned true; the same holds for TEACHERS.
            override fun extractArgs(department: Department) = buildArgs(department.contacts!!)
            override fun hasContent(department: Department) = department.contacts.isNullOrEmpty().not()
        },
        TEACHERS("contacts", 2131886342) {
            override fun fragmentLazy(): Lazy<Fragment> = lazy { DepartmentStateFragment() }
            override fun extractArgs(department: Department) = buildArgs(department.teachers!!)
            override fun hasContent(department: Department) = department.teachers.isNullOrEmpty().not()
        };

        abstract fun fragmentLazy(): Lazy<Fragment>
        abstract fun extractArgs(department: Department): Bundle?
        abstract fun hasContent(department: Department): Boolean
        /**
         * The list is copied into an ArrayList because putParcelableArrayList accepts only that
         * type.
         */
        fun buildArgs(list: List<Parcelable>): Bundle = Bundle().apply { putParcelableArrayList(key, ArrayList(list)) }
    }

    companion object {
        const val defaultTabIndex = 0
        private const val KEY_VIEWPAGER_ITEM = "KEY_VIEWPAGER_ITEM"
    }
}
