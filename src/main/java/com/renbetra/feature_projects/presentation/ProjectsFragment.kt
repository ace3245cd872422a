/*
 * Shows the user's projects as a two-column grid and passes every tap, edit and toolbar click to
 * ProjectsViewModel as an Event. It then carries out the Actions the ViewModel emits, such as
 * swapping toolbars, sharing, navigating or toggling ads. onViewCreated wires the list, the
 * buttons and the delete dialog, starts collecting actions, and only then asks for the projects.
 * Actions are handled only while the fragment is STARTED, and onStart rechecks premium on each
 * return to the screen. The binding exists only between onCreateView and onDestroyView, while the
 * adapter is kept for the whole life of the fragment instance.
 */
package com.renbetra.feature_projects.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import com.renbetra.feature_project.R
import com.renbetra.feature_project.databinding.FragmentProjectsBinding
import com.renbetra.feature_projects.navigation.ProjectsNavigator
import com.renbetra.shared_domain.entity.ProjectPreviewUi
import com.renbetra.shared_utils.BounceEdgeEffectFactory
import com.renbetra.shared_utils.SubscriptionsInteractor
import com.renbetra.shared_utils.hide
import com.renbetra.shared_utils.hideBanner
import com.renbetra.shared_utils.hideWithAnimation
import com.renbetra.shared_utils.show
import com.renbetra.shared_utils.showBanner
import com.renbetra.shared_utils.showWithAnimation
import com.renbetra.shared_utils.touchOutsideOfItems

import com.onesignal.OneSignal

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

@AndroidEntryPoint
class ProjectsFragment : Hilt_ProjectsFragment(), ProjectsView{

    /**
     * viewModels() scopes the ViewModel to this fragment, so it and its state survive view
     * recreation such as a configuration change.
     */
    private val viewModel: ProjectsViewModel by viewModels()

    /**
     * Created once per fragment instance and reused when the view is rebuilt; until then it is
     * null, so the view methods below call it with safe calls.
     */
    private var adapter: ProjectsAdapter? = null

    /**
     * Rebuilt on every onViewCreated by initAlertDialog; while it is null, showing and hiding the
     * dialog does nothing.
     */
    private var deleteDialog: AlertDialog? = null

    private var _binding: FragmentProjectsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentProjectsBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProjectsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The list, buttons and dialog are set up before action collection and loading begin, so
     * incoming actions find those views ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initView()
        initAlertDialog()
        onAction()
        viewModel.loadProjects()
        // Ask for notification permission shortly after the screen appears
        lifecycleScope.launch {
            // The 2000 ms wait runs in lifecycleScope, so the prompt is dropped if the fragment is
            // destroyed before the delay ends.
            delay(2000)
            OneSignal.promptForPushNotifications()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible again, so a premium purchase made elsewhere is
        // picked up on return.
        viewModel.checkForPremium()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initRecyclerView(){
        // The null check reuses the existing adapter after view recreation instead of losing its
        // contents; its lambdas call the same ViewModel instance.
        if (adapter == null ) {
            adapter = ProjectsAdapter(
                    { viewModel.onEvent(ProjectsViewModel.Event.ItemClick(it)) },
                    {position, newTitle -> viewModel.onEvent(ProjectsViewModel.Event.ItemTitleChange(position, newTitle)) },
                    { viewModel.onEvent(ProjectsViewModel.Event.ItemLongClick(it)) },
                    { viewModel.onEvent(ProjectsViewModel.Event.ItemContestClick) },
                    { viewModel.onEvent(ProjectsViewModel.Event.ItemOptionsClick(it)) }
            )
        }
        // Two columns: item 0 sits top-left, item 1 top-right, item 2 starts the second row.
        val gridLayoutManager = GridLayoutManager(requireActivity().applicationContext, 2)
        binding.projects.apply {
            setHasFixedSize(true)
            layoutManager = gridLayoutManager
            adapter = this@ProjectsFragment.adapter
            // A tap on empty space in the list, not on an item, is sent as ItemsOutsideClick.
            touchOutsideOfItems {
                viewModel.onEvent(ProjectsViewModel.Event.ItemsOutsideClick)
            }
            edgeEffectFactory = BounceEdgeEffectFactory()
        }
        // The listener is tied to viewLifecycleOwner, so it goes away with the view; when the
        // keyboard closes, focus is cleared from the item being renamed.
        KeyboardVisibilityEvent.setEventListener(
                requireActivity(),
                viewLifecycleOwner
        ) { isOpen ->
            if (isOpen.not()) {
                clearFocusEditText()
            }
        }
    }

    private fun initView(){
        binding.createProject.setOnClickListener { viewModel.onEvent(ProjectsViewModel.Event.OnCreateProjectClick) }
        // With the safe cast, the click does nothing if the host activity does not implement
        // ProjectsNavigator.
        binding.toolbar.settings.setOnClickListener { (requireActivity() as? ProjectsNavigator)?.goToSettings() }
        binding.toolbar.premium.setOnClickListener { (requireActivity() as? SubscriptionsInteractor)?.onPremium() }
        binding.toolbarOptions.cancel.setOnClickListener { viewModel.onEvent(ProjectsViewModel.Event.OnCancelClick) }
        // Delete only opens the confirmation dialog; the ViewModel hears about the deletion only
        // through the dialog's OK button.
        binding.toolbarOptions.delete.setOnClickListener { showDeleteDialog() }
        binding.toolbarOptions.share.setOnClickListener { viewModel.onEvent(ProjectsViewModel.Event.OnShareClick(requireActivity().applicationContext)) }
    }

    private fun onAction() {
        lifecycleScope.launch {
            // Collection pauses when the fragment stops and restarts on each return to STARTED, so
            // actions are never applied while the screen is hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.action.collect { action ->
                    when (action) {
                        is ProjectsViewModel.Action.SetProjects -> setListOfProjects(action.projects)
                        is ProjectsViewModel.Action.ToggleToolbarOptions -> if (action.show) showToolbarOptions() else hideToolbarOptions()
                        is ProjectsViewModel.Action.NavigateToEditProject -> (activity as? ProjectsNavigator)?.goToEditProjectFromProjects(action.position)
                        is ProjectsViewModel.Action.ToggleStories -> if (action.isEnabled) enableStories() else disableStories()
                        is ProjectsViewModel.Action.ToggleAds -> if (action.show) showAds() else hideAds()
                        is ProjectsViewModel.Action.Share -> share(action.uri, action.name)
                        // These actions are singletons, so they are matched by equality without
                        // is.
                        ProjectsViewModel.Action.RemoveTextChangeListener -> removeTextChangeListener()
                        ProjectsViewModel.Action.GoToContest -> (activity as? ProjectsNavigator)?.goToContest()
                        ProjectsViewModel.Action.GoToChooseScreen -> (activity as? ProjectsNavigator)?.goToChooseScreen()
                        ProjectsViewModel.Action.OnContest -> (activity as? SubscriptionsInteractor)?.onContest()
                        ProjectsViewModel.Action.OnPremium -> (activity as? SubscriptionsInteractor)?.onPremium()
                        is ProjectsViewModel.Action.ToggleDeleteDialog -> if (action.show) showDeleteDialog() else hideDeleteDialog()
                    }
                }
            }
        }
    }

    private fun initAlertDialog() {
        // The dialog is rebuilt on each call with the OverlayDialog style.
        deleteDialog = AlertDialog.Builder(requireContext(), com.renbetra.shared_resources.R.style.OverlayDialog).create()
        val inflater = LayoutInflater.from(requireContext())
        // Inflated without a parent because the dialog provides its own container.
        val confirmDeleteView = inflater.inflate(R.layout.dialog_delete, null, false)
        deleteDialog?.setView(confirmDeleteView)
        // The buttons only send events and do not dismiss the dialog themselves; it closes through
        // a ToggleDeleteDialog action with show false.
        confirmDeleteView?.findViewById<Button>(R.id.ok)?.setOnClickListener { viewModel.onEvent(ProjectsViewModel.Event.OnDeleteClick) }
        confirmDeleteView?.findViewById<Button>(R.id.cancel)?.setOnClickListener { viewModel.onEvent(ProjectsViewModel.Event.OnCancelClick) }
    }

    override fun setListOfProjects(projects: List<ProjectPreviewUi>) {
        adapter?.setContent(projects)
    }

    override fun clearFocusEditText() {
        adapter?.clearFocus()
    }

    override fun removeTextChangeListener() {
        adapter?.removeTextChangeListener()
    }

    override fun showToolbarOptions() {
        binding.toolbarOptions.root.showWithAnimation()
        // INVISIBLE keeps the main toolbar's space in the layout, so swapping toolbars does not
        // shift the grid.
        binding.toolbar.root.hideWithAnimation(View.INVISIBLE)
    }

    override fun hideToolbarOptions() {
        binding.toolbarOptions.root.hideWithAnimation()
        binding.toolbar.root.showWithAnimation()
    }

    override fun showAds() {
        binding.containerForBanner.showBanner(resources)
        binding.toolbar.premium.show()
    }

    override fun hideAds() {
        binding.containerForBanner.hideBanner()
        binding.toolbar.premium.hide()
    }

    /**
     * The expression body returns Unit?, which is null when the dialog has not been built yet.
     */
    override fun showDeleteDialog() = deleteDialog?.show()

    override fun hideDeleteDialog() = deleteDialog?.dismiss()

    override fun share(uri: Uri, name: String) {
        Intent(Intent.ACTION_SEND).apply {
            // Lets the receiving app read the content URI; name is used only as the chooser title.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
        }.also { startActivity(Intent.createChooser(it, name)) }
    }

    override fun showLayoutEmptyContent() { binding.emptyContent.root.show() }

    override fun hideLayoutEmptyContent() { binding.emptyContent.root.hide() }

    override fun enableStories() {
        // Full opacity plus hiding blockForStories returns the stories area to its normal state;
        // disableStories dims it to 0.3 and shows the block again.
        binding.containerForStories.alpha = 1f
        binding.blockForStories.hide()
    }

    override fun disableStories() {
        binding.containerForStories.alpha = 0.3f
        binding.blockForStories.show()
    }
}
