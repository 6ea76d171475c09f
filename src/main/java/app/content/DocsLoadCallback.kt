/*
 * Applies the async document-group load to DocsViewModel: success replaces docItems and sets
 * hasDocs, posting DRAWER_BUILD only when groups arrived; an error sets hasDocs false and leaves
 * docItems unchanged.
 */
package app.content

import app.school.TimetableDocGroup
import app.widget.AsyncCallback

class DocsLoadCallback(private val docsViewModel: DocsViewModel) : AsyncCallback<List<TimetableDocGroup>> {
    override fun onSuccess(data: List<TimetableDocGroup>) {
        docsViewModel.docItems.clear()
        docsViewModel.docItems.addAll(data)
        
        docsViewModel.hasDocs.setValue(docsViewModel.docItems.isNotEmpty())
        if (docsViewModel.hasDocs.value == true) docsViewModel.actions.post(DocsViewModel.DocsEvent.DRAWER_BUILD)
    }
    
    override fun onError(e: Throwable) {
        docsViewModel.hasDocs.setValue(false)
    }
}
