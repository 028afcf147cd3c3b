/*
 * Holds the views of the discount offer page under a ConstraintLayout root. It is built by passing
 * every view, from price and percentage texts to the policy and terms buttons, to the constructor.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class FragmentDiscountPageBinding(
    private val rootView: ConstraintLayout,
    val cancelButton: ImageView,
    val continueButton: TextView,
    val expireTime: TextView,
    val newPrice: TextView,
    val percentOfDiscount: TextView,
    val percentOff: TextView,
    val policyButton: TextView,
    val termsButton: TextView,
    val whiteCardBackground: View
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
