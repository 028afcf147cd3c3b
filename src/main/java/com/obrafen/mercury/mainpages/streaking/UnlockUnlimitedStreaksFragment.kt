/*
 * Shows the unlock-unlimited-streaks screen, bound through UnlockStreaksBinder and its layout.
 * onViewCreated starts two coroutines that call into the injected PostEditingState: one observes
 * unlock progress at once, the other, via launchWhenStarted, binds the unlock state to this view's
 * binding. The cancel and send-invite buttons then get listeners built from this fragment.
 */
package com.obrafen.mercury.mainpages.streaking

import android.view.View
import com.obrafen.mercury.databinding.FragmentUnlockUnlimitedStreaksBinding
import com.iamstreaking.streaking.R
import dagger.hilt.android.AndroidEntryPoint
import invites.SendInviteClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.FragmentClickListener
import network.NetworkMonitor
import screens.BindingFragment
import state.PostEditingState

@AndroidEntryPoint(BindingFragment::class)
class UnlockUnlimitedStreaksFragment : Hilt_UnlockUnlimitedStreaksFragment<FragmentUnlockUnlimitedStreaksBinding>(
    UnlockStreaksBinder,
    R.layout.fragment_unlock_unlimited_streaks
) {

    @Inject lateinit var state: PostEditingState

    @Inject lateinit var networking: NetworkMonitor

    override fun onViewCreated(view: View) {
        viewScope().launch {
            with(state){
                observeUnlockProgress(this@UnlockUnlimitedStreaksFragment)
            }

        }

        // The local copy lets the delayed coroutine keep this view's binding instead of reading
        // the property whenever it later runs.
        val binding = binding
        viewScope().launchWhenStarted{
            with(state){
                bindUnlockState(this@UnlockUnlimitedStreaksFragment, binding)
            }
        }

        binding.cancelButton.setOnClickListener(FragmentClickListener(this))
        binding.sendInviteButton.setOnClickListener(SendInviteClickListener(this))
    }
}
