/*
 * Shows the news list, switching a state layout between content, loading and error as the view
 * model's load state changes. The recycler's view pool is injected from a Koin scope that belongs
 * to the FRAG_NEWS screen. That scope is fetched when the fragment is constructed and closed when
 * its view is destroyed.
 */
package ru.galnoto.informer.mvvm.view.frags

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navargs.SearchableNavFragment
import app.di2.KoinSetup
import app.ui.StateLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.galnoto.informer.R
import ru.galnoto.informer.databinding.FragmentNewsBinding
import app.content.NewsViewModel

class NewsFrag : SearchableNavFragment<FragmentNewsBinding, NewsViewModel>(R.layout.fragment_news) {

    private val scope = KoinSetup.FragmentScreen.FRAG_NEWS.getScope()

    /**
     * Resolved lazily, so the pool is first looked up when onViewCreated reads it.
     */
    private val recycledViewPool: RecyclerView.RecycledViewPool by scope.inject()

    override val viewModel: NewsViewModel by viewModel()

    override fun onDestroyView() {
        // The scope is closed before super.onDestroyView runs, which ends the screen's scoped
        // instances along with the view.
        scope.close()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder.recyclerView.apply {
            // A shared pool lets any recycler given the same pool reuse its view holders.
            setRecycledViewPool(recycledViewPool)
        }

        viewModel.state.observe(viewLifecycleOwner, eventObserver)
    }

    private val eventObserver = object : StateLiveData.StateObserver<NewsViewModel.NewsLoadState> {

        // Only ERROR reads data. It must be a non-null Pair of an Int and a String for showError,
        // or the cast throws.
        override fun onStateChanged(state: NewsViewModel.NewsLoadState, data: Any?) {
            when (state) {
                NewsViewModel.NewsLoadState.SHOW -> {
                    binder.stateLayout.setState("content")
                }
                NewsViewModel.NewsLoadState.LOADING -> {
                    binder.stateLayout.setState("STATE_LOADING")
                }
                NewsViewModel.NewsLoadState.ERROR -> {
                    showError(binder.stateLayout, data as Pair<Int, String>)
                }
            }
        }
    }


}
