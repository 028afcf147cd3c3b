/*
 * Binds the settings menu: a back button and entries for app settings and account settings. These
 * are looked up by id under a root that bind casts to LinearLayout.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

class FragmentSettingsBinding(
    private val rootView: LinearLayout,
    val backButton: View,
    val appSettingsButton: View,
    val accountSettingsButton: View
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSettingsBinding(view as LinearLayout, requireChildViewById(R.id.back_button, view),
            requireChildViewById(R.id.app_settings_button, view), requireChildViewById(R.id.account_settings_button, view))
    }
}
