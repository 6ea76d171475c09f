package app.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.Box

class FragmentTabAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val titles: MutableList<String> = mutableListOf<String>()
    val fragments: MutableList<Box<Fragment>> = mutableListOf()
    val bundles: MutableList<Bundle> = mutableListOf()

    /**
     * Page count comes from fragments only; titles and bundles do not affect it.
     */
    override fun getItemCount(): Int {
        return fragments.size
    }
}
