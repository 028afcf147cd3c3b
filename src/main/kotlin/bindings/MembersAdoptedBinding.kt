/*
 * A view binding that exposes one list, the members recycler.
 */
package bindings

import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

interface MembersAdoptedBinding : BindingHolder {
    val membersRecycler: RecyclerView
}
