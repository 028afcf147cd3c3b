/*
 * Shows the law-two screen through BindingFragment with LawTwoBinder. onBindView attaches a
 * LawTwoClickListener, built with this fragment and 2, to the cancel button.
 */
package com.obrafen.mercury.mainpages.learn

import android.view.View
import com.iamstreaking.streaking.R
import o8.FragmentLawTwoBinding
import r9.BindingFragment
import r8.LawTwoClickListener

class LawTwoFragment : BindingFragment<FragmentLawTwoBinding>(
    LawTwoBinder,
    R.layout.fragment_law_two
) {

    override fun onBindView(view: View) {
        binding.cancelButton.setOnClickListener(LawTwoClickListener(this, 2))
    }

    companion object {
        const val ZERO: Int = 0
    }
}
