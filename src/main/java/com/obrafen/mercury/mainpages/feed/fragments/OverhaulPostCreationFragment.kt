package com.obrafen.mercury.mainpages.feed.fragments

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseDataFragment
import com.obrafen.mercury.databinding.FragmentOverhaulPostCreationBinding
import com.iamstreaking.streaking.R
import feed.OverhaulPostCreationFragmentArgs

/**
 * Post-creation screen whose action button only pops the back stack.
 */
class OverhaulPostCreationFragment : BaseDataFragment<FragmentOverhaulPostCreationBinding>
    (FragmentOverhaulPostCreationBinding::bind,
    R.layout.fragment_overhaul_post_creation)
{
    private val args by navArgs<OverhaulPostCreationFragmentArgs>()

    override fun onViewCreated(view: View) {
        viewScope.launchWhenStarted {
            binding.actionButton.isEnabled = true
        }
        // popBackStack returns false and leaves this screen showing when nothing remains to pop.
        binding.actionButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
