/*
 * A marker type for the search screen's binding; it adds nothing to BindingHolder.
 */
package com.obrafen.mercury.databinding

import ui.BindingHolder

interface SearchBinding : BindingHolder
