/*
 * Builds the binding for the how-to-start-streaking screen from its inflated root view. invoke
 * runs twenty-seven child lookups by resource ID, nested so that each one runs only if the
 * previous one found a view. The first null result stores its ID in id and drops to the tail,
 * which throws a NullPointerException carrying that ID's resource name. When every lookup
 * succeeds, the method returns at once with the root and the back arrow. HowToStreakFragment hands
 * this object to BindingFragment together with the matching layout.
 */
package com.obrafen.mercury.mainpages.learn

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils
import o8.FragmentHowToStartStreakingBinding

// Binds the inflated layout; throws naming the first required view that is missing.
object HowToStreakBinder : (View) -> FragmentHowToStartStreakingBinding {
  /**
   * A successful call costs one lookup per required child, and only the root and backArrow survive
   * it. Lookups stop at the first miss, so a layout missing several views reports only one of
   * them; once that one is added, a later run reports the next. A new required view needs another
   * nested level here, placed where its check should run.
   */
  override fun invoke(p1: View): FragmentHowToStartStreakingBinding {
    // id is left unassigned at declaration. Each failure branch assigns it once, and the success
    // branch returns before the tail, which lets the compiler accept the read below.
    val id: Int
    // backArrow is kept as a plain View. HowToStreakFragment only calls setOnClickListener on it,
    // and View provides that method.
    val backArrow = ViewBindingUtils.findChildViewById<View>(R.id.back_arrow, p1)
    if (backArrow == null) {
      id = R.id.back_arrow
    } else {
      val choosingAStreak = ViewBindingUtils.findChildViewById<TextView>(R.id.choosing_a_streak, p1)
      if (choosingAStreak == null) {
        id = R.id.choosing_a_streak
      } else {
        val example = ViewBindingUtils.findChildViewById<TextView>(R.id.example, p1)
        if (example == null) {
          id = R.id.example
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
              // This is named p1Field because the parameter p1 holds the root. The root p1 is
              // still passed as the view to search, together with the child ID R.id.p1.
              val p1Field = ViewBindingUtils.findChildViewById<TextView>(R.id.p1, p1)
              if (p1Field == null) {
                id = R.id.p1
              } else {
                // The numbered paragraphs are checked in text order, not numeric order: p1, then
                // p10 through p18, then p2 through p9. Example: if both p2 and p10 are missing,
                // the chain stops at p10 and the error names p10, not p2. Reordering these levels
                // changes which ID a broken layout reports, but a complete layout gives the same
                // result either way.
                val p10 = ViewBindingUtils.findChildViewById<TextView>(R.id.p10, p1)
                if (p10 == null) {
                  id = R.id.p10
                } else {
                  val p11 = ViewBindingUtils.findChildViewById<TextView>(R.id.p11, p1)
                  if (p11 == null) {
                    id = R.id.p11
                  } else {
                    val p12 = ViewBindingUtils.findChildViewById<TextView>(R.id.p12, p1)
                    if (p12 == null) {
                      id = R.id.p12
                    } else {
                      val p13 = ViewBindingUtils.findChildViewById<TextView>(R.id.p13, p1)
                      if (p13 == null) {
                        id = R.id.p13
                      } else {
                        val p14 = ViewBindingUtils.findChildViewById<TextView>(R.id.p14, p1)
                        if (p14 == null) {
                          id = R.id.p14
                        } else {
                          val p15 = ViewBindingUtils.findChildViewById<TextView>(R.id.p15, p1)
                          if (p15 == null) {
                            id = R.id.p15
                          } else {
                            val p16 = ViewBindingUtils.findChildViewById<TextView>(R.id.p16, p1)
                            if (p16 == null) {
                              id = R.id.p16
                            } else {
                              val p17 = ViewBindingUtils.findChildViewById<TextView>(R.id.p17, p1)
                              if (p17 == null) {
                                id = R.id.p17
                              } else {
                                val p18 = ViewBindingUtils.findChildViewById<TextView>(R.id.p18, p1)
                                if (p18 == null) {
                                  id = R.id.p18
                                } else {
                                  // This starts the second run of numbered checks, p2 to p9, which
                                  // comes after p18 because of the text ordering above.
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
                                              val p8 = ViewBindingUtils.findChildViewById<TextView>(R.id.p8, p1)
                                              if (p8 == null) {
                                                id = R.id.p8
                                              } else {
                                                val p9 = ViewBindingUtils.findChildViewById<TextView>(R.id.p9, p1)
                                                if (p9 == null) {
                                                  id = R.id.p9
                                                } else {
                                                  // These are the last four checks. A miss here means
                                                  // every earlier view was found, including all
                                                  // eighteen numbered ones.
                                                  val shareYourStreak =
                                                      ViewBindingUtils.findChildViewById<TextView>(R.id.share_your_streak, p1)
                                                  if (shareYourStreak == null) {
                                                    id = R.id.share_your_streak
                                                  } else {
                                                    val trackYourStreak =
                                                        ViewBindingUtils.findChildViewById<TextView>(R.id.track_your_streak, p1)
                                                    if (trackYourStreak == null) {
                                                      id = R.id.track_your_streak
                                                    } else {
                                                      val whoDoYouWantToBe =
                                                          ViewBindingUtils.findChildViewById<TextView>(R.id.who_do_you_want_to_be, p1)
                                                      if (whoDoYouWantToBe == null) {
                                                        id = R.id.who_do_you_want_to_be
                                                      } else {
                                                        val wordsForTheWise =
                                                            ViewBindingUtils.findChildViewById<TextView>(R.id.words_for_the_wise, p1)
                                                        if (wordsForTheWise == null) {
                                                          id = R.id.words_for_the_wise
                                                        } else {
                                                          // Only the root and the back arrow are kept; the
                                                          // rest are presence checks. The cast throws
                                                          // ClassCastException for any other root type.
                                                          return FragmentHowToStartStreakingBinding(
                                                              p1 as ConstraintLayout, backArrow)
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
    // This is reached only from a failure branch. getResourceName turns the integer ID into
    // package:type/entry form, so a missing p12 gives a message ending in id/p12. The
    // NullPointerException signals a missing view, not a null dereference.
    val resourceName = p1.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
