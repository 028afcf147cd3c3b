/*
 * A view binding that exposes one list, for adoptable streaks.
 */
package bindings

import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

interface AdoptableStreaksBinding : BindingHolder {
    val adoptableStreaksRecycler: RecyclerView
}
