/*
 * Shows the law-one screen through BindingFragment with LawOneBinder. onBindView sets a
 * LawOneClickListener, built with this fragment and 5, on the cancel button.
 */
package com.obrafen.mercury.mainpages.learn

import android.view.View
import com.iamstreaking.streaking.R
import o8.FragmentLawOneBinding
import r9.BindingFragment
import a5.LawOneClickListener

class LawOneFragment : BindingFragment<FragmentLawOneBinding>(
    LawOneBinder, R.layout.fragment_law_one
) {

    override fun onBindView(view: View) {
        binding.cancelButton.setOnClickListener(LawOneClickListener(this, 5))
    }

    companion object {
        const val ZERO: Int = 0
    }
}
