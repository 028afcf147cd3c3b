/*
 * Turns the root view of the broke-streak "now what" screen into its binding object. invoke looks
 * up fourteen required children by resource ID in a fixed order, and each lookup runs only if the
 * one before it found a view. The first null result stores that ID in id and falls through to the
 * tail, which throws. When every lookup succeeds, the method returns a binding that holds the
 * root, cast to ConstraintLayout, and the back arrow. BrokeStreakNowWhatFragment hands this object
 * to BindingFragment.
 */
package com.obrafen.mercury.mainpages.learn

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils
import o8.FragmentBrokeStreakNowWhatBinding

// Binds the inflated layout; throws naming the first required view that is missing.
object BrokeStreakNowWhatBinder : (View) -> FragmentBrokeStreakNowWhatBinding {
  override fun invoke(p1: View): FragmentBrokeStreakNowWhatBinding {
    // id has no value at declaration. The compiler accepts the read at the tail because every path
    // that reaches it assigns id exactly once, and the success path returns before that point.
    val id: Int
    val backArrow = ViewBindingUtils.findChildViewById<View>(R.id.back_arrow, p1)
    if (backArrow == null) {
      id = R.id.back_arrow
    } else {
      val decideWhatYouWantToDo =
          ViewBindingUtils.findChildViewById<TextView>(R.id.decide_what_you_want_to_do, p1)
      if (decideWhatYouWantToDo == null) {
        id = R.id.decide_what_you_want_to_do
      } else {
        val evaluate = ViewBindingUtils.findChildViewById<TextView>(R.id.evaluate, p1)
        if (evaluate == null) {
          id = R.id.evaluate
        } else {
          val howToStartTitle =
              ViewBindingUtils.findChildViewById<TextView>(R.id.how_to_start_title, p1)
          if (howToStartTitle == null) {
            id = R.id.how_to_start_title
          } else {
            val image = ViewBindingUtils.findChildViewById<ImageView>(R.id.image, p1)
            if (image == null) {
              id = R.id.image
            } else {
              // This is named p1Field because the parameter p1 already holds the root view.
              // R.id.p1 is the child's ID, and the root is still what gets searched.
              val p1Field = ViewBindingUtils.findChildViewById<TextView>(R.id.p1, p1)
              if (p1Field == null) {
                id = R.id.p1
              } else {
                val p2 = ViewBindingUtils.findChildViewById<TextView>(R.id.p2, p1)
                if (p2 == null) {
                  id = R.id.p2
                } else {
                  val p3 = ViewBindingUtils.findChildViewById<TextView>(R.id.p3, p1)
                  if (p3 == null) {
                    id = R.id.p3
                  } else {
                    val p4 = ViewBindingUtils.findChildViewById<TextView>(R.id.p4, p1)
                    if (p4 == null) {
                      id = R.id.p4
                    } else {
                      val p5 = ViewBindingUtils.findChildViewById<TextView>(R.id.p5, p1)
                      if (p5 == null) {
                        id = R.id.p5
                      } else {
                        val p6 = ViewBindingUtils.findChildViewById<TextView>(R.id.p6, p1)
                        if (p6 == null) {
                          id = R.id.p6
                        } else {
                          val p7 = ViewBindingUtils.findChildViewById<TextView>(R.id.p7, p1)
                          if (p7 == null) {
                            id = R.id.p7
                          } else {
                            val summary = ViewBindingUtils.findChildViewById<TextView>(R.id.summary, p1)
                            if (summary == null) {
                              id = R.id.summary
                            } else {
                              val takeAMomentToFeel =
                                  ViewBindingUtils.findChildViewById<TextView>(R.id.take_a_moment_to_feel, p1)
                              if (takeAMomentToFeel == null) {
                                id = R.id.take_a_moment_to_feel
                              } else {
                                // Only backArrow goes into the binding. The other thirteen views
                                // are checked for presence and then dropped. The cast throws
                                // ClassCastException if the layout's root is any other view type.
                                return FragmentBrokeStreakNowWhatBinding(p1 as ConstraintLayout,
                                    backArrow)
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached only after a failed lookup. Example: if p3 and summary are both absent, the
    // chain stops at p3, so the message carries p3's resource name and summary is never checked.
    val resourceName = p1.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
