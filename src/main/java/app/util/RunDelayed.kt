package app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs block on the main thread after delayMillis, unless the view model is cleared first.
 */
fun runDelayed(viewModel: ViewModel, delayMillis: Long, block: () -> Unit): Job =
    viewModel.viewModelScope.launch {
        delay(delayMillis)
        block()
    }
