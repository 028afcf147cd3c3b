package com.obrafen.mercury.mainpages.profile.fragments

import android.content.res.Resources
import android.widget.EditText
import com.iamstreaking.streaking.R

/** A username of 3 to 20 letters, digits, dots or underscores; another marks the field with the error. */
fun EditText.validateUsername(res: Resources): Boolean {
    val valid = Regex("[A-Za-z0-9._]{3,20}").matches(text)
    error = if (valid) null else res.getString(R.string.username_error)
    return valid
}
