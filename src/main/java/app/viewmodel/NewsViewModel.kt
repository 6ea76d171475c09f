/*
 * Fills the list with one news group per entry of the bundled Department's news map, each built
 * with the main site, the entry's key and value, and the constant 1.
 */
package app.viewmodel

import android.app.Application
import android.os.Bundle
import app.remoteconfig.RemoteConfig
import app.school.Department
import app.ui.items.DepartmentNewsGroupItem

class NewsViewModel(
    app: Application,
    remoteConfig: RemoteConfig,
    bundle: Bundle?
) : BaseListViewModel<DepartmentNewsGroupItem>(app) {

    init {
        // A missing bundle, key or news map leaves the list empty.
        val data: Department? = bundle?.getParcelable<Department>("news")
        if (data != null) {
            data.news?.forEach {
                val item = DepartmentNewsGroupItem(remoteConfig.mainSite, it.key, it.value, 1)
                adapter.add(item)
            }
        }
    }
}
