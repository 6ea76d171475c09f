/*
 * Ends a teacher page load by opening the browser screen titled with teachers_title: success
 * passes the loaded page, and an error passes a null page. Navigation happens only when a view is
 * given and a NavController is found for it. Either way, state returns to SHOW, clearing the
 * LOADING that onItemClick set.
 */
package app.content

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.widget.AsyncCallback
import ru.galnoto.informer.R

class OpenBrowserCallback(
        private val view: View?,
        private val teachers: TeachersViewModel
) : AsyncCallback<String> {
    override fun onSuccess(data: String) {
        if (view != null) {
            // findNavController throws IllegalStateException when the view has no NavController;
            // that becomes null, so navigation is skipped instead of crashing.
            val navController: NavController? = try {
                Navigation.findNavController(view)
            } catch (e: IllegalStateException) {
                null
            }
            if (navController != null) {
                val title = view.context.getString(R.string.teachers_title)
                val bundle = bundleOf(
                        "title" to title,
                        "page" to data,
                        "baseUrl" to null
                )
                navController.navigate(R.id.action_global_openBrowser, bundle, null)
            }
        }
        // Runs outside the view check, so the screen leaves LOADING even when nothing was opened.
        teachers.state.setState(TeachersViewModel.State.SHOW)
    }
    
    override fun onError(e: Throwable) {
        if (view != null) {
            val title = view.context.getString(R.string.teachers_title)
            val navController: NavController? = try {
                Navigation.findNavController(view)
            } catch (ex: IllegalStateException) {
                null
            }
            // On failure the browser screen still opens, with a null page, when a NavController is
            // attached.
            val bundle = bundleOf(
                    "title" to title,
                    "page" to null,
                    "baseUrl" to null
            )
            navController?.navigate(R.id.action_global_openBrowser, bundle, null)
        }
        teachers.state.setState(TeachersViewModel.State.SHOW, null)
    }
}
