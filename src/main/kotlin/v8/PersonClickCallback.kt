package v8

import androidx.core.os.bundleOf
import com.obrafen.mercury.data.database.classes.friends.PersonSearch
import com.obrafen.mercury.mainpages.feed.viewmodels.PersonViewModel

/** A tap on another person turns the page to their profile; on oneself, back to the main screen. */
class PersonClickCallback(private val viewModel: PersonViewModel) : (PersonSearch) -> Unit {
    override fun invoke(person: PersonSearch) =
        if (person.id == viewModel.dataSource.myId) viewModel.onPageChanged(null, "leftToRight")
        else viewModel.onPageChanged(bundleOf("id" to person.id), "rightToLeft")
}
