/*
 * Finds the views of the adopted-members screen and groups them into nested bindings: the root, a
 * streak card, and, inside the card, a row of six profile images. bind looks up the card's
 * children inside the card view and the images inside profiles_adopted, not across the whole
 * screen. membersRecycler overrides MembersAdoptedBinding, so shared code can fill the member list
 * without knowing this layout.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import bindings.MembersAdoptedBinding
import com.iamstreaking.streaking.R
import h6.ViewBindingUtils.requireChildViewById

/** fragment_adopted_group_streak_members: a recommended streak's card and the members who adopted it. */
class FragmentAdoptedGroupStreakMembersBinding(
    private val rootView: View,
    val backButton: View,
    val streakCard: StreakCard,
    override val membersRecycler: RecyclerView
) : MembersAdoptedBinding {
    override fun getRoot() = rootView

    class StreakCard(
        private val rootView: View,
        val cardView: View,
        val streakName: TextView,
        val frequencyText: TextView,
        val membersAdoptedText: TextView,
        val editRecommendedStreak: View,
        val profilesAdopted: ProfilesAdopted
    ) : ViewBinding {
        override fun getRoot() = rootView
    }

    class ProfilesAdopted(private val rootView: View, val profiles: List<ImageView>) : ViewBinding {
        /**
         * Fixed positions into profiles, following the order of the ids list in bind; bind always
         * supplies six images.
         */
        val profileOne get() = profiles[0]
        val profileTwo get() = profiles[1]
        val profileThree get() = profiles[2]
        val profileFour get() = profiles[3]
        val profileFive get() = profiles[4]
        val profileSix get() = profiles[5]

        override fun getRoot() = rootView
    }

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentAdoptedGroupStreakMembersBinding {
            // The card is found first, because its children and the profile row are then looked up
            // inside it.
            val card = requireChildViewById<View>(R.id.streak_card, view)
            val profiles = requireChildViewById<View>(R.id.profiles_adopted, card)
            // This order decides which ImageView each of profileOne to profileSix returns.
            val ids = listOf(R.id.profile_one, R.id.profile_two, R.id.profile_three, R.id.profile_four, R.id.profile_five, R.id.profile_six)
            return FragmentAdoptedGroupStreakMembersBinding(
                view, requireChildViewById(R.id.back_button, view),
                StreakCard(
                    card, requireChildViewById(R.id.card_view, card), requireChildViewById(R.id.streak_name, card),
                    requireChildViewById(R.id.frequency_text, card), requireChildViewById(R.id.members_adopted_text, card),
                    requireChildViewById(R.id.edit_recommended_streak, card),
                    ProfilesAdopted(profiles, ids.map { requireChildViewById(it, profiles) })
                ),
                requireChildViewById(R.id.members_recycler, view)
            )
        }
    }
}
