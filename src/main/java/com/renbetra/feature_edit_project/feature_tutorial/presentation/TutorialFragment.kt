/*
 * Shows the tutorial as a full-screen dialog with a transparent background. It passes taps and
 * lifecycle events to TutorialPresenter and carries out the display commands the presenter sends
 * back. The binding exists only between onCreateView and onDestroyView. The presenter is attached
 * after the view is built and detached before the binding is cleared. A tap anywhere on the root
 * asks the presenter to close, and the request travels up through the navigation host to
 * MainFragment.
 */
package com.renbetra.feature_edit_project.feature_tutorial.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.renbetra.feature_edit_project.R
import com.renbetra.feature_edit_project.databinding.FragmentEditProjectTutorialBinding
import com.renbetra.feature_edit_project.feature_main.presentation.MainFragment
import com.renbetra.shared_utils.invisible
import com.renbetra.shared_utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment(), TutorialView {

    private var _binding: FragmentEditProjectTutorialBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: TutorialPresenter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {

        _binding = FragmentEditProjectTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnClickListener {
            presenter.onTutorialClicked()
        }
        // Attached after the click listener is set. lifecycleScope is handed over so the presenter
        // can schedule its delayed animation on this fragment's scope.
        presenter.onViewAttached(this, lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // Stretch the dialog over the whole screen with a transparent background
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.setLayout(width, height);
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first cancels the presenter's job and clears its view reference while the
        // binding still exists, so later presenter calls find no view.
        presenter.onViewDetached()
        _binding = null
    }

    override fun showAds() {
        binding.premiumViewTutorial.show()
    }

    override fun hideAds() {
        binding.premiumViewTutorial.invisible()
    }

    override fun showAnimation() {
        val animation =
            AnimationUtils.loadAnimation(requireActivity().applicationContext, R.anim.paint_circle_animation)
        binding.animation.show()
        binding.animation.startAnimation(animation)
    }

    /**
     * Expects this fragment to sit in a NavHostFragment whose parent is a MainFragment; any other
     * hierarchy makes these casts throw.
     */
    override fun closeCurrentScreen() {
        (parentFragment as NavHostFragment).parentFragment.let {
            it as MainFragment
        }.closeTutorial()
    }


}
