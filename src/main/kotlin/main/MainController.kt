package main

/** App-wide: the collaborations a new streak starts with. */
object MainController {
    var startCollaborations: List<*> = emptyList<Any>()
        private set

    fun updateStartCollaborations(list: ArrayList<Any>) {
        startCollaborations = list
    }
}
