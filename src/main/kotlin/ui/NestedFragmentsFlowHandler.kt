package ui

/** What the activity does for a screen that opens inside another's flow: nothing more than the graph does. */
object NestedFragmentsFlowHandler : () -> Unit {
    override fun invoke() {}
}
