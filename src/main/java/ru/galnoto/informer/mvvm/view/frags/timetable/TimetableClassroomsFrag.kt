/*
 * The base timetable screen, backed by ClassroomsTimetable, with the second spinner hidden so only
 * one selector remains.
 */
package ru.galnoto.informer.mvvm.view.frags.timetable

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import app.timetable.ClassroomsTimetable
import app.timetable2.TimetableBaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class TimetableClassroomsFrag : TimetableBaseFragment() {
    override val viewModel: ClassroomsTimetable by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the base setup, so it overrides the visibility that setup gave the
        // spinner.
        binder.secondSpinner.isVisible = false
    }
}
