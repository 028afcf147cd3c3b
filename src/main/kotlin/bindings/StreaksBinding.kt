/*
 * A binding that exposes the group streaks list.
 */
package bindings

import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

interface StreaksBinding : BindingHolder {
    val groupStreaksRecycler: RecyclerView
}
