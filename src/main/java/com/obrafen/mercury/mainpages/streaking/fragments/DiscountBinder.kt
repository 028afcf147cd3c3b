/*
 * Builds a FragmentDiscountPageBinding from the inflated discount page by checking every required
 * child id in a fixed order. Each step assigns id before its lookup, and a null result breaks the
 * single-pass do-while(false) loop so the code after it reports that id. When all lookups succeed
 * the loop returns the binding and never reaches the throw. The object doubles as a (View) ->
 * binding function handed to the fragment.
 */
package com.obrafen.mercury.mainpages.streaking.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.obrafen.mercury.databinding.FragmentDiscountPageBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils

object DiscountBinder : (View) -> FragmentDiscountPageBinding{
    override fun invoke(view: View): FragmentDiscountPageBinding {
        // the id of the first missing view is reported in the exception
        var id = R.id.and
        // Twenty-two children are looked up, but only nine of them, plus the root, are passed to
        // the constructor; the rest are checked for presence and dropped.
        missing@ do {
            ViewBindingUtils.findChildViewById(R.id.and, view) as TextView? ?: break@missing
            id = R.id.bottom_section
            ViewBindingUtils.findChildViewById(R.id.bottom_section, view) as ConstraintLayout? ?: break@missing
            id = R.id.cancel_anytime_text
            ViewBindingUtils.findChildViewById(R.id.cancel_anytime_text, view) as TextView? ?: break@missing
            id = R.id.cancel_button
            val cancelButton = ViewBindingUtils.findChildViewById(R.id.cancel_button, view) as ImageView? ?: break@missing
            id = R.id.continue_button
            // continue_button is cast to TextView, so any TextView subclass passes; a view of
            // another class fails with ClassCastException rather than the missing-view message.
            val continueButton = ViewBindingUtils.findChildViewById(R.id.continue_button, view) as TextView? ?: break@missing
            id = R.id.discount_lottie
            // The Lottie view is only checked for presence, not kept, so the binding gives the
            // fragment no handle to the animation.
            ViewBindingUtils.findChildViewById(R.id.discount_lottie, view) as LottieAnimationView? ?: break@missing
            id = R.id.expire_time
            val expireTime = ViewBindingUtils.findChildViewById(R.id.expire_time, view) as TextView? ?: break@missing
            id = R.id.my_streaks_title
            ViewBindingUtils.findChildViewById(R.id.my_streaks_title, view) as TextView? ?: break@missing
            id = R.id.new_price
            val newPrice = ViewBindingUtils.findChildViewById(R.id.new_price, view) as TextView? ?: break@missing
            id = R.id.off_text
            ViewBindingUtils.findChildViewById(R.id.off_text, view) as TextView? ?: break@missing
            id = R.id.original_price
            ViewBindingUtils.findChildViewById(R.id.original_price, view) as TextView? ?: break@missing
            id = R.id.percent_of_discount
            val percentOfDiscount = ViewBindingUtils.findChildViewById(R.id.percent_of_discount, view) as TextView? ?: break@missing
            id = R.id.percent_off
            val percentOff = ViewBindingUtils.findChildViewById(R.id.percent_off, view) as TextView? ?: break@missing
            id = R.id.percentage_box
            ViewBindingUtils.findChildViewById(R.id.percentage_box, view) as ConstraintLayout? ?: break@missing
            id = R.id.percentage_sign
            ViewBindingUtils.findChildViewById(R.id.percentage_sign, view) as TextView? ?: break@missing
            id = R.id.policy_button
            val policyButton = ViewBindingUtils.findChildViewById(R.id.policy_button, view) as TextView? ?: break@missing
            id = R.id.premium_bubble
            ViewBindingUtils.findChildViewById(R.id.premium_bubble, view) as TextView? ?: break@missing
            id = R.id.premium_description
            ViewBindingUtils.findChildViewById(R.id.premium_description, view) as TextView? ?: break@missing
            id = R.id.streaker_logo
            ViewBindingUtils.findChildViewById(R.id.streaker_logo, view) as ImageView? ?: break@missing
            id = R.id.terms_and_policy
            ViewBindingUtils.findChildViewById(R.id.terms_and_policy, view) as ConstraintLayout? ?: break@missing
            id = R.id.terms_button
            val termsButton = ViewBindingUtils.findChildViewById(R.id.terms_button, view) as TextView? ?: break@missing
            id = R.id.white_card_background
            // Fetched as a plain View, so any view class with this id passes.
            val whiteCardBackground = ViewBindingUtils.findChildViewById<View>(R.id.white_card_background, view) ?: break@missing
            // The cast requires the page root to be a ConstraintLayout.
            return FragmentDiscountPageBinding(
                view as ConstraintLayout,
                cancelButton,
                continueButton,
                expireTime,
                newPrice,
                percentOfDiscount,
                percentOff,
                policyButton,
                termsButton,
                whiteCardBackground
            )
        } while (false)
        // Example: if new_price is missing, id holds R.id.new_price, and getResourceName expands
        // it to the full package:type/entry name shown in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
