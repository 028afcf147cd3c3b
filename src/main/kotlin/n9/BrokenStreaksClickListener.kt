package n9

import android.view.View
import com.obrafen.mercury.mainpages.streaking.viewmodels.BrokenStreaksViewModel
import o8.AllStreakBinding

/** Retry on the broken-streak overlay: closes it and asks the screen to retry. */
class BrokenStreaksClickListener(private val viewModel: BrokenStreaksViewModel, private val binding: AllStreakBinding) :
    View.OnClickListener {
    override fun onClick(v: View) {
        binding.brokenStreakOverlay.root.visibility = View.GONE
        viewModel.onRetry()
    }
}
