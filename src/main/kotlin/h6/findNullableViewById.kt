package h6

import android.view.View
import androidx.viewbinding.ViewBindings

fun <T : View> View.findNullableViewById(id: Int): T? = ViewBindings.findChildViewById(this, id)
