/*
 * Shows tags from BaseAdapter's items and leaves row content and taps to a Listener. Rows whose
 * tag was chosen are marked, and any full data change is passed on to an optional ContentObserver.
 */
package search

import adapters.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Tag
import com.obrafen.mercury.mainpages.feed.viewmodels.ContentObserver
import com.obrafen.mercury.mainpages.feed.viewmodels.TagTemplateBinding
import javax.inject.Inject

/** The tag list: its [Listener] fills each row and takes taps; chosen tags show selected. */
class SearchAdapter @Inject constructor() : BaseAdapter() {
    interface Listener {
        fun onClick(tag: Tag)
        fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any)
    }

    private var listener: Listener? = null
    private var contentObserver: ContentObserver? = null
    private val chosen = mutableSetOf<Tag>()

    /**
     * Only onChanged is forwarded, so notifyDataSetChanged reaches the observer but item-range
     * notifications do not.
     */
    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                contentObserver?.onContentChange()
            }
        })
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setContentObserver(observer: ContentObserver) {
        contentObserver = observer
    }

    /** Marks [tag] as chosen. */
    fun filterTags(tag: Tag) {
        // A set ignores repeats. The full rebind refreshes every row's selection and, through the
        // observer registered in init, the content observer.
        chosen += tag
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagTemplateBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_tag, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every item must be a Tag; anything else throws ClassCastException.
        val tag = items[position] as Tag
        listener?.onBind(holder, tag)
        // This is set both ways on every bind, because recycled rows would otherwise keep an
        // earlier row's selection.
        holder.itemView.isSelected = tag in chosen
        holder.itemView.setOnClickListener { listener?.onClick(tag) }
    }
}
