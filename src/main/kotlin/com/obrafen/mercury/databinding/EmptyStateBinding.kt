/*
 * A binding type that adds no members to BindingHolder.
 */
package com.obrafen.mercury.databinding

import ui.BindingHolder

interface EmptyStateBinding : BindingHolder
