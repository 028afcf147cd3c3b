/*
 * Builds the law-two screen's binding from its root view. invoke looks up seven children in order:
 * the cancel button, the banner, the image, lottie and three sections. A null result records that
 * ID, and the tail throws a NullPointerException with its resource name. On success the binding
 * receives the root as a ConstraintLayout plus cancelButton, lawTwoBanner and lawTwoImage; lottie
 * and the sections are only checked.
 */
package com.obrafen.mercury.mainpages.learn

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils
import o8.FragmentLawTwoBinding

// Binds the inflated layout; throws naming the first required view that is missing.
object LawTwoBinder : (View) -> FragmentLawTwoBinding {
  override fun invoke(p1: View): FragmentLawTwoBinding {
    val id: Int
    val cancelButton = ViewBindingUtils.findChildViewById<ImageView>(R.id.cancel_button, p1)
    if (cancelButton == null) {
      id = R.id.cancel_button
    } else {
      val lawTwoBanner = ViewBindingUtils.findChildViewById<View>(R.id.law_two_banner, p1)
      if (lawTwoBanner == null) {
        id = R.id.law_two_banner
      } else {
        // lawTwoImage is fetched as a plain View rather than an ImageView. It is one of the three
        // children passed to the binding.
        val lawTwoImage = ViewBindingUtils.findChildViewById<View>(R.id.law_two_image, p1)
        if (lawTwoImage == null) {
          id = R.id.law_two_image
        } else {
          val lottie = ViewBindingUtils.findChildViewById<LottieAnimationView>(R.id.lottie, p1)
          if (lottie == null) {
            id = R.id.lottie
          } else {
            val section1 = ViewBindingUtils.findChildViewById<TextView>(R.id.section1, p1)
            if (section1 == null) {
              id = R.id.section1
            } else {
              val section2 = ViewBindingUtils.findChildViewById<TextView>(R.id.section2, p1)
              if (section2 == null) {
                id = R.id.section2
              } else {
                val section3 = ViewBindingUtils.findChildViewById<TextView>(R.id.section3, p1)
                if (section3 == null) {
                  id = R.id.section3
                } else {
                  return FragmentLawTwoBinding(p1 as ConstraintLayout, cancelButton, lawTwoBanner,
                      lawTwoImage)
                }
              }
            }
          }
        }
      }
    }
    // Example: if lottie and section3 are both absent, the chain stops at lottie. section3 is
    // reported only after lottie exists.
    val resourceName = p1.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
