/*
 * Builds an OverlayAdoptableStreakBinding from an inflated overlay root by looking up each
 * required child id with ViewBindingUtils.findChildView and casting it to its expected widget
 * type. A missing id stops the build with a NullPointerException whose message carries the
 * resource name. A view of the wrong type fails its cast with a ClassCastException instead.
 * Several ids, such as back_arrow, scroll_view and title, are looked up only to check that they
 * exist and are not kept. GroupCreateStreakFragment passes this object, with the overlay layout
 * id, to its superclass constructor.
 */
package com.obrafen.mercury.mainpages.groups.fragments

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils
import o8.OverlayAdoptableStreakBinding

/**
 * As an object implementing the function type, it can be passed wherever a (View) -> binding
 * function is expected and keeps no state between calls.
 */
internal object OverlayBindingFactory : (View) -> OverlayAdoptableStreakBinding {
  override fun invoke(view: View): OverlayAdoptableStreakBinding {
    // Reassigned before each lookup so the error branch reports the id being looked up when it
    // failed.
    var id: Int
    id = R.id.back_arrow
    // Result discarded: the lookup only fails fast if back_arrow is absent from the layout.
    ViewBindingUtils.findChildView(id, view) as ImageView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.bottom_background
    ViewBindingUtils.findChildView(id, view) as ImageView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.cancel_button
    val cancelButton = ViewBindingUtils.findChildView(id, view) as ImageView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.daily_label
    val dailyLabel = ViewBindingUtils.findChildView(id, view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.frequency_bubble
    // Not cast, so frequencyBubble can be any View subclass.
    val frequencyBubble = ViewBindingUtils.findChildView(id, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.monthly_label
    val monthlyLabel = ViewBindingUtils.findChildView(id, view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.save_button
    val saveButton = ViewBindingUtils.findChildView(id, view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.scroll_layout
    val scrollLayout = ViewBindingUtils.findChildView(id, view) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.scroll_view
    // Checked for presence only; the binding keeps scrollLayout, not this ScrollView.
    ViewBindingUtils.findChildView(id, view) as ScrollView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.selected
    // selected, streakBackground and topBreaker stay plain Views like frequencyBubble.
    val selected = ViewBindingUtils.findChildView(id, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.streak_background
    val streakBackground = ViewBindingUtils.findChildView(id, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.streak_name
    // Both text fields must be EditText; a plain TextView with this id would fail the cast.
    val streakName = ViewBindingUtils.findChildView(id, view) as EditText? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.subtitle_frequency
    ViewBindingUtils.findChildView(id, view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.times_per_day
    val timesPerDay = ViewBindingUtils.findChildView(id, view) as EditText? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.times_per_label
    val timesPerLabel = ViewBindingUtils.findChildView(id, view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.title
    ViewBindingUtils.findChildView(id, view) as TextView? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.top_breaker
    val topBreaker = ViewBindingUtils.findChildView(id, view) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.top_menu
    ViewBindingUtils.findChildView(id, view) as ConstraintLayout? ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    id = R.id.weekly_label
    val weeklyLabel = ViewBindingUtils.findChildView(id, view) as TextView? ?: throw NullPointerException(
      "Missing required view with ID: "
        + view.resources.getResourceName(id))

    // Arguments are positional, so their order must follow the binding constructor; the root
    // itself must be a ConstraintLayout or this cast throws.
    return OverlayAdoptableStreakBinding(
      view as ConstraintLayout,
      cancelButton,
      dailyLabel,
      frequencyBubble,
      monthlyLabel,
      saveButton,
      scrollLayout,
      selected,
      streakBackground,
      streakName,
      timesPerDay,
      timesPerLabel,
      topBreaker,
      weeklyLabel
    )
  }


}
