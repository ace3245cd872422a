/*
 * Shows the tutorial as a full-screen dialog with a transparent background and hands its behaviour
 * to TutorialPresenter, which calls back through TutorialView. The binding lives from onCreateView
 * to onDestroyView. The presenter is attached once the view exists and detached before the binding
 * is cleared. A tap anywhere on the root goes to the presenter, which answers with
 * closeCurrentScreen.
 */
package com.example.feature_edit_project.feature_tutorial.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.example.feature_edit_project.R
import com.example.feature_edit_project.databinding.FragmentEditProjectTutorialBinding
import com.example.feature_edit_project.feature_main.presentation.MainFragment
import com.example.shared_utils.invisible
import com.example.shared_utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment(), TutorialView {

    private var _binding: FragmentEditProjectTutorialBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the view callbacks below
     * depend on the presenter calling them only while attached.
     */
    private val binding get() = _binding!!

    @Inject lateinit var presenter: TutorialPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditProjectTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnClickListener { presenter.onTutorialClicked() }
        // Passes the fragment's lifecycleScope along with itself, and the presenter hands that
        // scope to its delayed animation call.
        presenter.onViewAttached(this, lifecycleScope)
    }

    override fun onStart() {
        super.onStart()

        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels

        // The window is null when no dialog exists, and then the size and background stay as they
        // are.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(width, height)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first stops presenter work and drops its view reference before the binding
        // those callbacks use is nulled.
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
        val myAnim: Animation = AnimationUtils.loadAnimation(requireActivity().applicationContext, R.anim.paint_circle_animation)
        binding.animation.show()
        binding.animation.startAnimation(myAnim)
    }

    override fun closeCurrentScreen() {
        (parentFragment as? NavHostFragment)?.let {
            (it.parentFragment as? MainFragment)?.closeTutorial()
        }
    }
}
