/*
 * Fills a list with one teacher item per Department.Teacher passed in the bundle under contacts,
 * each item built with the remote config's main site. Taps are not handled, and the load state
 * starts at SHOW.
 */
package app.viewmodel

import android.app.Application
import android.os.Bundle
import android.view.View
import com.mikepenz.fastadapter.IAdapter
import app.remoteconfig.RemoteConfig
import app.school.Department
import app.ui.StateLiveData
import app.ui.items.DepartmentTeacherItem

class ContactsSearchViewModel(
    app: Application,
    val remoteConfig: RemoteConfig,
    bundle: Bundle?
) : BaseListViewModel<DepartmentTeacherItem>(app) {

    val state = StateLiveData(LoadState.SHOW)

    init {
        val data: List<Department.Teacher>? = bundle?.getParcelableArrayList<Department.Teacher>("contacts")
        // A null bundle or a missing contacts list leaves the list empty.
        if (data != null) {
            data.forEach {
                adapter.add(DepartmentTeacherItem(remoteConfig.mainSite, it))
            }
        }
    }

    /**
     * Returns false, so taps on teacher items are not consumed here.
     */
    override fun onItemClick(
        view: View?,
        adapter: IAdapter<DepartmentTeacherItem>,
        item: DepartmentTeacherItem,
        position: Int
    ): Boolean {
        return false
    }

    enum class LoadState {
        SHOW,
        LOADING
    }
}
