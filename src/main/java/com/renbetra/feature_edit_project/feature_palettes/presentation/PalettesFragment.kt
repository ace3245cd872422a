/*
 * Hosts the palette list screen as the view side of a presenter: lifecycle and click events go to
 * PalettesPresenter, which calls back through the PalettesView methods. onViewCreated builds the
 * list and then attaches the presenter. onStart passes the asset manager and the positions read
 * from the arguments. onDestroyView clears the binding and detaches the presenter. Chosen colors
 * and close requests go up to the MainFragment that holds this fragment's NavHostFragment.
 */
package com.renbetra.feature_edit_project.feature_palettes.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.renbetra.feature_edit_project.databinding.FragmentPalettesBinding
import com.renbetra.feature_edit_project.feature_main.presentation.MainFragment
import com.renbetra.feature_edit_project.feature_palettes.domain.PaletteUi
import com.renbetra.shared_utils.BounceEdgeEffectFactory
import com.renbetra.shared_utils.SubscriptionsInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class PalettesFragment : Fragment(), PalettesView {

    private var _binding: FragmentPalettesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding: FragmentPalettesBinding get() = _binding!!

    private lateinit var adapter: PalettesAdapter

    @Inject
    lateinit var presenter: PalettesPresenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPalettesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)

        initView()
        // The hosting activity must implement SubscriptionsInteractor, or this cast throws.
        presenter.onViewAttached(
            view = this,
            subInteractor = requireActivity() as SubscriptionsInteractor
        )
    }

    override fun onStart() {
        super.onStart()

        // A missing bundle falls back to 0 through the elvis operator, and an absent key gives 0
        // from getInt, so both cases select the first item.
        val palettePosition = arguments?.getInt("KEY_PALETTE_POSITION") ?: 0
        val modelPosition = arguments?.getInt("KEY_MODEL_POSITION") ?: 0
        presenter.onViewStarted(
            assetManager = requireContext().assets,
            modelPosition = modelPosition,
            palettePosition = palettePosition
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        presenter.onViewDetached()
    }

    private fun initView() {
        binding.cross.setOnClickListener { presenter.onCrossClicked() }

        // Forwards the tapped position and that palette's colors unchanged to the presenter.
        adapter = PalettesAdapter { position, listOfColors ->
            presenter.onItemClicked(position, listOfColors)
        }
        binding.palettes.adapter = adapter
        binding.palettes.edgeEffectFactory = BounceEdgeEffectFactory()
    }

    override fun setListOfPalettes(listOfPalettes: List<PaletteUi>) {
        // Copying into a new list makes this an assignment, so the adapter's setter runs and
        // redraws all rows.
        adapter.content = listOfPalettes.toMutableList()
    }

    /**
     * Works only while this fragment sits in a NavHostFragment whose parent is MainFragment;
     * otherwise either cast throws a ClassCastException.
     */
    override fun sendSelectedColors(listOfColors: List<String>, position: Int) {
        (((parentFragment as NavHostFragment).parentFragment as MainFragment)
            .sendSelectedColors(listOfColors, position))
    }

    override fun closeCurrentScreen() {
        (((parentFragment as NavHostFragment).parentFragment as MainFragment)
            .closePalette())
    }
}
