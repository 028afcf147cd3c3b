/*
 * A contract that adds the category screen's RecyclerView to BindingHolder.
 */
package o8

import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

interface CategoryBinding : BindingHolder {
    val recyclerView: RecyclerView
}
