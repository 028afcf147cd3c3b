/*
 * Holds the views of the sign-in and registration overlay: the credential fields with their error
 * texts, the show and hide password icons, the social sign-in buttons, the dividers, and the terms
 * and privacy texts. The caller supplies every view, and nothing is looked up here.
 */
package com.obrafen.mercury.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class OverlayInteractiveBinding(
    private val rootView: ConstraintLayout,
    val emailAndUsernameText: TextView,
    val emailError: TextView,
    val emailUsed: TextView,
    val facebookSignIn: View,
    val forgotPassword: TextView,
    val googleSignIn: View,
    val leftDivider: View,
    val passwordError: TextView,
    val passwordNotShown: ImageView,
    val passwordShown: ImageView,
    val privacy: TextView,
    val registerButton: TextView,
    val rightDivider: View,
    val subtitle: TextView,
    val termsAndService: TextView,
    val texteditEmailAndUsername: EditText,
    val texteditPassword: EditText,
    val title: TextView
) : ViewBinding {
    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
