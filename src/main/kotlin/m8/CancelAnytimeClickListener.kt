package m8

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.iamstreaking.streaking.R

class CancelAnytimeClickListener(private val target: Any, private val n: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (n) {
            8 -> (target as Fragment).findNavController().popBackStack()
            11 -> (target as Fragment).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(v.context.getString(R.string.play_subscriptions_url))))
        }
    }
}
