package app.content

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.widget.AsyncCallback
import ru.galnoto.informer.R

/**
 * On both success and error it opens the browser screen (when the view still has a NavController)
 * and then sets SHOW, so the list leaves the loading state.
 */
class SpecialtyOpenCallback(val view: View?, val viewModel: SpecialtiesViewModel) : AsyncCallback<String?> {
    override fun onSuccess(data: String?) {
        // A null result throws here.
        data as String
        // Without a view nothing is opened, but the state still returns to SHOW.
        view?.let {
            val title = it.context.getString(R.string.specialties_title)
            // findNavController throws once the view has left the screen; nothing opens then.
            val controller: NavController? = try { Navigation.findNavController(it) } catch (e: IllegalStateException) { null }
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("page", data)
            bundle.putString("baseUrl", null)
            controller?.navigate(R.id.action_global_openBrowser, bundle, null)
        }
        viewModel.state.setState(SpecialtiesViewModel.SpecialtiesLoadState.SHOW)
    }

    override fun onError(error: Throwable) {
        view?.let {
            val title = it.context.getString(R.string.specialties_title)
            // findNavController throws once the view has left the screen; nothing opens then.
            val controller: NavController? = try { Navigation.findNavController(it) } catch (e: IllegalStateException) { null }
            val bundle = Bundle()
            bundle.putString("title", title)
            // After an error the browser screen opens with no page.
            bundle.putString("page", null)
            bundle.putString("baseUrl", null)
            controller?.navigate(R.id.action_global_openBrowser, bundle, null)
        }
        viewModel.state.setState(SpecialtiesViewModel.SpecialtiesLoadState.SHOW, null)
    }
}
