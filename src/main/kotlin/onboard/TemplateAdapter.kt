package onboard

import adapters.BaseAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.OnboardTemplate
import com.obrafen.mercury.data.database.classes.TemplateStreak
import javax.inject.Inject

/** Rows of template categories, each with its streaks. */
class TemplateAdapter @Inject constructor() : BaseAdapter() {
    var onItemClick: (OnboardTemplate) -> Unit = {}
    var onItemSelected: (TemplateStreak) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_template, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val template = items[position] as OnboardTemplate
        holder.itemView.findViewById<TextView>(R.id.template_name).apply {
            text = template.name
            setOnClickListener { onItemClick(template) }
        }
        holder.itemView.findViewById<LinearLayout>(R.id.template_streaks).apply {
            removeAllViews()
            for (streak in template.streaks) {
                addView(TextView(context, null, 0, R.style.PillButton).apply {
                    text = streak.name
                    setOnClickListener { onItemSelected(streak) }
                })
            }
        }
    }
}
