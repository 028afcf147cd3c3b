/*
 * Holds the login page's views, including a nested interactive overlay binding. It is built by
 * passing every view to the constructor, and getRoot returns the ConstraintLayout root.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class FragmentNewLoginPageBinding(
    private val rootView: ConstraintLayout,
    val backgroundGradient: View,
    val haveAnAccountText: TextView,
    val overlayInteractive: OverlayInteractiveBinding,
    val streakingLogo: View,
    val streakingSubtitle: TextView,
    val streakingTitle: ImageView,
    val switchBackground: View,
    val switchCreateAccountOrSignInButton: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
