/*
 * A contract that adds the search screen's tag RecyclerView to BindingHolder.
 */
package o8

import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

interface FragmentSearchBinding : BindingHolder {
    val tagRecycler: RecyclerView
}
