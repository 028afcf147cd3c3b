/*
 * Learn screen fragment: it hands its layout and ViewBinder to the base fragment, then in
 * onViewCreated gives the bound back arrow a click listener built from this fragment and 6.
 */
package com.obrafen.mercury.mainpages.learn

import a5.ManageClickListener
import android.view.View
import com.iamstreaking.streaking.R
import o8.FragmentMindfulSuccessBinding
import r9.BaseBindingFragment

class MindfulSuccessFragment : BaseBindingFragment<FragmentMindfulSuccessBinding>(
    ViewBinder, R.layout.fragment_mindful_success
) {

    companion object {
        const val INDEX = 0
    }

    override fun onViewCreated(view: View) {
        binding.backArrow.setOnClickListener(ManageClickListener(this, 6))
    }

    /**
     * A singleton (View) -> binding function that forwards each call to the generated bind, so it
     * can be passed to the base constructor.
     */
    object ViewBinder : (View) -> FragmentMindfulSuccessBinding by FragmentMindfulSuccessBinding::bind
}
