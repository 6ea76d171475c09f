package ru.galnoto.informer.mvvm.view.frags.timetable

import app.timetable.TeachersTimetable
import app.timetable2.TimetableBaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The base timetable screen unchanged, backed by TeachersTimetable.
 */
class TimetableDisciplinesFrag : TimetableBaseFragment() {
    override val viewModel: TeachersTimetable by viewModel()
}
