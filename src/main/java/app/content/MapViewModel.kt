/*
 * Drives a map screen for the places listed in remote config. init builds numbered labels for the
 * place spinner and selects the first place. onMapReady sets up the GoogleMap, posts it as
 * MAP_READY and draws the selection. A spinner selection redraws from selectedIndex, not from the
 * clicked position. drawMarkers packages a marker and its polylines as a MARKER_SWITCH event for
 * the view to render. The copy and open buttons act on the same selected place.
 */
package app.content

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util2.AppUtils
import app.remoteconfig.RemoteConfig
import app.ui.EnumEventLiveData
import app.ui.ToastLiveData
import app.utils.ErrorToastAction
import app.utils.SuccessToastAction
import app.utils.copyToClipboard
import app.viewmodel.ToolbarState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.renrilin.shared.views.MaterialSpinner
import ru.galnoto.informer.R

class MapViewModel(private val app: Application, remoteConfig: RemoteConfig) : ViewModelBase(app),
    OnMapReadyCallback, View.OnClickListener, MaterialSpinner.ItemSelectedCallback {

    enum class MapEvent {
        MAP_READY,
        MARKER_SWITCH
    }

    override val titleState: ToolbarState = ToolbarState(app.getString(R.string.map_title))
    val events = EnumEventLiveData<MapEvent>()
    val toasts = ToastLiveData()

    /**
     * Null places become an empty list, so every index check below simply fails.
     */
    private val markers = remoteConfig.places ?: emptyList()
    val selectedIndex: MutableLiveData<Int> = MutableLiveData()
    val markerLabels: MutableList<String> = ArrayList()

    init {
        // Index 0 selects the first place; with no places there is nothing to draw or copy.
        selectedIndex.value = 0
        markers.indices.forEach { index ->
            markerLabels.add("#${index + 1} ${markers[index].name}")
        }
    }

    fun drawMarkers() {
        val index = selectedIndex.value
        // A null index, or one outside the places, draws nothing. The chosen place must have both
        // latitude and longitude.
        if (index != null && index in markers.indices){
            val options: MarkerOptions = MarkerOptions()
                .position(
                    LatLng(
                        markers[index].latitude!!,
                        markers[index].longitude!!
                    )
                )
                .title(markers[index].address)
                .draggable(false)
            // A place with null lines gets a marker and no polylines.
            val polyStyles = markers[index].lines ?: emptyList()
            val resources = app.resources
            val strokeWidth = resources.getDimension(R.dimen.map_line_width)
            // The accent colour for the current day/night mode is used when a line has no valid
            // colour.
            val defaultColor: Int = AppUtils.getDayNightColor(app, R.color.colorAccent)
            val polys = mutableListOf<PolylineOptions>()
            for (polyStyle in polyStyles) {
                val color = polyStyle.color
                val polyline = PolylineOptions().width(strokeWidth)
                val lineColor = if (color!= null) {
                    // Any string that Color.parseColor rejects falls back to the default colour.
                    try { Color.parseColor(color) } catch (e: IllegalArgumentException){
                        defaultColor
                    }
                } else {
                    defaultColor
                }
                polyline.color(lineColor)
                // A null points list leaves the polyline empty, and a null point or coordinate is
                // plotted as 0.0.
                polyStyle.points?.forEach { point ->
                    polyline.add(
                        LatLng(
                            point?.latitude ?: 0.0,
                            point?.longitude ?: 0.0
                        )
                    )
                }
                polys.add(polyline)
            }
            // The view receives the marker options paired with the polyline list.
            events.post(MapEvent.MARKER_SWITCH, options to polys)
        }
    }

    override fun onClick(view: View?) {
        // Clicks do nothing while the selection is null or outside the places.
        selectedIndex.value?.takeIf { it in markers.indices }?.let {
            when(view?.id) {
                R.id.btnCopy -> {
                    app.copyToClipboard(
                        markers[it].address,
                        markers[it].name,
                        onSuccess = SuccessToastAction(toasts, R.string.copied),
                        onError = ErrorToastAction(toasts, R.string.error_clipboard_unavailable)
                    )
                }
                R.id.btnOpen -> {
                    try {
                        val lat = markers[it].latitude
                        val lon = markers[it].longitude
                        // Locale.US keeps a dot as the decimal separator, and %f prints six
                        // decimals: 55.75, 37.62 gives "geo:0,0?q=55.750000,37.620000".
                        val geo = String.format(Locale.US, "geo:0,0?q=%f,%f", lat, lon)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(geo))
                        view!!.context.startActivity(intent)
                    } catch (e: Exception) {
                        toasts.show(ToastLiveData.ToastStyle.ERROR, R.string.unable_proceed)
                    }
                }
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Drawing is dispatched to the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            drawMarkers()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.isBuildingsEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = true
        // The dark map style is applied only with the dark theme.
        if (AppUtils.isDarkMode(app)) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(app, R.raw.map_style_dark))
        }
        // The map is posted before drawMarkers posts its marker event.
        events.post(MapEvent.MAP_READY, googleMap)
        drawMarkers()
    }

}
