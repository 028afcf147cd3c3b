package y8

import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.NewGroupStreak
import com.obrafen.mercury.mainpages.groups.fragments.GroupCreationFragment

/** Opens a streak of the list in the group-streak editor: a draft as it is, another by its name, or a blank one. */
class NewStreakAction(private val fragment: GroupCreationFragment) : (NewGroupStreak) -> Unit {
    override fun invoke(streak: NewGroupStreak) {
        val args = GroupCreateStreakFragmentArgs(streak in fragment.viewModel.model.newStreaks.value, streak.name)
        fragment.findNavController().navigate(R.id.groupCreateStreakFragment, args.toBundle())
    }
}
