/*
 * Writes the result of an async page load into the screen's state: the page on success, or on
 * failure a message formatted from the parser's error classification. Refreshing is cleared in
 * both cases.
 */
package app.timetable

import app.widget.AsyncCallback

class TimetableListener(val screen: TimetableScreen) : AsyncCallback<String> {

    override fun onSuccess(data: String) {
        screen.state.value?.run {
            webViewPage = data
            webViewRefreshing = false
        }
    }

    override fun onError(t: Throwable) {
        val error = screen.parser.classifyError(t)
        screen.state.value?.run {
            webViewPage = screen.app.getString(2131886365, screen.app.getString(error.first), error.second)
        }
        screen.state.value?.webViewRefreshing = false
    }
}
