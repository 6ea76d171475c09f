/*
 * Base view model for the timetable screens: it fills the spinner state for groups and sub-groups
 * from getGroups and saved preferences, then loads the page for the selected sub-group through the
 * parser. Construction sets the group selection and subscribes; release unsubscribes. Every bus
 * event calls onDataUpdated. Picking a group only fills the sub-groups, while picking a sub-group
 * or attaching the web view starts a load whose result TimetableListener writes back into state.
 */
package app.timetable

import android.app.Application
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.content.ViewModelBase
import app.department.TemplatedPageLoader
import app.di2.EventBus
import prefs.ThemePrefs
import app.remoteconfig.RemoteConfig
import ru.renrilin.shared.views.MaterialSpinner
import ru.galnoto.informer.R
import ru.galnoto.informer.components.views.ExtendedWebView
import app.school.Group
import spans.BadgeSpan
import app.viewmodel.ToolbarState
import app.ui.BindableBase
import app.ui.BindableBase.BindableField
import androidx.lifecycle.MutableLiveData
import app.department.ContentSupplier

abstract class TimetableScreen(
        val app: Application,
        remoteConfig: RemoteConfig,
        val eventBus: EventBus,
        val settingsPrefs: ThemePrefs,
        val parser: TemplatedPageLoader
) : ViewModelBase(app), ExtendedWebView.ViewAttachListener, EventBus.EventSubscriber<EventBus.Event, Unit>,
        MaterialSpinner.ItemSelectedCallback {

    abstract fun getZoomLevel(): Int
    abstract fun getGroups(): List<Group>?

    val toolbar = ToolbarState(app.getString(R.string.timetables_toolbar_title))
    @JvmField val state = MutableLiveData(ScreenState())
    @JvmField val screenKey = remoteConfig.mainSite

    /**
     * Runs before subclass properties are initialized, so overrides called here must not rely on
     * subclass fields. A null group list skips the selection.
     */
    init {
        if (getGroups() != null) updateGroupSelection()
        subscribe()
    }

    override fun release() {
        unsubscribe()
    }

    override val titleState: ToolbarState get() = toolbar

    /**
     * Returns an empty string for null text. Otherwise it pads the text with spaces, so "A"
     * becomes " A ", and draws it bold in the badge text color, at 80% size, on a rounded badge of
     * colorRes.
     */
    fun buildBadgeText(text: String?, colorRes: Int): CharSequence {
        return text?.let {
            val color = ContextCompat.getColor(app, colorRes)
            val textColor = ContextCompat.getColor(app, R.color.colorBadgeText)
            val cornerRadius = app.resources.getDimensionPixelOffset(R.dimen.badge_corner)
            return SpannableStringBuilder()
                    .inSpans(StyleSpan(Typeface.BOLD), ForegroundColorSpan(textColor), BadgeSpan(color, cornerRadius), RelativeSizeSpan(0.8f)) {
                        append(" $it ")
                    }
        } ?: ""
    }

    /**
     * The supplier captures the sub-group selected at call time, and the load runs in
     * viewModelScope with a TimetableListener for the result.
     */
    fun requestSubGroups() {
        val supplier = ContentSupplier(parser, getSelectedSubGroup())
        parser.loadAsync(viewModelScope, TimetableListener(this)) { supplier()!! }
    }

    abstract fun getSelectedSubGroup(): String?

    open fun updateGroupSelection() {
        // Requires a non-null group list, and null names become empty strings. With groups A and
        // B, a saved default of B selects 1, while a default of C falls back to 0.
        val groups = getGroups()!!
        val groupNames = groups.map { it.name.orEmpty() }
        val groupSelectedItemId = groupNames.indexOf(settingsPrefs.getDefaultSpec()).takeIf { pos -> pos != -1 } ?: 0
        state.value?.run {
            groupsItems = groupNames
            selectedGroupId = groupSelectedItemId
        }
    }

    override fun onAttached(webView: View) {
        val selectedSubGroupId = state.value?.selectedSubGroupId ?: 0
        val subGroups = state.value?.subGroupsItems
        val subGroupsItemAtIndex = subGroups?.getOrNull(selectedSubGroupId)
        // With the initial id of -1, getOrNull already yields null. A missing or out-of-range
        // selection is reported to Crashlytics and clears the refresh indicator instead of
        // loading.
        if (selectedSubGroupId == AdapterView.INVALID_POSITION || subGroupsItemAtIndex == null) {
            val selectedSubGroup = state.value?.subGroupsItems?.getOrNull(selectedSubGroupId)
            val exception = IllegalStateException("selectedSubGroupId: $selectedSubGroupId, selectedSubGroupItem: $selectedSubGroup")
            FirebaseCrashlytics.getInstance().recordException(exception)
            state.value?.webViewRefreshing = false
        } else {
            requestSubGroups()
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.spnGroup -> {
                // The group at position is looked up again by name, so with duplicate names the
                // first match supplies the sub-groups.
                val selectedGroupName = getGroups()?.get(position)?.name
                val subGroups = getGroups()?.find { it.name == selectedGroupName }?.subGroups
                subGroups?.apply {
                    // Sorts the group's own sub-group list in place, then selects the saved
                    // "defgroup" entry or index 0. No page loads until the sub-group spinner
                    // reports.
                    sort()
                    val listItemSubgroupsTitles = this
                    val index = listItemSubgroupsTitles.indexOf(settingsPrefs.defaultPrefs.getString("defgroup", null))
                    val subGroupSelectedItemId = index.takeIf { pos -> pos != -1 } ?: 0
                    state.value?.run {
                        subGroupsItems = listItemSubgroupsTitles
                        selectedSubGroupId = subGroupSelectedItemId
                    }
                }
            }
            R.id.spnSubGroup -> {
                requestSubGroups()
            }
        }
    }

    abstract fun onDataUpdated()

    abstract fun subscribe()
    abstract fun unsubscribe()

    /**
     * Failed events refresh the screen the same way as successful ones.
     */
    override fun onEventError(event: EventBus.Event, error: Throwable?) {
        onDataUpdated()
    }

    override fun onEvent(event: EventBus.Event, data: Unit?) {
        onDataUpdated()
    }

    class ScreenState : BindableBase() {
        var webViewPage by BindableField("", this)
        var groupsItems by BindableField<List<String>>(emptyList(), this)
        var subGroupsItems by BindableField<List<String>>(emptyList(), this)
        /**
         * -1 means nothing has been selected yet.
         */
        var selectedGroupId by BindableField(-1, this)
        var selectedSubGroupId by BindableField(-1, this)
        var webViewRefreshing by BindableField(false, this)
    }
}
