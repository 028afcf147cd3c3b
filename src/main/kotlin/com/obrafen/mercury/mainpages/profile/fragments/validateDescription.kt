package com.obrafen.mercury.mainpages.profile.fragments

import android.view.View
import android.widget.EditText
import android.widget.TextView

/** A description of at most 150 characters; a longer one shows [message] in [errorView]. */
fun EditText.validateDescription(errorView: TextView, message: String): Boolean {
    val valid = text.trim().length <= 150
    errorView.text = if (valid) "" else message
    errorView.visibility = if (valid) View.GONE else View.VISIBLE
    return valid
}
