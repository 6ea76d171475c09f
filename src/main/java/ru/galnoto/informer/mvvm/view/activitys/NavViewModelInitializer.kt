package ru.galnoto.informer.mvvm.view.activitys

import android.content.ComponentCallbacks

import kc.b_2

import app.main.DrawerViewModel

class NavViewModelInitializer(
	private val callbacks: ComponentCallbacks,
	qualifier: vc.a_2?,
	parameters: (() -> Any?)?
) : () -> DrawerViewModel {

	/**
	 * Supplies DrawerViewModel for NavActivity's lazy property, resolved from callbacks on first
	 * access.
	 */
	override fun invoke(): DrawerViewModel =
		b_2.a(callbacks, null, DrawerViewModel::class, parameters = null)
}
