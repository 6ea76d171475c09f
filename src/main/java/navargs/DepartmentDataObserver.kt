package navargs

import android.os.Bundle
import androidx.lifecycle.Observer
import app.school.Department
import ru.galnoto.informer.mvvm.view.frags.DepartmentFrag

/**
 * Fills the department screen's pager with one page per tab that has content in the loaded
 * department, in the order of [DepartmentFrag.DepartmentTab].
 */
class DepartmentDataObserver(private val fragment: DepartmentFrag) : Observer<Department> {
    override fun onChanged(department: Department?) {
        val adapter = fragment.binder.pagerAdapter ?: return
        if (department == null) return
        adapter.tabNames.clear()
        adapter.fragments.clear()
        adapter.bundles.clear()
        for (tab in DepartmentFrag.DepartmentTab.values()) {
            if (tab.hasContent(department)) {
                adapter.tabNames.add(tab.name)
                adapter.fragments.add(tab.fragmentLazy())
                adapter.bundles.add(tab.extractArgs(department) ?: Bundle())
            }
        }
        adapter.notifyDataSetChanged()
    }
}
