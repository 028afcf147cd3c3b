/*
 * The all-streaks screen's contract: its list and the broken-streak overlay's binding.
 */
package o8

import androidx.recyclerview.widget.RecyclerView
import com.obrafen.mercury.databinding.OverlayBrokenStreaksBinding
import ui.BindingHolder

interface AllStreakBinding : BindingHolder {
    val allStreakList: RecyclerView
    val brokenStreakOverlay: OverlayBrokenStreaksBinding
}
