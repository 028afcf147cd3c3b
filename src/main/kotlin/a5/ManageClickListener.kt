/*
 * Acts by n, and target must have the type its case casts to: 6 pops the fragment's back stack, 7
 * shows the OverlayInteractiveBinding's password as plain text, hiding passwordNotShown and
 * showing passwordShown, 9 opens the privacy-policy URL string in a viewing activity, 4 shows the
 * StreaksBinding info overlay; other n do nothing.
 */
package a5

import android.content.Intent
import android.net.Uri
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R
import o8.StreaksBinding
import com.obrafen.mercury.databinding.OverlayInteractiveBinding

class ManageClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            6 -> (target as Fragment).findNavController().popBackStack()
            7 -> with(target as OverlayInteractiveBinding) {
                texteditPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                passwordNotShown.visibility = View.GONE
                passwordShown.visibility = View.VISIBLE
            }
            9 -> (target as Fragment).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(v.context.getString(R.string.privacy_policy_url))))
            4 -> (target as StreaksBinding).recommendedStreaksInfoOverlay.visibility = View.VISIBLE
        }
    }
}
