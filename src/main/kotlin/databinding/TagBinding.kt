package databinding

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A tag picker: a search field over a list of tags, with empty, error and loading states. */
interface TagBinding : ViewBinding {
    val toolBar: Toolbar
    val empty: ViewBinding
    val error: View
    val loadingIndicator: View
    val tagRecycler: RecyclerView
    val searchField: EditText
}
