/*
 * Tutorial page that shows font switching. When the shared tutorial view model reports page 5, it
 * highlights one of two font labels and swaps the sample text's typeface, alternating every
 * second. onCreateView reaches the parent tutorial binding through the container's parent view and
 * observes its onPageChange. Each matching page change calls restartAnim, which destroys any
 * running LoopThisEvery before creating a new one, so only one loop drives the binding. The loop
 * is also destroyed when the view or the fragment goes away.
 */
package ui.editing

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import belvalia.capshot.R
import belvalia.capshot.databinding.EditingToolsTutBinding
import belvalia.capshot.databinding.FontTutBinding
import util.exts.getColorCompat
import util.exts.getDrawableCompat
import util.exts.getFont

class FontsTutFragment : Fragment() {
    /**
     * The one running loop; restartAnim destroys it before replacing it, so two loops never
     * alternate the same views.
     */
    private var looper:LoopThisEvery?=null
    // load binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //inflate and obtain ref to it
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.font_tut, container, false
        ) as FontTutBinding
        // set lifecycleOwner so that binding can observe LiveData
        binding.lifecycleOwner = this
        // The container's parent holds the EditingToolsTutBinding whose view model publishes the
        // current tutorial page.
        val viewModel=container?.parent as View
        val superBinding= DataBindingUtil.getBinding<EditingToolsTutBinding>(viewModel)
        superBinding?.viewModel?.onPageChange?.observe(viewLifecycleOwner, Observer {
            // Page 5 is this fragment's page; any other page value leaves the current loop
            // untouched.
            if(it==5){
                restartAnim(binding)
            }
        })

        return binding.root
    }

    private fun restartAnim(binding: FontTutBinding) {
        // toggle starts false, so start()'s immediate first tick repeats the classic highlight set
        // below. The bold state appears after 1 s, and the two states alternate every second after
        // that.
        var toggle=false
        context.apply {

            // context may be null here, so colors fall back to Color.RED and drawables and fonts
            // become null.
            binding.classicFont.setTextColor(this?.getColorCompat(R.color.capshot_red)?:Color.RED)
            binding.classicFont.background = this?.getDrawableCompat(R.drawable.light_red_rounded_4)
            binding.boldFont.setTextColor(Color.BLACK)
            binding.boldFont.background = null
            binding.textView.typeface = this?.getFont(R.font.work_sans_med)

            looper?.destroy()
            looper= LoopThisEvery(1000L){
                context.apply {
                    if (toggle) {
                        binding.boldFont.setTextColor(this?.getColorCompat(R.color.capshot_red) ?: Color.RED)
                        binding.boldFont.background = this?.getDrawableCompat(R.drawable.light_red_rounded_4)
                        binding.classicFont.setTextColor(Color.BLACK)
                        binding.classicFont.background = null
                        binding.textView.typeface = this?.getFont(R.font.work_sans_extrabold)
                    } else {
                        binding.classicFont.setTextColor(this?.getColorCompat(R.color.capshot_red) ?: Color.RED)
                        binding.classicFont.background = this?.getDrawableCompat(R.drawable.light_red_rounded_4)
                        binding.boldFont.setTextColor(Color.BLACK)
                        binding.boldFont.background = null
                        binding.textView.typeface =this?.getFont(R.font.work_sans_med)
                    }
                    toggle=!toggle
                }
            }
            looper?.start()
        }
    }

    override fun onDestroyView() {
        // Stops further posted ticks from touching the binding once its view is destroyed.
        looper?.destroy()
        looper = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        looper?.destroy()
        super.onDestroy()
    }
}
