/*
 * Shows projects in a two-column grid and forwards every user action to a presenter: taps, long
 * presses, text edits, toolbar buttons, dialog buttons, outside touches and keyboard changes. The
 * presenter then calls back through the view methods to fill the list, toggle the selection
 * toolbar, premium button and empty layout, show the delete dialog, or share an image. The adapter
 * is lateinit and assigned only in initView, so the adapter-backed methods throw if called before
 * it; the nullable widgets simply do nothing.
 */
package com.melledex.feature_projects.presentation.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melledex.feature_projects.R
import com.melledex.feature_projects.di.ProjectsDependencyFactory
import com.melledex.shared_domain.entity.ProjectUi
import com.melledex.shared_utils.hide
import com.melledex.shared_utils.show
import com.melledex.shared_utils.touchOutsideOfItems
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

class ProjectsFragment : Fragment(R.layout.fragment_list), ProjectsView {
    private var premium: ImageView? = null
    private var emptyContent: View? = null
    private var toolbarActive: View? = null
    private var deleteDialog: AlertDialog? = null
    private lateinit var presenter: ProjectsPresenter
    private lateinit var adapter: ProjectsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is built on every view creation, with this fragment as its view and the
        // current activity.
        presenter = ProjectsDependencyFactory().provideProjectsPresenter(this, requireActivity())
        presenter.onViewCreated()
    }

    override fun initView() {
        premium = view?.findViewById(R.id.btn_premium)
        premium?.setOnClickListener { presenter.onClickPremium() }
        emptyContent = view?.findViewById(R.id.layout_empty_content)
        initRecyclerView()
        initToolbar()
        initAlertDialog()
    }

    private fun initRecyclerView() {
        // The first three callbacks pass the item position through; the fourth ignores which item
        // raised it.
        adapter = ProjectsAdapter(
            { position -> presenter.onItemClick(position) },
            { position, text -> presenter.onTextChanged(position, text) },
            { position -> presenter.onItemLongClick(position) },
            { presenter.onClickItemContest() }
        )
        view?.findViewById<RecyclerView>(R.id.recyclerView_projects)?.let { recyclerView ->
            recyclerView.setHasFixedSize(true)
            // Span count 2 lays items out in two columns.
            recyclerView.layoutManager = GridLayoutManager(requireActivity().applicationContext, 2)
            recyclerView.adapter = adapter
            // A touch on empty grid space takes the same cancel path as the toolbar's cancel
            // button.
            recyclerView.touchOutsideOfItems { presenter.onClickCancel() }
        }

        // Passing viewLifecycleOwner ties the keyboard listener to the view's lifecycle rather
        // than the fragment's, which can outlive its view.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    presenter.onKeyboardVisibilityChanged(isOpen)
                }
            }
        )
    }

    private fun initToolbar() {
        toolbarActive = view?.findViewById(R.id.toolbar_projects_active)
        toolbarActive?.findViewById<ImageButton>(R.id.btn_cancel)?.setOnClickListener { presenter.onClickCancel() }
        toolbarActive?.findViewById<ImageButton>(R.id.btn_delete_project)?.setOnClickListener { presenter.onClickDelete() }
        // The application context, not the activity, is handed to the presenter for sharing.
        toolbarActive?.findViewById<ImageButton>(R.id.btn_share_project)?.setOnClickListener { presenter.onClickShare(requireActivity().applicationContext) }
    }

    private fun initAlertDialog() {
        // The dialog is created once per view and reused by showDeleteDialog and hideDeleteDialog.
        deleteDialog =
            AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_AppCompat_Dialog_Alert).create()
        LayoutInflater.from(requireContext()).inflate(R.layout.dialog_delete, null, false).apply {
            deleteDialog?.setView(this)
            // Both buttons only notify the presenter; closing the dialog happens through
            // hideDeleteDialog.
            findViewById<Button>(R.id.ok)?.setOnClickListener { presenter.onClickDialogOk() }
            findViewById<Button>(R.id.cancel)?.setOnClickListener { presenter.onClickDialogCancel() }
        }
    }

    override fun setListOfProjects(projects: List<ProjectUi>) {
        adapter.setContent(projects)
    }

    override fun clearFocusEditText() {
        adapter.clearFocus()
    }

    override fun removeTextChangeListener() {
        adapter.removeTextChangeListener()
    }
    
    /**
     * Not part of the view interface; lets the host relay purchase state to the presenter.
     */
    fun purchaseStatusChanged(purchased: Boolean) {
        presenter.purchaseStatusChanged(purchased)
    }

    /**
     * Safe calls make these toggles no-ops when the view was not found or initView has not run.
     */
    override fun showActiveToolbar() = toolbarActive?.show()

    override fun hideActiveToolbar() = toolbarActive?.hide()

    override fun showAds() = premium?.show()

    override fun hideAds() = premium?.hide()

    override fun showDeleteDialog() = deleteDialog?.show()

    override fun hideDeleteDialog() = deleteDialog?.dismiss()

    override fun share(uri: Uri, name: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Lets the receiving app read the content URI without holding its own permission.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // The name becomes the chooser's title.
        startActivity(Intent.createChooser(shareIntent, name))
    }

    override fun showLayoutEmptyContent() = emptyContent?.show()

    override fun hideLayoutEmptyContent() = emptyContent?.hide()
}
