/*
 * Extends StatefulLayout with two named states, STATE_LOADING and STATE_ERROR, each built from its
 * own layout in the init block. The error view's retry button sends its clicks to this layout,
 * which forwards them to retryListener together with the current state name and the button.
 */
package ru.galnoto.informer.components.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import cz.kinst.jakub.view.StatefulLayout

import ru.galnoto.informer.R

class StateLayout(context: Context, attrs: AttributeSet) : StatefulLayout(context, attrs), View.OnClickListener {

	interface OnRetryClickListener {
		fun onRetry(stateLayout: StateLayout, state: String, v: Button)
	}

	var retryListener: OnRetryClickListener? = null

	init {
		setStateView("STATE_LOADING", LayoutInflater.from(context).inflate(R.layout.layout_state_loading, null))
		setStateView("STATE_ERROR", LayoutInflater.from(context).inflate(R.layout.layout_state_error, null).apply {
			findViewById<Button>(R.id.btnRetry)!!.setOnClickListener(this@StateLayout)
		})
	}

	override fun onClick(v: View?) {
		retryListener?.onRetry(this, state, v as Button)
	}

	fun setOnRetryClickListener(listener: OnRetryClickListener) {
		retryListener = listener
	}
}
