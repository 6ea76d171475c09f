/*
 * Loads one department page and exposes it to the screen. The init block builds the page URL from
 * the navigation arguments, then starts loading through departmentsParser.loadAsync with this view
 * model as the AsyncCallback. onSuccess and onError move loadState to SHOW or ERROR and publish
 * the parsed Department. A retry resets the state to LOADING and loads again, and a click opens
 * the same URL outside the app.
 */
package app.content

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.department.DepartmentPageLoader
import app.department.DepartmentParser
import app.navargs.DepartmentFragArgs
import app.remoteconfig.RemoteConfig
import app.school.Department
import app.ui.StateLiveData
import store.StoreLauncher
import app.viewmodel.ToolbarState
import app.widget.AsyncCallback
import ru.galnoto.informer.R
import ru.galnoto.informer.components.views.StateLayout

class DepartmentsViewModel(
    app: Application,
    remoteConfig: RemoteConfig,
    private val departmentsParser: DepartmentParser,
    args: Bundle?,
) : ViewModelBase(app), View.OnClickListener, StateLayout.OnRetryClickListener, AsyncCallback<Any?> {

    enum class LoadState {
        SHOW, LOADING, ERROR
    }

    override val titleState: ToolbarState = ToolbarState(app.getString(R.string.department_title))
    val loadState = StateLiveData(LoadState.LOADING)
    val dataLiveData = MutableLiveData<Department>()
    /**
     * Stays empty when no arguments are given, and loading still starts with it.
     */
    var url = ""

    init {
        val argv = args?.let(DepartmentFragArgs::fromBundle)
        // -1 remains when the arguments have no navId. If no site has that id, first throws
        // NoSuchElementException.
        var navId = -1
        val urlPath = argv?.url
        argv?.navId?.let {
            navId = it
        }
        if (urlPath != null) {
            // For urlPath "x" this gives "<mainSite>/sayty-otdeleniy/x/".
            url = "${remoteConfig.mainSite}/sayty-otdeleniy/${urlPath}/"
        }
        // Without a path, the department is the config site whose id is navId (its drawer
        // identifier). otdsSites must be non-null here.
        if (argv != null && urlPath == null) {
            val department = remoteConfig.otdsSites!!.first { it.id == navId.toLong() }
            // The short name is used as the title when present. An empty shortName falls back to
            // the full name.
            titleState.mutate(
                if (department.shortName.isNotEmpty()) {
                    department.shortName
                } else {
                    department.name
                }
            )
            url = "${remoteConfig.mainSite}${department.path}"
        }
        loadDepartmentInfo()
    }

    override fun onSuccess(result: Any?) {
        // The loader is expected to deliver a Department, and any other type fails this cast.
        val department = result as Department
        // The state is switched to SHOW before the data is published.
        loadState.setState(LoadState.SHOW)
        dataLiveData.value = department
    }

    override fun onRetry(layout: StateLayout, message: String, action: Button) {
        // Passing null clears any earlier error message before the reload.
        loadState.setState(LoadState.LOADING, null)
        loadDepartmentInfo()
    }

    fun loadDepartmentInfo() {
        departmentsParser.loadAsync(viewModelScope, this, DepartmentPageLoader(departmentsParser, url))
    }

    override fun onError(err: Throwable) {
        // classifyError turns the throwable into the message shown by the error layout.
        loadState.setState(LoadState.ERROR, departmentsParser.classifyError(err))
    }

    override fun onClick(v: View?) {
        StoreLauncher.openUrl(v!!.context, url, -1, true)
    }

}
