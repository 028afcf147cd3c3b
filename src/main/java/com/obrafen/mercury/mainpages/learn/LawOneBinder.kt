/*
 * Builds the law-one screen's binding from its root view. invoke checks five children by ID in
 * order, stops at the first missing one and throws with its resource name. If all five exist, it
 * returns the root with the cancel button and the banner; illustration, section1 and section2 are
 * only checked for presence.
 */
package com.obrafen.mercury.mainpages.learn

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils
import o8.FragmentLawOneBinding

// Binds the inflated layout; throws naming the first required view that is missing.
object LawOneBinder : (View) -> FragmentLawOneBinding {
  override fun invoke(p1: View): FragmentLawOneBinding {
    val id: Int
    val cancelButton = ViewBindingUtils.findChildViewById<ImageView>(R.id.cancel_button, p1)
    if (cancelButton == null) {
      id = R.id.cancel_button
    } else {
      val illustration = ViewBindingUtils.findChildViewById<ImageView>(R.id.illustration, p1)
      if (illustration == null) {
        id = R.id.illustration
      } else {
        val lawOneBanner = ViewBindingUtils.findChildViewById<View>(R.id.law_one_banner, p1)
        if (lawOneBanner == null) {
          id = R.id.law_one_banner
        } else {
          val section1 = ViewBindingUtils.findChildViewById<TextView>(R.id.section1, p1)
          if (section1 == null) {
            id = R.id.section1
          } else {
            val section2 = ViewBindingUtils.findChildViewById<TextView>(R.id.section2, p1)
            if (section2 == null) {
              id = R.id.section2
            } else {
              // The binding's arguments are, in order, the root, cancelButton and lawOneBanner,
              // and LawOneFragment reads cancelButton from it. The cast throws ClassCastException
              // if the root is some other layout type.
              return FragmentLawOneBinding(p1 as ConstraintLayout, cancelButton, lawOneBanner)
            }
          }
        }
      }
    }
    val resourceName = p1.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
