/*
 * Extension helpers that look up view ids by resource name, load banner ads and attach toast
 * observers.
 */
package menu

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.ui.ToastLiveData
import observers.ToastObserver

fun <T : View> View.findViewByResName(resName: String): T? {
    // getIdentifier returns 0 for an unknown name.
    return findViewById(resources.getIdentifier(resName, "id", context.packageName))
}

fun AdView.setupAdView() {
    // The parent becomes visible only after an ad loads; if the parent is not a View, the cast
    // throws.
    adListener = object : AdListener() {
        override fun onAdLoaded() {
            (parent as View).visibility = View.VISIBLE
        }
    }
    loadAd(AdRequest.Builder().build())
}

fun ToastLiveData.observeLifecycle(fragment: Fragment) {
    // Observation ends when the fragment's view is destroyed, and the host activity must be an
    // AppCompatActivity.
    observe(fragment.viewLifecycleOwner, ToastObserver(fragment.activity as AppCompatActivity))
}

fun RemoteViews.setRemoteText(context: Context, resName: String, text: CharSequence?) =
    setTextViewText(context.resources.getIdentifier(resName, "id", context.packageName), text)
