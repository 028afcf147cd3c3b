/*
 * Turns the root view of the subscription screen into a FragmentSubscriptionBinding. Each required
 * child is looked up by its resource id in a fixed order, and a null result stops the build at
 * once with a NullPointerException that names that id. The binding is built only after every
 * lookup has succeeded. It is made from the root, cast to ConstraintLayout, and nine of the found
 * views; the other lookups still have to succeed for the call to return.
 */
package com.obrafen.mercury.mainpages.profile.fragments

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils
import o8.FragmentSubscriptionBinding

/**
 * The object implements the function type (View) -> FragmentSubscriptionBinding, so it can be
 * passed wherever such a factory is expected, as SubscriptionFragment does with its base class.
 * Being an object, it keeps no state between calls.
 */
object SubscriptionBindingFactory : (View) -> FragmentSubscriptionBinding {
    /**
     * Expects the inflated root of the subscription layout. The call either returns a complete
     * binding or throws; it never returns a partial binding, because construction happens only
     * after the last lookup.
     */
    override fun invoke(view: View): FragmentSubscriptionBinding {
        // Every lookup follows the same pattern: a null result becomes a NullPointerException. Its
        // message carries the full resource name from Resources.getResourceName, in the form
        // package:type/entry, which is easier to trace in a crash report than a raw integer id.
        val `and` = ViewBindingUtils.findChildViewById<TextView>(R.id.`and`, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.`and`)}")
        // Lookups run top to bottom. If several views are missing, only the first one in this
        // order is reported, and the views after it are never checked.
        val bottomBackground = ViewBindingUtils.findChildViewById<View>(R.id.bottom_background, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottom_background)}")
        val cancelAnytime = ViewBindingUtils.findChildViewById<TextView>(R.id.cancel_anytime, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cancel_anytime)}")
        val cancelButton = ViewBindingUtils.findChildViewById<ImageView>(R.id.cancel_button, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.cancel_button)}")
        val customizeStreaksDescription = ViewBindingUtils.findChildViewById<TextView>(R.id.customize_streaks_description, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.customize_streaks_description)}")
        val customizeStreaksIcon = ViewBindingUtils.findChildViewById<ImageView>(R.id.customize_streaks_icon, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.customize_streaks_icon)}")
        val customizeStreaksTitle = ViewBindingUtils.findChildViewById<TextView>(R.id.customize_streaks_title, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.customize_streaks_title)}")
        val folderDescription = ViewBindingUtils.findChildViewById<TextView>(R.id.folder_description, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.folder_description)}")
        val foldersIcon = ViewBindingUtils.findChildViewById<ImageView>(R.id.folders_icon, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.folders_icon)}")
        val foldersTitle = ViewBindingUtils.findChildViewById<TextView>(R.id.folders_title, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.folders_title)}")
        val monthlyButton = ViewBindingUtils.findChildViewById<TextView>(R.id.monthly_button, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.monthly_button)}")
        val myStreaksTitle = ViewBindingUtils.findChildViewById<TextView>(R.id.my_streaks_title, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.my_streaks_title)}")
        val noAdsDescription = ViewBindingUtils.findChildViewById<TextView>(R.id.no_ads_description, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.no_ads_description)}")
        val noAdsIcon = ViewBindingUtils.findChildViewById<ImageView>(R.id.no_ads_icon, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.no_ads_icon)}")
        val noAdsTitle = ViewBindingUtils.findChildViewById<TextView>(R.id.no_ads_title, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.no_ads_title)}")
        val policyButton = ViewBindingUtils.findChildViewById<TextView>(R.id.policy_button, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.policy_button)}")
        val premiumBubble = ViewBindingUtils.findChildViewById<TextView>(R.id.premium_bubble, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.premium_bubble)}")
        val profileBadgeDescription = ViewBindingUtils.findChildViewById<TextView>(R.id.profile_badge_description, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profile_badge_description)}")
        val profileBadgeIcon = ViewBindingUtils.findChildViewById<ImageView>(R.id.profile_badge_icon, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profile_badge_icon)}")
        val profileBadgeTitle = ViewBindingUtils.findChildViewById<TextView>(R.id.profile_badge_title, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.profile_badge_title)}")
        val savePercentText = ViewBindingUtils.findChildViewById<TextView>(R.id.save_percent_text, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.save_percent_text)}")
        // The type argument is chosen per view: ScrollView here, ConstraintLayout for
        // terms_and_policy, plain View for the backgrounds and the spacer, and TextView or
        // ImageView for the rest.
        val scrollView = ViewBindingUtils.findChildViewById<ScrollView>(R.id.scroll_view, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.scroll_view)}")
        val spacer = ViewBindingUtils.findChildViewById<View>(R.id.spacer, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.spacer)}")
        val streakerLogo = ViewBindingUtils.findChildViewById<ImageView>(R.id.streaker_logo, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.streaker_logo)}")
        val subtitle = ViewBindingUtils.findChildViewById<TextView>(R.id.subtitle, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.subtitle)}")
        val termsAndPolicy = ViewBindingUtils.findChildViewById<ConstraintLayout>(R.id.terms_and_policy, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.terms_and_policy)}")
        val termsButton = ViewBindingUtils.findChildViewById<TextView>(R.id.terms_button, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.terms_button)}")
        val topBackground = ViewBindingUtils.findChildViewById<View>(R.id.top_background, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.top_background)}")
        val unlimitedStreakIcon = ViewBindingUtils.findChildViewById<ImageView>(R.id.unlimited_streak_icon, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.unlimited_streak_icon)}")
        val unlimitedStreaksDescription = ViewBindingUtils.findChildViewById<TextView>(R.id.unlimited_streaks_description, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.unlimited_streaks_description)}")
        val unlimitedStreaksTitle = ViewBindingUtils.findChildViewById<TextView>(R.id.unlimited_streaks_title, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.unlimited_streaks_title)}")
        val yearlyButton = ViewBindingUtils.findChildViewById<TextView>(R.id.yearly_button, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.yearly_button)}")
        // The root is cast to ConstraintLayout, so a layout whose root is another view type fails
        // here with a ClassCastException even when every child was found. The arguments are
        // positional, so this list must stay in the same order as the binding's constructor
        // parameters whenever a field is added or reordered.
        return FragmentSubscriptionBinding(
                view as ConstraintLayout,
                bottomBackground,
                cancelAnytime,
                cancelButton,
                monthlyButton,
                policyButton,
                spacer,
                termsButton,
                topBackground,
                yearlyButton
        )
    }
}
