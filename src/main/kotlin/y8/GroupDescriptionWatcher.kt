/*
 * Copies the description field into the creation fragment after every edit.
 */
package y8

import android.text.Editable
import android.text.TextWatcher
import com.obrafen.mercury.mainpages.groups.fragments.GroupCreationFragment
import o8.StreaksBinding

class GroupDescriptionWatcher(private val binding: StreaksBinding, private val fragment: GroupCreationFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * The whole text is copied each time, so the fragment always holds the field's full current
     * value, including after deletions.
     */
    override fun afterTextChanged(s: Editable) {
        fragment.groupDescription = s.toString()
    }
}
