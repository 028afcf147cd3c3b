package callbacks

/**
 * StackHostSelection under another name: a tap selects the stack.
 */
typealias StackPageSelection = StackHostSelection
