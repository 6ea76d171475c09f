package ru.galnoto.informer.mvvm.view.frags.timetable

import app.timetable.DisciplinesTimetable
import app.timetable2.TimetableBaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base timetable screen unchanged, backed by DisciplinesTimetable.
 */
class TimetableDisciplinesFrag : TimetableBaseFragment() {
    override val viewModel: DisciplinesTimetable by viewModel()
}
