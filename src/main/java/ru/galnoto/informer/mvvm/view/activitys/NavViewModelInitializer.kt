package ru.galnoto.informer.mvvm.view.activitys

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

import app.main.DrawerViewModel

class NavViewModelInitializer(
	private val callbacks: ComponentCallbacks,
	qualifier: Qualifier?,
	parameters: (() -> Any?)?
) : () -> DrawerViewModel {

	/**
	 * Supplies DrawerViewModel for a lazy property, resolved from callbacks (a ComponentActivity)
	 * on first access.
	 */
	override fun invoke(): DrawerViewModel =
		(callbacks as ComponentActivity).getViewModel()
}
