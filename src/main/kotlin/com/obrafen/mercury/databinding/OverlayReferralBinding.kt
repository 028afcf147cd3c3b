/*
 * Wraps the referral overlay's root view; it binds no child views.
 */
package com.obrafen.mercury.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

class OverlayReferralBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
