package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over the items it was last given. */
abstract class BaseAdapter : RecyclerView.Adapter<BaseAdapter.Holder>() {
    var items: List<*> = emptyList<Any>()
        private set

    open fun submit(list: List<*>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
