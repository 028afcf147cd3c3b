package c9

import android.view.View
import com.obrafen.mercury.mainpages.menu.AccountSettingsFragment
import kotlinx.coroutines.launch

/** Opens the change overlay on [value]; saving applies the new value through [apply], closes it and shows the account again. */
fun AccountSettingsFragment.openAccountChange(title: String, value: String, apply: suspend (String) -> Unit) =
    with(binding.changeUsernameOverlay) {
        root.visibility = View.VISIBLE
        this.title.text = title
        this.value.setText(value)
        confirmButton.setOnClickListener {
            viewScope().launch {
                apply(this@with.value.text.toString())
                root.visibility = View.GONE
                AccountStateLoader(this@openAccountChange, binding, null)(this)
            }
        }
    }
