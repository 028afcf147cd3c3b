/*
 * Builds a NotificationPostBinding for a screen that includes a nested post card. It first finds
 * the back arrow and the card container in the whole view, then resolves every card view inside
 * that container and packs them into a NotificationPostCardBinding. Last, it finds the media views
 * in the outer view and combines them with the card binding. Each lookup either yields the view or
 * throws a NullPointerException naming the missing ID, so the first absent view stops binding.
 */
package com.obrafen.mercury.mainpages.feed.fragments

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import h6.findNullableViewById
import o8.NotificationPostBinding
import o8.NotificationPostCardBinding
import com.iamstreaking.streaking.R

/**
 * As a (View) -> NotificationPostBinding function, this object is what NotificationPostFragment
 * passes to its base class along with the layout.
 */
object NotificationPostBinder : (View) -> NotificationPostBinding {

    override fun invoke(view: View): NotificationPostBinding {
        // Written only on the failure path, just before the throw, so neither local needs an
        // initial value.
        var id: Int
        var resources: Resources
        // Every lookup below has the same shape: a found view is kept, and a null result runs the
        // block, which turns the ID into its resource name, such as package:id/back_arrow, for the
        // exception message.
        val backArrow = view.findNullableViewById<ImageView>(R.id.back_arrow) ?: run {
            id = R.id.back_arrow
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // The card is found as a plain View because the lookups below only need its subtree; it is
        // cast to ConstraintLayout when the card binding is built.
        val cardView = view.findNullableViewById<View>(R.id.card) ?: run {
            id = R.id.card
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // Views of the included post card are looked up inside the card itself
        val adoptBubble = cardView.findNullableViewById<View>(R.id.adopt_bubble) ?: run {
            id = R.id.adopt_bubble
            // Inside the card block, failure messages read resources from the card, the same view
            // the lookup ran on.
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val adoptLabel = cardView.findNullableViewById<TextView>(R.id.adopt_label) ?: run {
            id = R.id.adopt_label
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val badge = cardView.findNullableViewById<ImageView>(R.id.badge) ?: run {
            id = R.id.badge
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val commentImage = cardView.findNullableViewById<ImageView>(R.id.comment_image) ?: run {
            id = R.id.comment_image
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val commentsAmount = cardView.findNullableViewById<TextView>(R.id.comments_amount) ?: run {
            id = R.id.comments_amount
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val community = cardView.findNullableViewById<View>(R.id.community) ?: run {
            id = R.id.community
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // This label, the group bubble and the period box must exist in the card, but none is
        // passed into the card binding; removing one still makes binding throw.
        cardView.findNullableViewById<TextView>(R.id.community_label) ?: run {
            id = R.id.community_label
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val editPostButton = cardView.findNullableViewById<ImageView>(R.id.edit_post_button) ?: run {
            id = R.id.edit_post_button
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        cardView.findNullableViewById<TextView>(R.id.group_bubble) ?: run {
            id = R.id.group_bubble
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val groupName = cardView.findNullableViewById<TextView>(R.id.group_name) ?: run {
            id = R.id.group_name
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val likeAmount = cardView.findNullableViewById<TextView>(R.id.like_amount) ?: run {
            id = R.id.like_amount
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val likeImage = cardView.findNullableViewById<ImageView>(R.id.like_image) ?: run {
            id = R.id.like_image
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val moreLabel = cardView.findNullableViewById<TextView>(R.id.more_label) ?: run {
            id = R.id.more_label
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        cardView.findNullableViewById<ConstraintLayout>(R.id.period_box) ?: run {
            id = R.id.period_box
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val periodicity = cardView.findNullableViewById<TextView>(R.id.periodicity) ?: run {
            id = R.id.periodicity
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val profileImage = cardView.findNullableViewById<ImageView>(R.id.profile_image) ?: run {
            id = R.id.profile_image
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val streakLengthText = cardView.findNullableViewById<TextView>(R.id.streak_length_text) ?: run {
            id = R.id.streak_length_text
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val streakPostText = cardView.findNullableViewById<TextView>(R.id.streak_post_text) ?: run {
            id = R.id.streak_post_text
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val streakingPostTitle = cardView.findNullableViewById<TextView>(R.id.streaking_post_title) ?: run {
            id = R.id.streaking_post_title
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val username = cardView.findNullableViewById<TextView>(R.id.username) ?: run {
            id = R.id.username
            resources = cardView.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // The card binding takes its root and seventeen views positionally, so this order must
        // match its constructor; the cast throws ClassCastException if the card container is not a
        // ConstraintLayout.
        val card = NotificationPostCardBinding(
            cardView as ConstraintLayout,
            adoptBubble,
            adoptLabel,
            badge,
            commentImage,
            commentsAmount,
            community,
            editPostButton,
            groupName,
            likeAmount,
            likeImage,
            moreLabel,
            periodicity,
            profileImage,
            streakLengthText,
            streakPostText,
            streakingPostTitle,
            username
        )
        // Lookups switch back to the outer view, so each ID is searched across the whole tree,
        // card included, rather than only inside the card.
        val gradientDimmer = view.findNullableViewById<View>(R.id.gradient_dimmer) ?: run {
            id = R.id.gradient_dimmer
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val image = view.findNullableViewById<ImageView>(R.id.image) ?: run {
            id = R.id.image
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // The text element is kept as a generic View, so no widget type is required for it.
        val text = view.findNullableViewById<View>(R.id.text) ?: run {
            id = R.id.text
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // A failure here or in the lookups just above comes only after the card binding has been
        // built; that object is dropped along with the exception.
        val playerView = view.findNullableViewById<PlayerView>(R.id.video) ?: run {
            id = R.id.video
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
        val root = view as ConstraintLayout
        // The card goes in as its own binding object rather than a view, so card views are reached
        // through it.
        return NotificationPostBinding(
            root,
            backArrow,
            card,
            gradientDimmer,
            image,
            text,
            playerView
        )
    }

}
