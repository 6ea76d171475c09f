/*
 * Shows the bell timetable with the view model bound into the layout. Each event whose data is a
 * Pair uses the Boolean first element to choose one of two ViewStub columns, then inflates it with
 * an InflateListener that receives the whole pair.
 */
package ru.galnoto.informer.mvvm.view.frags.timetable

import android.os.Bundle
import android.view.View

import app.base.BindingFragment
import androidx.appcompat.app.AppCompatActivity
import app.timetable.BellsViewModel
import app.timetable.BellsViewModel.BellsEvent
import app.timetable2.InflateListener
import app.ui.EnumEventLiveData.EnumEventObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentTimetableBellsBinding
import ru.renrilin.shared.BR

class TimetableBellsFrag : BindingFragment<FragmentTimetableBellsBinding, BellsViewModel>(R.layout.fragment_timetable_bells) {
    /**
     * This is a getter, so it reads viewModelVariableId when called, after that property has been
     * initialised.
     */
    override val bindingVariableId: Int get() = viewModelVariableId
    override val viewModel: BellsViewModel by viewModel()
    private val viewModelVariableId = BR.viewmodel

    private val bellsObserver = object : EnumEventObserver<BellsEvent> {
        override fun dispatch(event: BellsEvent, data: Any?) {
            // Events without Pair data are ignored.
            if (data !is Pair<*, *>) return
            // True selects secondColumn and false selects firstColumn. A first element that is not
            // a Boolean makes this cast throw.
            val first = data.first as Boolean

            binder.let {
                val column = if (first) it.secondColumn else it.firstColumn
                column.setOnInflateListener(InflateListener(this@TimetableBellsFrag, data))
                // The stub reference becomes null once it has been inflated, so a repeat event for
                // the same column inflates nothing.
                column.viewStub?.inflate()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.toolbar.setup(requireActivity() as AppCompatActivity)
        viewModel.events.observe(viewLifecycleOwner, bellsObserver)
    }

    companion object {
        val defaultPosition = 0
    }
}
