/*
 * Learn screen fragment: it passes its layout and ViewBinder to the base fragment, then in
 * onViewCreated attaches a listener built from this fragment and 3 to the back arrow.
 */
package com.obrafen.mercury.mainpages.learn

import android.view.View
import com.iamstreaking.streaking.R
import o8.FragmentOveercomingGuiltBinding
import r9.BaseBindingFragment
import y8.BackClickListener

class OvercomingGuiltFragment : BaseBindingFragment<FragmentOveercomingGuiltBinding>(
    ViewBinder, R.layout.fragment_oveercoming_guilt
) {

    companion object {
        const val INDEX = 0
    }

    override fun onViewCreated(view: View) {
        binding.backArrow.setOnClickListener(BackClickListener(this, 3))
    }

    /**
     * Delegating to the generated bind lets this object serve as the (View) -> binding factory
     * that the base class constructor takes.
     */
    object ViewBinder : (View) -> FragmentOveercomingGuiltBinding by FragmentOveercomingGuiltBinding::bind
}
