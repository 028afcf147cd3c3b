/*
 * Holds the community screen's views exactly as the caller passes them; nothing is looked up here,
 * so every view must be supplied.
 */
package o8

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class CommunityBinding(
    private val rootView: ConstraintLayout,
    val notificationButton: ImageView,
    val numberOfNotifications: TextView,
    val pager: ViewPager2,
    val searchGlass: ImageView,
    val tabs: TabLayout,
    val whereProfileIs: View
) : ViewBinding {
    override fun getRoot() = rootView
}
