package stacks

import javax.inject.Inject
import javax.inject.Singleton

/** The user's streak stacks; the invite list's view model holds it. */
@Singleton
class StackDataModel @Inject constructor()
