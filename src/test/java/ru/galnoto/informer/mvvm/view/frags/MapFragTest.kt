/*
 * Checks the map screen opened from drawer item 24. mapScreen waits until the map has markers, and
 * map fetches the GoogleMap through getMapAsync, idling the main looper so the callback runs
 * before it returns. The tests drive the places spinner and the two buttons, then read markers,
 * camera, polylines, clipboard, toasts and started intents back from the map and Robolectric
 * shadows. The last test empties the config's places before the screen opens.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.galnoto.informer.AppStarted
import ru.galnoto.informer.R

/** The Map screen: the places of the remote config on the map. */
@RunWith(RobolectricTestRunner::class)
class MapFragTest {
    @get:Rule val started = AppStarted()
    private val app = AppOnSite()

    /**
     * A marker on the map shows that the config's places have reached the screen and one of them
     * is selected.
     */
    private fun mapScreen(): MapFrag = app.drawer<MapFrag>(24).also { app.waitFor("the map") { map(it).markers.isNotEmpty() } }

    private fun map(screen: MapFrag): GoogleMap {
        var map: GoogleMap? = null
        (screen.childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync { map = it }
        // The callback is only delivered when the looper runs, so without this idle map stays null
        // and the !! fails.
        app.idle()
        return map!!
    }

    @Test
    fun choosingAPlaceShowsItsMarkerCameraAndRouteLines() {
        val screen = mapScreen()
        val map = map(screen)
        assertEquals(listOf("#1 Главный корпус", "#2 Учебный корпус № 2"), screen.binder.spinner.getItems())

        // Entry 1 shows only that place's marker, moves the camera to 55.7601, 37.631 at zoom 15
        // and draws no route line.
        screen.binder.spinner.setSelection(1)
        app.idle()
        assertEquals(listOf("ул. Студенческая, 5"), map.markers.map { it.title })
        assertEquals(listOf(55.7601, 37.631, 15.0), listOf(map.cameraTarget.latitude, map.cameraTarget.longitude, map.cameraZoom.toDouble()))
        assertEquals(0, map.polylines.size)

        // Entry 0 instead draws one blue polyline of two points, from 55.75, 37.616 to the place
        // at 55.7512, 37.6184.
        screen.binder.spinner.setSelection(0)
        app.idle()
        assertEquals(listOf("ул. Учебная, 1"), map.markers.map { it.title })
        val line = map.polylines.single()
        assertEquals(Color.parseColor("#1565C0"), line.color)
        assertEquals(listOf(55.75, 37.616, 55.7512, 37.6184), line.points.flatMap { listOf(it.latitude, it.longitude) })
    }

    @Test
    fun theAddressCopiesAndOpensInAMapsApp() {
        val screen = mapScreen()
        // With entry 0 selected, firstButton copies its address "ул. Учебная, 1" and shows the
        // copied toast.
        screen.binder.firstButton.performClick()
        app.idle()
        assertEquals("ул. Учебная, 1", app.clipboardText())
        assertEquals(app.activity.getString(R.string.copied), app.lastToast())

        screen.binder.secondButton.performClick()
        // The geo intent writes the coordinates with six decimals, so 55.7512 becomes 55.751200.
        assertEquals("geo:0,0?q=55.751200,37.618400", app.nextStarted().dataString)
        // no app can open it: a toast says so
        shadowOf(app.activity.application).checkActivities(true)
        screen.binder.secondButton.performClick()
        app.idle()
        assertEquals(app.activity.getString(R.string.unable_proceed), app.lastToast())
    }

    @Test
    fun withoutPlacesTheMapShowsNoMarkerAndCopiesNothing() {
        // The places are set before the drawer opens, so the screen starts with none. mapScreen is
        // not used here because it would wait for a marker that never appears.
        app.config.places = emptyList()
        val screen = app.drawer<MapFrag>(24)
        val map = map(screen)
        assertEquals(emptyList<String>(), screen.binder.spinner.getItems())
        assertEquals(0, map.markers.size)
        // Counting toasts before and after the tap shows that the copy button did nothing, not
        // even show a toast.
        val toasts = shadowOf(app.activity.application).shownToasts.size
        screen.binder.firstButton.performClick()
        app.idle()
        assertEquals(toasts, shadowOf(app.activity.application).shownToasts.size)
    }
}
