/*
 * Shows the how-to-start-streaking screen. HowToStreakBinder and the layout go to BindingFragment,
 * and onBindView attaches a HowToStreakClickListener, built with this fragment and 6, to the back
 * arrow.
 */
package com.obrafen.mercury.mainpages.learn

import android.view.View
import com.iamstreaking.streaking.R
import o8.FragmentHowToStartStreakingBinding
import r9.BindingFragment
import a5.HowToStreakClickListener

class HowToStreakFragment :
    BindingFragment<FragmentHowToStartStreakingBinding>(
        HowToStreakBinder,
        R.layout.fragment_how_to_start_streaking
    ) {
    override fun onBindView(view: View) {
        binding.backArrow.setOnClickListener(HowToStreakClickListener(this, 6))
    }

    companion object {
        const val ZERO: Int = 0
    }
}
