/*
 * Handles three click codes: 8 pops the back stack, 9 masks a shown password, and 11 opens the URL
 * held in the play_subscriptions_url string; other codes do nothing.
 */
package m8

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R
import com.obrafen.mercury.databinding.OverlayInteractiveBinding

class CancelAnytimeClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            8 -> (target as Fragment).findNavController().popBackStack()
            // Masks the field again and swaps the shown and not-shown icons.
            9 -> with(target as OverlayInteractiveBinding) {
                texteditPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                passwordShown.visibility = View.GONE
                passwordNotShown.visibility = View.VISIBLE
            }
            // ACTION_VIEW leaves the handler to the system; startActivity throws when no activity
            // can handle it.
            11 -> (target as Fragment).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(v.context.getString(R.string.play_subscriptions_url))))
        }
    }
}
