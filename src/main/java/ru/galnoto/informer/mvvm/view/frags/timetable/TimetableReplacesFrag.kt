/*
 * The base timetable screen, backed by ReplacesTimetable. When showReplAll is false, it waits for
 * the first layout, selects position zero in the second spinner, then hides the controls card.
 */
package ru.galnoto.informer.mvvm.view.frags.timetable

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.isVisible

import app.timetable.ReplacesTimetable
import app.timetable2.TimetableBaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class TimetableReplacesFrag : TimetableBaseFragment(), ViewTreeObserver.OnGlobalLayoutListener {
    override val viewModel: ReplacesTimetable by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewModel.showReplAll) binder.controlsCardView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * Calls the spinner's selection callback directly, passing the spinner as both parent and
     * view, with position and id zero.
     */
    override fun onGlobalLayout() {
        binder.secondSpinner.onItemSelected(
            binder.secondSpinner,
            binder.secondSpinner,
            0,
            0
        )
        binder.controlsCardView.isVisible = false
        // Unregistering here makes the selection happen only once; without it, every later layout
        // pass would repeat it.
        binder.controlsCardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
