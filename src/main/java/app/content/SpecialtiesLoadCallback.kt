/*
 * Receives the specialties list and fills the view model's list. Each Specialty becomes a
 * SpecialtyItem whose image and page URLs are prefixed with remoteConfig.mainSite. The adapter is
 * notified once after all adds, and the state moves to SHOW; errors set ERROR with the classified
 * error.
 */
package app.content

import app.school.Specialty
import app.ui.items.SpecialtyItem
import app.widget.AsyncCallback

class SpecialtiesLoadCallback(val viewModel: SpecialtiesViewModel) : AsyncCallback<List<Specialty>?> {
    override fun onSuccess(data: List<Specialty>?) {
        data!!
        for (i in 0 until data.size) {
            val specialty = data[i]
            val item = SpecialtyItem(
                specialty.title,
                specialty.description,
                viewModel.remoteConfig.mainSite + specialty.image,
                viewModel.remoteConfig.mainSite + specialty.url
            )
            viewModel.specialtiesAdapter.add(item)
        }
        viewModel.specialtiesAdapter.notifyAdapterDataSetChanged()
        viewModel.state.setState(SpecialtiesViewModel.SpecialtiesLoadState.SHOW)
    }

    override fun onError(error: Throwable) {
        viewModel.state.setState(SpecialtiesViewModel.SpecialtiesLoadState.ERROR, viewModel.specialtiesParser.classifyError(error))
    }
}
