/*
 * Restyles the post button after every edit to the watched text.
 */
package ui

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import com.iamstreaking.streaking.R
import com.obrafen.mercury.mainpages.feed.fragments.PostFragment
import databinding.PostCreationLayoutBinding
import theme.ThemeColors

/** The post button turns dark blue once the post has text and a streak, grey otherwise. */
class PostTextWatcher(private val fragment: PostFragment, private val layout: PostCreationLayoutBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Readiness comes from the fragment rather than from s, so the check covers the whole post
        // and not just this field.
        val ready = fragment.isPostReady()
        with(layout.postButton) {
            ThemeColors.setTextColorAttr(this, if (ready) R.attr.primary_white else R.attr.primary_dark_gray)
            // The ready tint comes from a fixed colour resource; the grey comes from a theme
            // attribute and so follows the theme.
            backgroundTintList = ColorStateList.valueOf(
                if (ready) ThemeColors.colorFromRes(R.color.primary_dark_blue, this) else ThemeColors.colorFromAttr(R.attr.neutral_light_gray, this)
            )
        }
    }

    /**
     * Only afterTextChanged reacts; TextWatcher requires this and onTextChanged, which stay empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
