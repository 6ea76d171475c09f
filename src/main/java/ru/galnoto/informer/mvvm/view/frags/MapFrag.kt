/*
 * Shows a Google map whose contents the view model controls through events. The fragment registers
 * the view model as the async map callback and keeps the GoogleMap that returns in a MAP_READY
 * event. Each later MARKER_SWITCH event clears the map, draws one marker and its polylines, and
 * centres the camera on that marker.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.os.Bundle
import android.view.View
import app.navargs.SearchableNavFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import menu.observeLifecycle
import app.ui.EnumEventLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentMapBinding
import app.content.MapViewModel

class MapFrag : SearchableNavFragment<FragmentMapBinding, MapViewModel>(R.layout.fragment_map) {

    override val viewModel: MapViewModel by viewModel()

    /**
     * Written only by the MAP_READY branch, so a MAP_READY event with null data sets it back to
     * null.
     */
    private var map: GoogleMap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hard cast throws if the layout has no child fragment with id mapView or if that
        // fragment is of another type.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        // The view model is the map-ready callback. It hands the GoogleMap back through a
        // MAP_READY event rather than to this fragment directly.
        mapFragment.getMapAsync(viewModel)

        // The observer is bound to the view lifecycle, so events stop arriving once the view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner, eventObserver)
        viewModel.toasts.observeLifecycle(this)
    }

    private val eventObserver = object : EnumEventLiveData.EnumEventObserver<MapViewModel.MapEvent> {

        override fun dispatch(event: MapViewModel.MapEvent, data: Any?) {
            when (event) {

                MapViewModel.MapEvent.MAP_READY -> {
                    // Until MAP_READY arrives, map stays null and MARKER_SWITCH draws nothing.
                    map = data as GoogleMap?
                }
                // Expects a Pair of MarkerOptions and a List of PolylineOptions. Non-Pair data or
                // a null marker is skipped, but a second element that is not a List makes the cast
                // throw.
                MapViewModel.MapEvent.MARKER_SWITCH -> {
                    // data carries the marker and the route polylines to draw
                    (data as? Pair<*, *>)?.let { pair ->
                        (pair.first as MarkerOptions?)?.let { markerOptions ->
                            map?.let {
                                // Clearing first removes the earlier marker and routes, so only
                                // the current selection stays on the map.
                                it.clear()
                                it.addMarker(markerOptions)
                                // Zoom level 15 is fixed for every switch, whatever the earlier
                                // zoom was.
                                it.moveCamera(CameraUpdateFactory.newLatLngZoom(markerOptions.position, 15f))
                                (pair.second as List<PolylineOptions>).forEach { polyline ->
                                    it.addPolyline(polyline)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}
