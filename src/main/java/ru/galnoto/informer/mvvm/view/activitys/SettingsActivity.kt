/*
 * Hosts SettingsFrag through SingleFragmentActivity, supplying the same download address,
 * invalid-bundle theme and icon values that NavActivity overrides.
 */
package ru.galnoto.informer.mvvm.view.activitys

import app.base.SingleFragmentActivity

import ru.galnoto.informer.R
import ru.galnoto.informer.mvvm.view.frags.SettingsFrag

class SettingsActivity : SingleFragmentActivity() {
    override val downloadUrl =
        "https://apkpure.com/mpt-informer/ru.galnoto.informer"

    override var invalidBundleTheme = R.style.AppTheme_InvalidAppBundle

    override val invalidBundleIcon = R.drawable.ic_shortcut_disciplines

    override val fragmentClass = SettingsFrag::class.java
}
