/*
 * Shows the tutorial layout and marks the stories tutorial as seen as soon as its view exists. A
 * tap on the root view goes back through the injected navigator. The navigator is filled by
 * Hilt_TutorialFragment during onAttach, so it is set before any view callback here uses it. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.example.feature_stories.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.feature_stories.data.di.TutorialDependencyFactory
import com.example.feature_stories.databinding.FragmentTutorialBinding
import com.example.feature_stories.stories.navigator.StoriesNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Introduces the stories: a title, two descriptions and the live stories strip in
 * container_for_stories. Once shown, the stories tutorial preferences record it; a tap outside
 * the strip closes it.
 */
@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment() {

    @Inject
    lateinit var navigator: StoriesNavigator

    private var _binding: FragmentTutorialBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is rebuilt for the same fragment.
        TutorialDependencyFactory().provideStoriesTutorialRepository(requireContext())
            .setTutorialHasAlreadyShown()
        // The root receives only the clicks that no child consumes.
        binding.root.setOnClickListener { navigator.goToBackFromStories() }
    }

    override fun onDestroyView() {
        // Cleared before super, so the fragment no longer refers to the view being destroyed.
        _binding = null
        super.onDestroyView()
    }
}
