package app.timetable2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.BindingFragment
import app.timetable.TimetableScreen
import menu.setupAdView
import ru.galnoto.informer.R
import ru.renrilin.shared.BR
import ru.galnoto.informer.databinding.FragmentTimetableBaseBinding

/**
 * Базовый фрагмент для экранов расписания
 */
abstract class TimetableBaseFragment : BindingFragment<FragmentTimetableBaseBinding, TimetableScreen>(
    R.layout.fragment_timetable_base
) {
    override val bindingVariableId: Int = BR.viewmodel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binder.adView.setupAdView()
        // The hosting activity must be an AppCompatActivity; any other host makes this cast throw
        // ClassCastException.
        viewModel.toolbar.setup(requireActivity() as AppCompatActivity)
    }
}
