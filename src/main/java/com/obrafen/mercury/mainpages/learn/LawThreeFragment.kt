/*
 * Shows the law-three screen through BindingFragment with LawThreeBinder. onBindView gives the
 * cancel button a FollowingCollapseListener built with this fragment and 1.
 */
package com.obrafen.mercury.mainpages.learn

import android.view.View
import com.iamstreaking.streaking.R
import o8.FragmentLawThreeBinding
import r9.BindingFragment
import t8.FollowingCollapseListener

class LawThreeFragment : BindingFragment<FragmentLawThreeBinding>(
    LawThreeBinder,
    R.layout.fragment_law_three
) {

    override fun onBindView(view: View) {
        binding.cancelButton.setOnClickListener(FollowingCollapseListener(this, 1))
    }

    companion object {
        const val ZERO: Int = 0
    }
}
