/*
 * Shows an image picker in a dialog and passes the chosen image to a view elsewhere in the
 * activity. onCreateView inflates a data-bound container with a new ImagePickerViewModel. Once the
 * root view is posted, it places an ImagePickerFragment in the container, with the click intent,
 * container id and style in that fragment's arguments. When onImagePickerDone emits a non-null
 * image, the view whose id is in this fragment's arguments is looked up, and its
 * StickerSelectionBinding's view model receives the image.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import data.model.content.Image

import belvalia.capshot.R
import belvalia.capshot.databinding.ImagePickerFragmentContainerBinding
import belvalia.capshot.databinding.StickerSelectionBinding

import ui.main.MainActivity
import ui.util.StyleDefs
import ui.util.TransBackgroundBSDialogue
import ui.widgets.activity.imagepicker.ImagePickerViewModel

import util.exts.getClickIntentFromBundle
import util.exts.getResourceIdFromBundle
import util.exts.putClickIntentToBudle
import util.exts.putResourceIdToBundle
import util.exts.putStyleDefToBundle

class BSImagePickerFragment : TransBackgroundBSDialogue() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding: ImagePickerFragmentContainerBinding =
        DataBindingUtil.inflate(
            inflater, R.layout.image_picker_fragment_container,
            container, false)

    // Lets the layout observe LiveData in the view model for as long as this fragment's lifecycle
    // allows.
    binding.lifecycleOwner = this
    val imagePickerViewModel = ImagePickerViewModel()
    binding.viewModel = imagePickerViewModel

    // Child fragment is attached once the container view is posted
    binding.root.post {
      val imagePickerFragment = ImagePickerFragment()

      // Throws if the arguments hold no click intent.
      val clickIntentFromBundle =
          getClickIntentFromBundle()!!

      // The bundle returned here gets the next two values too, so all three end up in one argument
      // bundle.
      val newBundle =
          imagePickerFragment.putClickIntentToBudle(clickIntentFromBundle)
      imagePickerFragment.putResourceIdToBundle(R.id.imagePickerContainer, newBundle)
      imagePickerFragment.putStyleDefToBundle(StyleDefs.ImagePickerBS, newBundle)
      childFragmentManager.beginTransaction().replace(
          R.id.imagePickerContainer,
          imagePickerFragment
      ).addToBackStack(null).commit()
    }

    // The observer's life is tied to the view lifecycle, not the fragment's.
    imagePickerViewModel.onImagePickerDone
        .observe(viewLifecycleOwner, Observer<Image> { image ->
          if (image != null) {
            val activity =
                activity as MainActivity?

            val exists =
                activity?.findViewById<View>(
                    getResourceIdFromBundle()!!
                )

            // The dialog is dismissed only when the target view is found; otherwise it stays open.
            if (exists != null) {
              val binding = DataBindingUtil.getBinding<StickerSelectionBinding>(
                  exists
              )
              binding?.let {
                binding.imagePickerViewModel?.onBitmapClick(
                    null, null,
                    image, getClickIntentFromBundle()!!
                )
              }
              this.dismiss()
            }
          }
        })

    return binding.root
  }
}
