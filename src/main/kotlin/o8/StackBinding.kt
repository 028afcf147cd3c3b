/*
 * A marker type that adds nothing to BindingHolder but its name.
 */
package o8

import ui.BindingHolder

interface StackBinding : BindingHolder
