package y8

import com.obrafen.mercury.mainpages.groups.fragments.GroupCreationFragment
import kotlinx.coroutines.CoroutineScope
import o8.StreaksBinding

/** Shows the group's streaks while the creation screen is started. */
class GroupCreationCollector(
    private val binding: StreaksBinding,
    private val fragment: GroupCreationFragment,
    completion: Nothing?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.observe(binding)
}
