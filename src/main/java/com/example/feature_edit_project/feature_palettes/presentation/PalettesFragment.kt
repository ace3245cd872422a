/*
 * Lists palettes for a model. The view binding and adapter are created first, then the injected
 * presenter is attached with the subscription interactor. The presenter is asked to load on every
 * start and is detached when the view is destroyed. Selected colours and close requests travel up
 * through the NavHostFragment to the MainFragment that hosts it.
 */
package com.example.feature_edit_project.feature_palettes.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.example.feature_edit_project.databinding.FragmentPalettesBinding
import com.example.feature_edit_project.feature_main.presentation.MainFragment
import com.example.feature_edit_project.feature_palettes.domain.PaletteUi
import com.example.shared_utils.SubscriptionsInteractor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PalettesFragment : Hilt_PalettesFragment(), PalettesView {

    private var _binding: FragmentPalettesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: PalettesAdapter

    @Inject
    lateinit var presenter: PalettesPresenter

    @Inject
    lateinit var subInteractor: SubscriptionsInteractor

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPalettesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)
        initView()
        // initView runs first so the lateinit adapter exists before the presenter can push a list
        // to setListOfPalettes.
        presenter.onViewAttached(this, subInteractor)
    }

    override fun onStart() {
        super.onStart()
        // Missing arguments fall back to position 0 for both the model and the palette. This runs
        // on every start, not just the first.
        presenter.onViewStarted(
            requireContext().assets,
            arguments?.getInt("KEY_MODEL_POSITION", 0) ?: 0,
            arguments?.getInt("KEY_PALETTE_POSITION", 0) ?: 0
        )
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView release it before the binding is dropped.
        binding.palettes.adapter = null
        _binding = null
        presenter.onViewDetached()
        super.onDestroyView()
    }

    private fun initView() {
        binding.cross.setOnClickListener {
            presenter.onCrossClicked()
        }
        adapter = PalettesAdapter(
            onItemClicked = { position, palette ->
                presenter.onItemClicked(position, palette)
            }
        )
        binding.palettes.adapter = adapter
    }

    override fun setListOfPalettes(listOfPalettes: List<PaletteUi>) {
        adapter.content = listOfPalettes
    }

    /**
     * If the parent chain is not a NavHostFragment inside a MainFragment, the as? casts yield null
     * and nothing is sent; closeCurrentScreen behaves the same way.
     */
    override fun sendSelectedColors(listOfColors: List<String>, position: Int) {
        ((parentFragment as? NavHostFragment)?.parentFragment as? MainFragment)
            ?.sendSelectedColors(listOfColors, position)
    }

    override fun closeCurrentScreen() {
        ((parentFragment as? NavHostFragment)?.parentFragment as? MainFragment)?.closePalette()
    }

}
