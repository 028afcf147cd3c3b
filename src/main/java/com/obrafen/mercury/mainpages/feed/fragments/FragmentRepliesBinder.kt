/*
 * Binds the views of the replies layout into a FragmentRepliesBinding and fails fast when the
 * layout is incomplete. bind looks up each required child of the given root by id, in a fixed
 * order, through ViewBindingUtils.findChildViewById. Any null result goes to missingView, which
 * throws, so bind either returns a binding holding every view or throws on the first missing id.
 * No state is kept between calls.
 */
package com.obrafen.mercury.mainpages.feed.fragments

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import databinding.FragmentRepliesBinding
import util.ViewBindingUtils

/**
 * A binder class for binding the fragment_replies.xml to FragmentRepliesBinding
 **/
object FragmentRepliesBinder {
    /**
     * Expects parent to be the root inflated from the replies layout. Each call does its own
     * lookups and builds a new binding for that root only.
     */
    fun bind(parent: View): FragmentRepliesBinding {
        val backArrowId = R.id.back_arrow
        // Because missingView returns Nothing, the elvis branch never yields a value, so backArrow
        // and every later lookup gets a non-null type with no further check.
        val backArrow = ViewBindingUtils.findChildViewById(backArrowId, parent)
            ?: missingView(parent, backArrowId)
        val breakSpacerId = R.id.break_spacer
        val breakSpacer = ViewBindingUtils.findChildViewById(breakSpacerId, parent)
            ?: missingView(parent, breakSpacerId)
        val cardBackgroundId = R.id.card_background
        val cardBackground = ViewBindingUtils.findChildViewById(cardBackgroundId, parent)
            ?: missingView(parent, cardBackgroundId)
        val commentProfileImageId = R.id.comment_profile_image
        // The cast to a nullable type still throws ClassCastException when a view exists under
        // this id but is not an ImageView. Only an absent view reaches missingView.
        val commentProfileImage = ViewBindingUtils.findChildViewById(commentProfileImageId, parent) as ImageView?
            ?: missingView(parent, commentProfileImageId)
        val commentTextId = R.id.comment_text
        val commentText = ViewBindingUtils.findChildViewById(commentTextId, parent) as EditText?
            ?: missingView(parent, commentTextId)
        val commentTitleId = R.id.comment_title
        val commentTitle = ViewBindingUtils.findChildViewById(commentTitleId, parent) as TextView?
            ?: missingView(parent, commentTitleId)
        val completionsLabelId = R.id.completions_label
        val completionsLabel = ViewBindingUtils.findChildViewById(completionsLabelId, parent) as TextView?
            ?: missingView(parent, completionsLabelId)
        val completionsNumberId = R.id.completions_number
        val completionsNumber = ViewBindingUtils.findChildViewById(completionsNumberId, parent) as TextView?
            ?: missingView(parent, completionsNumberId)
        val postButtonId = R.id.post_button
        val postButton = ViewBindingUtils.findChildViewById(postButtonId, parent) as TextView?
            ?: missingView(parent, postButtonId)
        val postSectionId = R.id.post_section
        val postSection = ViewBindingUtils.findChildViewById(postSectionId, parent)
            ?: missingView(parent, postSectionId)
        val profileImageId = R.id.profile_image
        val profileImage = ViewBindingUtils.findChildViewById(profileImageId, parent) as ImageView?
            ?: missingView(parent, profileImageId)
        val repliesListId = R.id.replies_list
        val repliesList = ViewBindingUtils.findChildViewById(repliesListId, parent) as RecyclerView?
            ?: missingView(parent, repliesListId)
        val streakNameId = R.id.streak_name
        val streakName = ViewBindingUtils.findChildViewById(streakNameId, parent) as TextView?
            ?: missingView(parent, streakNameId)
        val streakTextId = R.id.streak_text
        val streakText = ViewBindingUtils.findChildViewById(streakTextId, parent) as TextView?
            ?: missingView(parent, streakTextId)
        val usernameId = R.id.username
        val username = ViewBindingUtils.findChildViewById(usernameId, parent) as TextView?
            ?: missingView(parent, usernameId)
        // The root is cast to ConstraintLayout, so a root of any other type throws
        // ClassCastException. The views are passed by position, so this argument order must match
        // the FragmentRepliesBinding constructor's parameter order.
        return FragmentRepliesBinding(
            parent as ConstraintLayout,
            backArrow,
            breakSpacer,
            cardBackground,
            commentText,
            completionsLabel,
            completionsNumber,
            postButton,
            postSection,
            profileImage,
            streakName,
            streakText,
            username,
            repliesList
        )
    }

    // Reports the first required view that the layout lacks
    private fun missingView(parent: View, id: Int): Nothing {
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException itself if the id has no resource.
        val resourceName = parent.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
