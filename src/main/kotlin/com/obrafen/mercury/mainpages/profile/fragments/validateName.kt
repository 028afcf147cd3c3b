package com.obrafen.mercury.mainpages.profile.fragments

import android.content.res.Resources
import android.widget.EditText
import com.iamstreaking.streaking.R

/** A name of 1 to 30 letters, spaces, hyphens or apostrophes, not blank; another marks the field with the error. */
fun EditText.validateName(res: Resources): Boolean {
    val valid = text.isNotBlank() && Regex("[\\p{L} '-]{1,30}").matches(text.trim())
    error = if (valid) null else res.getString(R.string.name_error)
    return valid
}
