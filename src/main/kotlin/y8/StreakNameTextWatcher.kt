/*
 * Re-checks the streak editor's save button after each edit to the name field.
 */
package y8

import android.text.Editable
import android.text.TextWatcher
import com.obrafen.mercury.mainpages.groups.fragments.GroupCreateStreakFragment
import o8.OverlayAdoptableStreakBinding

class StreakNameTextWatcher(private val fragment: GroupCreateStreakFragment, private val binding: OverlayAdoptableStreakBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The fragment's own check decides whether a name exists, so the button follows that check
     * rather than the raw text s.
     */
    override fun afterTextChanged(s: Editable) = fragment.updateSaveButton(binding.saveButton, fragment.hasStreakName())
}
