/*
 * Shows the user's projects in a grid, turns each tap, edit, long press and toolbar or dialog
 * button into an Event for ProjectsViewModel, and carries out the Action values the view model
 * emits through the ProjectsView methods. onViewCreated sets up the list, toolbar buttons and
 * delete dialog, starts collecting actions, then asks for the projects. The binding, adapter and
 * dialog belong to one view instance and are rebuilt each time the view is created. The view
 * model, navigator and subscription interactor outlive the view.
 */
package com.example.feature_projects.presentation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.example.feature_projects.R
import com.example.feature_projects.databinding.FragmentProjectsBinding
import com.example.feature_projects.navigation.ProjectsNavigator
import com.example.feature_projects.presentation.ProjectsViewModel.Action
import com.example.feature_projects.presentation.ProjectsViewModel.Event
import com.example.feature_stories.data.di.TutorialDependencyFactory
import com.example.shared_domain.entity.ProjectPreviewUi
import com.example.shared_utils.SubscriptionsInteractor
import com.example.shared_utils.hide
import com.example.shared_utils.hideBanner
import com.example.shared_utils.hideWithAnimation
import com.example.shared_utils.show
import com.example.shared_utils.showBanner
import com.example.shared_utils.showWithAnimation
import com.example.shared_utils.touchOutsideOfItems
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

@AndroidEntryPoint
internal class ProjectsFragment : Hilt_ProjectsFragment(), ProjectsView {

    /**
     * Throws if read before onCreateView or after onDestroyView, because onDestroyView sets the
     * backing field to null.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentProjectsBinding? = null
    /**
     * Nulled in onDestroyView, so initRecyclerView builds a new adapter for each new view. The
     * ProjectsView methods use ?. and skip their work while no adapter exists.
     */
    private var adapter: ProjectsAdapter? = null

    private var deleteDialog: AlertDialog? = null
    private val viewModel by viewModels<ProjectsViewModel>()

    @Inject
    lateinit var navigator: ProjectsNavigator

    @Inject
    lateinit var subInteractor: SubscriptionsInteractor

    /**
     * Registered as a property initializer, during fragment construction, because the Activity
     * Result API rejects registration once the fragment has started. The empty callback means the
     * user's answer is ignored.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProjectsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        initView()
        initAlertDialog()
        onAction()
        viewModel.loadProjects()
        requestNotificationPermission()
        // The stories tutorial opens from the projects until it records that it was shown.
        if (!TutorialDependencyFactory().provideStoriesTutorialRepository(requireContext()).isTutorialHasAlreadyShown()) {
            navigator.goToTutorial()
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older systems nothing
        // needs asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        val permission = Manifest.permission.POST_NOTIFICATIONS
        val isGranted = ContextCompat.checkSelfPermission(
            requireContext(), permission
        ) == PackageManager.PERMISSION_GRANTED

        if (isGranted) return

        notificationPermissionLauncher.launch(permission)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment becomes visible again, for example after returning
        // from another activity, so the premium state is rechecked each time and not only once per
        // view.
        viewModel.checkForPremium()
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding still exists. After _binding is nulled, the
        // binding getter would throw.
        binding.projects.adapter = null
        adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun initRecyclerView() {
        if (adapter == null) {
            // Read only when the adapter is built. A later change to the contest state reaches the
            // adapter only through a new view.
            val isAutumn = viewModel.isAutumnContest()
            adapter = ProjectsAdapter(
                onItemClicked = { position ->
                    viewModel.onEvent(Event.ItemClick(position))
                },
                onTitleChanged = { position, text ->
                    viewModel.onEvent(Event.ItemTitleChange(position, text))
                },
                onLongClicked = { selectedIds ->
                    viewModel.onEvent(Event.ItemLongClick(selectedIds))
                },
                onContestClicked = {
                    viewModel.onEvent(Event.ItemContestClick)
                },
                onOptionsClicked = { position ->
                    viewModel.onEvent(Event.ItemOptionsClick(position))
                },
                isAutumnContest = isAutumn,
            )
        }

        val context = requireActivity().applicationContext
        val isTablet = requireContext().isTablet()
        // A large or extra-large screen gets 4 columns, any other screen gets 2.
        val spanCount = if (isTablet) {
            4
        } else 2

        val layoutManager = GridLayoutManager(context, spanCount)
        // Tells RecyclerView that changes to the adapter's content do not resize the list itself.
        binding.projects.setHasFixedSize(true)
        binding.projects.layoutManager = layoutManager
        binding.projects.adapter = adapter

        // Fires on taps that land on the list but not on an item, so the view model can end the
        // current selection or edit.
        binding.projects.touchOutsideOfItems {
            viewModel.onEvent(Event.ItemsOutsideClick)
        }

        // Bound to viewLifecycleOwner, so the listener goes away with the view. Closing the
        // keyboard removes focus from the title being edited in the adapter.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner
        ) { opened ->
            if (!opened) {
                clearFocusEditText()
            }
        }
    }

    private fun initView() {
        with(binding) {
            createProject.setOnClickListener {
                viewModel.onEvent(Event.OnCreateProjectClick)
            }

            toolbar.settings.setOnClickListener { navigator.goToSettings() }
            // The "premium" tag separates this entry point from the "create_new_project" one
            // passed in onAction.
            toolbar.premium.setOnClickListener { subInteractor.onPremium("premium") }

            toolbarOptions.cancel.setOnClickListener {
                viewModel.onEvent(Event.OnCancelClick)
            }

            toolbarOptions.delete.setOnClickListener {
                // The dialog opens directly, with no call to the view model. Only its OK button
                // sends the delete event.
                showDeleteDialog()
            }

            toolbarOptions.share.setOnClickListener {
                // Passes the application context, not the activity, so whatever the view model
                // keeps from the event does not hold the activity.
                val context = requireActivity().applicationContext
                viewModel.onEvent(Event.OnShareClick(context))
            }
        }
    }

    private fun onAction() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted from scratch on the next start. Each check below is independent, and an
            // action matches exactly one type.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.action.collect {

                    // set projects
                    if (it is Action.SetProjects) {
                        setListOfProjects(it.projects)
                    }

                    // go to edit project
                    if (it is Action.NavigateToEditProject) {
                        navigator.goToEditProjectFromProjects(it.position)
                    }

                    // toggle toolbar options
                    if (it is Action.ToggleToolbarOptions) {
                        if (it.show) showToolbarOptions() else hideToolbarOptions()
                    }

                    // toggle stories
                    if (it is Action.ToggleStories) {
                        if (it.isEnabled) enableStories() else disableStories()
                    }

                    // remove text change listener
                    if (it is Action.RemoveTextChangeListener) {
                        removeTextChangeListener()
                    }

                    // go to contest
                    if (it is Action.GoToContest) {
                        navigator.goToContest()
                    }

                    // go to choose screen
                    if (it is Action.GoToChooseScreen) {
                        navigator.goToChooseScreen()
                    }

                    if (it is Action.OnContest) {
                        subInteractor.onContest()
                    }

                    if (it is Action.OnPremium) {
                        subInteractor.onPremium("create_new_project")
                    }

                    // toggle delete dialog
                    if (it is Action.ToggleDeleteDialog) {
                        if (it.show) showDeleteDialog() else hideDeleteDialog()
                    }

                    // share images
                    if (it is Action.Share) {
                        share(it.uri, it.name)
                    }

                    // toggle ads
                    if (it is Action.ToggleAds) {
                        if (it.show) showAds() else hideAds()
                    }
                }
            }
        }
    }

    private fun initAlertDialog() {
        // Built once per view and tied to the activity context. It is rebuilt in every
        // onViewCreated, together with its button listeners.
        deleteDialog = AlertDialog.Builder(
            requireContext(),
            androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog_Alert
        ).create()

        val inflater = LayoutInflater.from(requireContext())
        // Inflated without a parent because the dialog hosts the view through setView.
        val dialogView: View? = inflater.inflate(R.layout.dialog_delete, null, false)
        deleteDialog?.setView(dialogView)

        // If the layout has no view with this id, the button simply gets no listener.
        dialogView?.findViewById<Button>(R.id.ok)?.let {
            it.setOnClickListener {
                viewModel.onEvent(Event.OnDeleteClick)
            }
        }

        dialogView?.findViewById<Button>(R.id.cancel)?.let {
            it.setOnClickListener {
                // Sends the same event as the toolbar's cancel button, so both ways of cancelling
                // look the same to the view model.
                viewModel.onEvent(Event.OnCancelClick)
            }
        }
    }

    override fun setListOfProjects(projects: List<ProjectPreviewUi>) {
        // Only replaces the adapter's content. Redrawing the list is left to the adapter.
        adapter?.content = projects
    }

    override fun clearFocusEditText() {
        adapter?.clearFocus()
    }

    override fun removeTextChangeListener() {
        adapter?.removeTextChangeListener()
    }

    override fun showToolbarOptions() {
        with(binding) {
            toolbarOptions.root.showWithAnimation()
            // INVISIBLE, unlike GONE, keeps the toolbar's space in the layout, so the content does
            // not shift while the options bar covers it.
            toolbar.root.hideWithAnimation(View.INVISIBLE)
        }
    }

    override fun hideToolbarOptions() {
        binding.toolbarOptions.root.hideWithAnimation()
        binding.toolbar.root.showWithAnimation()
    }

    override fun showAds() {
        binding.containerForBanner.showBanner(resources)
        // The premium button is shown and hidden together with the banner, so both appear only
        // while ads are on.
        binding.toolbar.premium.show()
    }

    override fun hideAds() {
        binding.containerForBanner.hideBanner()
        binding.toolbar.premium.hide()
    }

    override fun showDeleteDialog() = deleteDialog?.show()

    /**
     * The ?. call does nothing if the dialog has not been created yet.
     */
    override fun hideDeleteDialog() = deleteDialog?.dismiss()

    override fun share(uri: Uri, name: String) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        // Lets the app chosen by the user read the content URI, which it could not open otherwise.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        // The name is used as the chooser's title, and the chosen app receives the image through
        // EXTRA_STREAM.
        startActivity(Intent.createChooser(share, name))
    }

    override fun showLayoutEmptyContent() = binding.emptyContent.root.show()

    override fun hideLayoutEmptyContent() = binding.emptyContent.root.hide()

    override fun enableStories() {
        // Full opacity and a hidden blocking view undo what disableStories sets.
        binding.containerForStories.alpha = 1f
        binding.blockForStories.hide()
    }

    override fun disableStories() {
        // Dims the stories area to 30% and shows blockForStories over it.
        binding.containerForStories.alpha = 0.3f
        binding.blockForStories.show()
    }

    private fun Context.isTablet(): Boolean =
        this.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
}
