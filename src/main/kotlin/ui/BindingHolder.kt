package ui

import androidx.viewbinding.ViewBinding

/** A view binding that the list view models accept. */
interface BindingHolder : ViewBinding
