package forms

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

/** Goes on into the app once signed in: its start screen, with nothing to go back to. */
fun Fragment.enterApp() = with(findNavController()) {
    navigate(graph.startDestinationId, null, NavOptions.Builder().setPopUpTo(graph.id, true).build())
}
