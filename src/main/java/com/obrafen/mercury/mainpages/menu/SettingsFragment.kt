/*
 * Routes taps on the settings menu and holds no state of its own. The back, app-settings and
 * account-settings buttons each get a separate listener object, built from this fragment and a
 * numeric argument.
 */
package com.obrafen.mercury.mainpages.menu

import android.view.View
import a5.AppSettingsClickListener
import a5.BackClickListener
import c9.BaseBindingFragment
import com.obrafen.mercury.databinding.FragmentSettingsBinding
import com.iamstreaking.streaking.R
import t8.AccountSettingsClickListener

class SettingsFragment : BaseBindingFragment<FragmentSettingsBinding>(
    bindingFactory = FragmentSettingsBinding::bind,
    layoutResId    = R.layout.fragment_settings
) {

  override fun onViewCreated(view: View) {

    binding.backButton.setOnClickListener(BackClickListener(this, 6))
    binding.appSettingsButton.setOnClickListener(AppSettingsClickListener(this, 6))
    binding.accountSettingsButton.setOnClickListener(AccountSettingsClickListener(this, 2))

  }

}
