/*
 * Data-binding adapters for the dedicated screen. One loads a fixed-size thumbnail through Glide
 * with memory and disk caching turned off. The other rebuilds a LinearLayout with one inflated
 * user row per list entry and sends each row's click to the supplied handler.
 */
package ui.dedicated

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import api.Glide.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import data.model.socket.loadconvs.UserMinResponseObject
import belvalia.capshot.R
import belvalia.capshot.databinding.UserListItemBinding
import ui.handlers.ClickHandler
import util.exts.addView
import util.exts.findLifecycleFromBinding
import util.exts.px
import util.loadProfileImage

@BindingAdapter("setThumbImage")
fun setThumbImage(imageView: ImageView, imageUrl : String?){
    val context = imageView.context
    val width = context.px(80f);
    // Height is the width scaled by 120/80, so a width of 160 gives a height of 240.
    val height = (width * 120f / 80f).toInt();
    // Glide is tied to the lifecycle owner found from the view's binding, and the cast throws if
    // that owner is not a Fragment.
    GlideApp.with(imageView.findLifecycleFromBinding() as Fragment)
        .asBitmap()
        .load(imageUrl)
        .override(width, height)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(imageView)
}

@BindingAdapter(value = ["setUsers", "clickHandler"], requireAll = true)
fun setUsers(
    linearLayout: LinearLayout,
    users: List<UserMinResponseObject>?,
    clickHandler: ClickHandler
) {
    // Clearing first makes each rebind replace the rows rather than append to them. A null list
    // leaves the layout empty.
    linearLayout.removeAllViews()
    if (users != null)
        for (user in users) {
            val binding = linearLayout.addView(R.layout.user_list_item) as UserListItemBinding
            binding.lifecycleOwner = linearLayout.findLifecycleFromBinding()
            loadProfileImage(binding.image, user.profileImageUrl)
            binding.userFullname.text = user.fullName
            binding.userName.text = "@${user.userName}"
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    clickHandler.onUserClick(user)
                }
            })
        }
}
