/*
 * Builds a FragmentUnlockUnlimitedStreaksBinding from an inflated view by looking up each required
 * child id in a fixed order. The single-pass do-while(false) loop acts as a jump target: every
 * step sets id before its lookup, so a null result breaks out with id naming that view, and the
 * code after the loop turns it into an exception. Because the object is itself a (View) -> binding
 * function, it can be handed directly to the fragment as its binding factory.
 */
package com.obrafen.mercury.mainpages.streaking

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obrafen.mercury.databinding.FragmentUnlockUnlimitedStreaksBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils

object UnlockStreaksBinder : (View) -> FragmentUnlockUnlimitedStreaksBinding{
    override fun invoke(view: View): FragmentUnlockUnlimitedStreaksBinding {
        // the id of the first missing view is reported in the exception
        var id = R.id.box
        // Views such as explanation or image are only checked for presence and dropped; the root
        // and seven found views are all the binding keeps.
        missing@ do {
            val box = ViewBindingUtils.findChildViewById<View>(R.id.box, view) ?: break@missing
            id = R.id.cancel_button
            // The nullable cast only covers a missing view; a view with this id but another class
            // throws ClassCastException here instead of the missing-view message.
            val cancelButton = ViewBindingUtils.findChildViewById(R.id.cancel_button, view) as ImageView? ?: break@missing
            id = R.id.explanation
            ViewBindingUtils.findChildViewById(R.id.explanation, view) as TextView? ?: break@missing
            id = R.id.friends_invited_progress_bar
            val friendsInvitedProgressBar = ViewBindingUtils.findChildViewById(R.id.friends_invited_progress_bar, view) as ProgressBar? ?: break@missing
            id = R.id.friends_joined_text
            ViewBindingUtils.findChildViewById(R.id.friends_joined_text, view) as TextView? ?: break@missing
            id = R.id.friends_joined_total
            val friendsJoinedTotal = ViewBindingUtils.findChildViewById(R.id.friends_joined_total, view) as TextView? ?: break@missing
            id = R.id.gift_icon
            val giftIcon = ViewBindingUtils.findChildViewById<View>(R.id.gift_icon, view) ?: break@missing
            id = R.id.image
            ViewBindingUtils.findChildViewById(R.id.image, view) as ImageView? ?: break@missing
            id = R.id.invite_text
            ViewBindingUtils.findChildViewById(R.id.invite_text, view) as TextView? ?: break@missing
            id = R.id.number_of_friends_joined
            val numberOfFriendsJoined = ViewBindingUtils.findChildViewById(R.id.number_of_friends_joined, view) as TextView? ?: break@missing
            id = R.id.progression_layout
            ViewBindingUtils.findChildViewById(R.id.progression_layout, view) as ConstraintLayout? ?: break@missing
            id = R.id.scroll_view
            ViewBindingUtils.findChildViewById(R.id.scroll_view, view) as ScrollView? ?: break@missing
            id = R.id.send_invite_button
            val sendInviteButton = ViewBindingUtils.findChildViewById(R.id.send_invite_button, view) as Button? ?: break@missing
            id = R.id.streaking_text
            ViewBindingUtils.findChildViewById(R.id.streaking_text, view) as ImageView? ?: break@missing
            id = R.id.unlimited_streaks_text
            ViewBindingUtils.findChildViewById(R.id.unlimited_streaks_text, view) as TextView? ?: break@missing
            id = R.id.unlock_text
            ViewBindingUtils.findChildViewById(R.id.unlock_text, view) as TextView? ?: break@missing
            // The root must be a ConstraintLayout; any other root fails this cast even when every
            // child was found.
            return FragmentUnlockUnlimitedStreaksBinding(
                view as ConstraintLayout,
                box,
                cancelButton,
                friendsInvitedProgressBar,
                friendsJoinedTotal,
                giftIcon,
                numberOfFriendsJoined,
                sendInviteButton
            )
        } while (false)
        // Reached only through a break: if scroll_view is absent, id already holds
        // R.id.scroll_view, so its full resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
