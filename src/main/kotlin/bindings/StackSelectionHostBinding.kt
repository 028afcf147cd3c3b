/*
 * A binding that carries the stack selection overlay's own binding.
 */
package bindings

import com.obrafen.mercury.databinding.OverlayStackSelectionBinding
import ui.BindingHolder

interface StackSelectionHostBinding : BindingHolder {
    val stackSelectionOverlay: OverlayStackSelectionBinding
}
