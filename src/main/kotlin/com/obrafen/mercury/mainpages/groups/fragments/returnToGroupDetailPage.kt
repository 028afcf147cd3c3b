package com.obrafen.mercury.mainpages.groups.fragments

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R
import com.obrafen.mercury.data.database.classes.Group

/** Goes back to the group's page, with [group] open there. */
fun Fragment.returnToGroupDetailPage(group: Group?) {
    GroupHomeFragment.currentGroup = group
    findNavController().popBackStack(R.id.groupFragment, false)
}
