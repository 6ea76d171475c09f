/*
 * Hosts one fragment of fragmentClass directly in the content frame once BaseActivity reports
 * ready, and closes the activity when Up is pressed.
 */
package app.base

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

abstract class SingleFragmentActivity : BaseActivity() {

    abstract val fragmentClass: Class<out Fragment>

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        // Show the Up button in the action bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On recreation the fragment manager restores the earlier fragment itself, so adding
        // another here would stack a duplicate on top.
        if (savedInstanceState == null) { // First creation
            val fragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            // Class.newInstance needs a public no-argument constructor, and reflection failures
            // propagate out of onInit.
            transaction.add(android.R.id.content, fragmentClass.newInstance())
            // The commit is asynchronous, so the fragment is attached after onInit returns.
            transaction.commit()
        }
    }

    // Manage toolbar back button
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) { // The Up/Home button closes this activity
            android.R.id.home -> {
                // Up finishes this activity instead of navigating to a declared parent.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
