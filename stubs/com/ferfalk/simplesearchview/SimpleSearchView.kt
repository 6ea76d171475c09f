// Stand-in for Ferfalk's SimpleSearchView (com.ferfalk:simplesearchview 0.2.x, not served): only the
// members the app calls. A search bar over the toolbar that opens from a menu item, closes, and
// reports its text to the query listener and its opening/closing to the search-view listener.
package com.ferfalk.simplesearchview

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton

class SimpleSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String): Boolean
        fun onQueryTextChange(newText: String): Boolean
        fun onQueryTextCleared(): Boolean
    }

    interface SearchViewListener {
        fun onSearchViewShown()
        fun onSearchViewClosed()
        fun onSearchViewShownAnimation()
        fun onSearchViewClosedAnimation()
    }

    /** The field the query is typed in. */
    val searchEditText: EditText = EditText(context)

    var isSearchOpen = false
        private set

    private val clearButton = ImageButton(context)
    private var onQueryTextListener: OnQueryTextListener? = null
    private var searchViewListener: SearchViewListener? = null
    private var oldQuery: CharSequence = ""

    init {
        searchEditText.setSingleLine()
        searchEditText.inputType = InputType.TYPE_CLASS_TEXT
        searchEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString() != oldQuery.toString()) {
                    oldQuery = s.toString()
                    onQueryTextListener?.onQueryTextChange(s.toString())
                }
            }
        })
        searchEditText.setOnEditorActionListener { _, _, _ ->
            submitQuery()
            true
        }
        addView(searchEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        clearButton.setOnClickListener { clearSearch() }
        addView(clearButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))

        setBackgroundColor(Color.WHITE)
        visibility = GONE
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        onQueryTextListener = listener
    }

    fun setOnSearchViewListener(listener: SearchViewListener?) {
        searchViewListener = listener
    }

    /** Clicking the menu item opens the search. */
    fun setMenuItem(menuItem: MenuItem) {
        menuItem.setOnMenuItemClickListener {
            showSearch()
            true
        }
    }

    fun showSearch(animate: Boolean = true) {
        if (isSearchOpen) return
        searchEditText.text = null
        visibility = VISIBLE
        searchEditText.requestFocus()
        isSearchOpen = true
        searchViewListener?.onSearchViewShown()
        // The library opens with a reveal animation and calls onSearchViewShownAnimation when that
        // animation ends; this stub shows the bar at once and makes that call right away, straight
        // after onSearchViewShown.
        if (animate) searchViewListener?.onSearchViewShownAnimation()
    }

    fun closeSearch(animate: Boolean = true) {
        if (!isSearchOpen) return
        searchEditText.text = null
        searchEditText.clearFocus()
        visibility = GONE
        isSearchOpen = false
        searchViewListener?.onSearchViewClosed()
        // No closing animation runs here either: the bar is already gone when
        // onSearchViewClosedAnimation is called, in the same call, whereas the library calls it
        // when its closing animation ends.
        if (animate) searchViewListener?.onSearchViewClosedAnimation()
    }

    private fun clearSearch() {
        searchEditText.text = null
        onQueryTextListener?.onQueryTextCleared()
    }

    /** A non-blank query goes to the listener; one it does not take closes the search. */
    private fun submitQuery() {
        val query = searchEditText.text
        if (query != null && query.trim().isNotEmpty()) {
            if (onQueryTextListener?.onQueryTextSubmit(query.toString()) != true) {
                closeSearch()
            }
        }
    }
}
