/*
 * A binding whose screen contains the admin settings overlay, so shared code can reach that
 * overlay through this type.
 */
package com.obrafen.mercury.databinding

import ui.BindingHolder

interface AdminSettingsBinding : BindingHolder {
    val adminSettingsOverlay: OverlayAdminSettingsBinding
}
