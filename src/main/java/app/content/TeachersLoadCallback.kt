/*
 * Turns loaded teachers into TeacherItems appended to the view model's adapter, after setting
 * SHOW; an error sets ERROR with the result of teachersParser.classifyError.
 */
package app.content

import app.school.Teacher
import app.ui.items.TeacherItem
import app.widget.AsyncCallback

class TeachersLoadCallback(private val viewModel: TeachersViewModel) : AsyncCallback<List<Teacher>> {
    override fun onSuccess(data: List<Teacher>) {
        viewModel.state.setState(TeachersViewModel.State.SHOW)
        
        data.forEach {
            // Relative paths get mainSite in front: an image of "/img/a.jpg" becomes mainSite +
            // "/img/a.jpg", and null or empty values stay null.
            val item = TeacherItem(
                    it.title,
                    if (!it.image.isNullOrEmpty()) viewModel.remoteConfig.mainSite + it.image else null,
                    if (!it.url.isNullOrEmpty()) viewModel.remoteConfig.mainSite + it.url else null
            )
            viewModel.adapter.add(item)
        }
        viewModel.adapter.notifyDataSetChanged()
    }
    
    override fun onError(e: Throwable) {
        viewModel.state.setState(TeachersViewModel.State.ERROR, viewModel.teachersParser.classifyError(e))
    }
}
