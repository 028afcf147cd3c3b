/*
 * Gathers the group page's views: the header, the join, invite and post buttons, the tab strip and
 * pager, and two overlays that are bound through their own bind functions. Because it implements
 * AdminSettingsBinding, code that only knows that interface can still reach adminSettingsOverlay.
 * The constructor takes its views by position, so bind must pass them in declaration order.
 * Swapping two arguments of the same type would still compile but would wire the wrong view.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

/** fragment_group: a group's page. */
class FragmentGroupBinding(
    private val rootView: View,
    val backArrow: View,
    val groupImageBanner: ImageView,
    val groupName: TextView,
    val groupDetails: TextView,
    val optionsButton: View,
    val requestToJoinGroupButton: TextView,
    val memberAdditionsLayout: View,
    val inviteButton: View,
    val postToGroupButton: View,
    val plusIcon: View,
    val tabLayout: TabLayout,
    val pager: ViewPager2,
    override val adminSettingsOverlay: OverlayAdminSettingsBinding,
    val editCommunityOverlay: OverlayEditCommunityBinding
) : AdminSettingsBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Each overlay is found as one container view under the root and then handed to that
         * overlay's own bind, which resolves its children.
         */
        @JvmStatic
        fun bind(view: View) = FragmentGroupBinding(
            view, requireChildViewById(R.id.back_arrow, view), requireChildViewById(R.id.group_image_banner, view),
            requireChildViewById(R.id.group_name, view), requireChildViewById(R.id.group_details, view),
            requireChildViewById(R.id.options_button, view), requireChildViewById(R.id.request_to_join_group_button, view),
            requireChildViewById(R.id.member_additions_layout, view), requireChildViewById(R.id.invite_button, view),
            requireChildViewById(R.id.post_to_group_button, view), requireChildViewById(R.id.plus_icon, view),
            requireChildViewById(R.id.tab_layout, view), requireChildViewById(R.id.pager, view),
            OverlayAdminSettingsBinding.bind(requireChildViewById(R.id.admin_settings_overlay, view)),
            OverlayEditCommunityBinding.bind(requireChildViewById(R.id.edit_community_overlay, view))
        )
    }
}
