package n9

import com.obrafen.mercury.data.database.classes.streaks.Streak
import com.obrafen.mercury.mainpages.streaking.viewmodels.BrokenStreaksViewModel

/** A tapped broken streak asks to restart it. */
class BrokenStreaksListener(private val viewModel: BrokenStreaksViewModel) : (Streak) -> Unit {
    override fun invoke(streak: Streak) = viewModel.onRestart()
}
