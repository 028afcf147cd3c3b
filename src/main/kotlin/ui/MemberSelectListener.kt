/*
 * Writes a chosen member index into the fragment's selection state, replacing any earlier index.
 */
package ui

import com.obrafen.mercury.mainpages.groups.fragments.MembersAdoptedFragment

class MemberSelectListener(private val fragment: MembersAdoptedFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.state.selection.value = index
    }
}
