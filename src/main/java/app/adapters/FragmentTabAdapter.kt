/*
 * Backs a ViewPager2 with parallel lists. Each page's fragment is created lazily on first request
 * and given the bundle at the same index.
 */
package app.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val tabNames: MutableList<String> = mutableListOf<String>()
    /**
     * Must stay index-aligned with bundles. Because each entry is a Lazy, asking twice for a
     * position returns the same fragment instance.
     */
    val fragments: MutableList<Lazy<Fragment>> = mutableListOf()
    val bundles: MutableList<Bundle> = mutableListOf()

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The page's fragment, made on first use, with the page's arguments.
     */
    override fun createFragment(position: Int): Fragment =
        fragments[position].value.apply { arguments = bundles[position] }
}
