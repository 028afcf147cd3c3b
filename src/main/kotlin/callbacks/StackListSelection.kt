/*
 * StackHostSelection under another name: a tap selects the stack.
 */
package callbacks

typealias StackListSelection = StackHostSelection
