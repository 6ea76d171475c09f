/*
 * The base timetable screen unchanged, with its data taken from ExamsTimetable.
 */
package ru.galnoto.informer.mvvm.view.frags.timetable

import app.timetable.ExamsTimetable
import app.timetable2.TimetableBaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class TimetableExamsFrag : TimetableBaseFragment() {
    override val viewModel: ExamsTimetable by viewModel()
}
