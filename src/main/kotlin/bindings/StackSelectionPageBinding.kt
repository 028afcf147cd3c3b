/*
 * The same overlay binding as the host one, declared as a separate type.
 */
package bindings

import com.obrafen.mercury.databinding.OverlayStackSelectionBinding
import ui.BindingHolder

interface StackSelectionPageBinding : BindingHolder {
    val stackSelectionOverlay: OverlayStackSelectionBinding
}
