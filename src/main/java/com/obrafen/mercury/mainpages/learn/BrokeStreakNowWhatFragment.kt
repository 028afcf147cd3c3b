/*
 * Shows the broke-streak "now what" screen. BindingFragment receives BrokeStreakNowWhatBinder and
 * the layout, and onBindView sets a BrokeStreakClickListener, built with this fragment and 3, on
 * the back arrow.
 */
package com.obrafen.mercury.mainpages.learn

import android.view.View
import com.iamstreaking.streaking.R
import o8.FragmentBrokeStreakNowWhatBinding
import r9.BindingFragment
import t8.BrokeStreakClickListener

class BrokeStreakNowWhatFragment : BindingFragment<FragmentBrokeStreakNowWhatBinding>(
    BrokeStreakNowWhatBinder, R.layout.fragment_broke_streak_now_what
) {

    override fun onBindView(view: View) {
        binding.backArrow.setOnClickListener(BrokeStreakClickListener(this, 3))

    }

    companion object {
        const val ZERO: Int = 0
    }
}
