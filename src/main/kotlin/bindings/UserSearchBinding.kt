/*
 * A binding that exposes the user search list.
 */
package bindings

import androidx.recyclerview.widget.RecyclerView
import ui.BindingHolder

interface UserSearchBinding : BindingHolder {
    val userSearchRecycler: RecyclerView
}
