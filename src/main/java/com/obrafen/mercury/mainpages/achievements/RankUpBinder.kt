/*
 * Builds a RankUpBinding from an inflated rank-up layout by looking up each required child view by
 * ID in a fixed order. The first ID that is not found ends the call with a NullPointerException
 * carrying that ID's resource name, so a layout edit that drops or renames a view fails at binding
 * time instead of later. Only after every lookup succeeds is the root cast and the binding
 * constructed. RankUpFragment hands this object to its base class as the binder.
 */
package com.obrafen.mercury.mainpages.achievements

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import h6.findNullableViewById
import o8.RankUpBinding
import com.iamstreaking.streaking.R

/**
 * Implementing the function type (View) -> RankUpBinding lets this singleton be passed straight to
 * RankUpFragment's superclass constructor, which is given the layout it binds.
 */
object RankUpBinder : (View) -> RankUpBinding {

    override fun invoke(view: View): RankUpBinding {
        // Both locals are written only on a failure path, just before the throw, so they need no
        // initial value; they exist only to build the error message.
        var id: Int
        var resources: Resources
        // Each lookup follows one pattern: a non-null result is kept, while null runs the block,
        // which turns the ID into its resource name (package:id/cancel_button for this one) and
        // throws.
        val cancelButton = view.findNullableViewById<ImageView>(R.id.cancel_button) ?: run {
            id = R.id.cancel_button
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // This view and both guidelines must exist, but none of them is passed to the binding;
        // removing one from the layout still makes binding throw here.
        view.findNullableViewById<TextView>(R.id.earned_on) ?: run {
            id = R.id.earned_on
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        view.findNullableViewById<Guideline>(R.id.guideline_left) ?: run {
            id = R.id.guideline_left
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        view.findNullableViewById<Guideline>(R.id.guideline_right) ?: run {
            id = R.id.guideline_right
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val progressValues = view.findNullableViewById<TextView>(R.id.progress_values) ?: run {
            id = R.id.progress_values
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val rankDescription = view.findNullableViewById<TextView>(R.id.rank_description) ?: run {
            id = R.id.rank_description
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val rankImage = view.findNullableViewById<ImageView>(R.id.rank_image) ?: run {
            id = R.id.rank_image
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val rankName = view.findNullableViewById<TextView>(R.id.rank_name) ?: run {
            id = R.id.rank_name
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val progressBar = view.findNullableViewById<ProgressBar>(R.id.rank_progressbar) ?: run {
            id = R.id.rank_progressbar
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        view.findNullableViewById<TextView>(R.id.share_button) ?: run {
            id = R.id.share_button
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        view.findNullableViewById<TextView>(R.id.total_users_completed)
            ?: run {
                id = R.id.total_users_completed
                resources = view.getResources()
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            }
        val totalUsersCompletedBackground = view.findNullableViewById<View>(R.id.total_users_completed_background)
            ?: run {
                id = R.id.total_users_completed_background
                resources = view.getResources()
                throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            }
        // The root itself must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException after all lookups have passed.
        val root = view as ConstraintLayout
        // Views are passed positionally, so this order must match the binding constructor's
        // parameters.
        return RankUpBinding(
            root,
            cancelButton,
            progressValues,
            rankDescription,
            rankImage,
            rankName,
            progressBar,
            totalUsersCompletedBackground
        )
    }

}
