/*
 * Builds a CommunityBinding from the inflated community layout, looking up each required view by
 * ID in a fixed order. The first ID not found stops the call with a NullPointerException that
 * carries the resource name, for example package:id/pager. After all lookups pass, the root is
 * cast to ConstraintLayout and the kept views are passed to the binding. CommunityFragment passes
 * this object to its base class as the binder.
 */
package com.obrafen.mercury.mainpages.feed.fragments

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import h6.findNullableViewById
import o8.CommunityBinding
import com.iamstreaking.streaking.R

object CommunityBinder : (View) -> CommunityBinding {

    override fun invoke(view: View): CommunityBinding {
        // Assigned only inside the failure blocks, right before throwing, so they start without a
        // value.
        var id: Int
        var resources: Resources
        // The binding takes these views by position, so local names such as imageView need not
        // match its property names.
        val imageView = view.findNullableViewById<ImageView>(R.id.notification_button) ?: run {
            id = R.id.notification_button
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val textView = view.findNullableViewById<TextView>(R.id.number_of_notifications) ?: run {
            id = R.id.number_of_notifications
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val viewPager2 = view.findNullableViewById<ViewPager2>(R.id.pager) ?: run {
            id = R.id.pager
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val searchGlass = view.findNullableViewById<ImageView>(R.id.search_glass) ?: run {
            id = R.id.search_glass
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val tabLayout = view.findNullableViewById<TabLayout>(R.id.tabs) ?: run {
            id = R.id.tabs
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // The toolbar and top menu are only checked for presence; neither is handed to the
        // binding, yet removing either from the layout still makes binding throw.
        view.findNullableViewById<AppBarLayout>(R.id.tool_bar) ?: run {
            id = R.id.tool_bar
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        view.findNullableViewById<ConstraintLayout>(R.id.top_menu) ?: run {
            id = R.id.top_menu
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val whereProfileIs = view.findNullableViewById<View>(R.id.where_profile_is) ?: run {
            id = R.id.where_profile_is
            resources = view.getResources()
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // A root that is not a ConstraintLayout makes this cast throw ClassCastException once
        // every lookup has succeeded.
        val root = view as ConstraintLayout
        return CommunityBinding(
            root,
            imageView,
            textView,
            viewPager2,
            searchGlass,
            tabLayout,
            whereProfileIs
        )
    }

}
