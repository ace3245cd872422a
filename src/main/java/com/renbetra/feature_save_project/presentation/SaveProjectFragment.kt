/*
 * Hosts the save-project screen as a passive view. The layout and two dialogs are built in
 * onViewCreated, and every button click is forwarded to the injected presenter. The presenter
 * calls back through the SaveProjectView methods to fill in the name, load the preview, show or
 * hide the dialogs and start sharing. The presenter is attached after the views and dialogs exist,
 * and it is detached in onDestroyView before the binding is cleared. The host activity is cast to
 * the navigator, rate-us and subscription interfaces, so it must implement all three or the cast
 * throws.
 */
package com.renbetra.feature_save_project.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.renbetra.feature_rate_us.navigation.RateUsNavigator
import com.renbetra.feature_save_project.databinding.FragmentSaveProjectBinding
import com.renbetra.feature_save_project.navigation.SaveProjectNavigator
import com.renbetra.shared_resources.R
import com.renbetra.shared_utils.SubscriptionsInteractor
import com.renbetra.shared_utils.hide
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.renbetra.feature_save_project.R as SaveProjectR

@AndroidEntryPoint
class SaveProjectFragment : Hilt_SaveProjectFragment(), SaveProjectView {
    /**
     * The binding is set only between onCreateView and onDestroyView, and the non-null accessor
     * throws outside that window. Callbacks that may arrive late therefore read _binding directly.
     */
    private var _binding: FragmentSaveProjectBinding? = null
    private val binding get() = _binding!!
    @Inject
    lateinit var presenter: SaveProjectPresenter
    private var projectNameDialog : AlertDialog? = null
    private var projectName : EditText? = null
    private var exitDialog : AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSaveProjectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initDialog()
        // This runs after initView and initDialog, so any callback the presenter makes at once
        // finds the dialogs and name field already created. A missing KEY_PROJECT_POSITION
        // argument is passed as an empty string.
        presenter.onViewAttached(this, requireContext(), requireActivity() as SaveProjectNavigator, requireActivity() as RateUsNavigator,
            requireActivity() as SubscriptionsInteractor, arguments?.getString("KEY_PROJECT_POSITION") ?: "")
    }

    override fun onStart(){
        super.onStart()
        presenter.onViewStarted()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching comes before the binding is cleared, while the views still exist.
        presenter.onViewDetached()
        _binding = null
    }

    private fun initView(){
        binding.save.setOnClickListener {
            presenter.onSaveClicked()
        }
        binding.cancel.setOnClickListener {
            presenter.onCancelClicked()
        }
        binding.share.setOnClickListener {
            presenter.onShareClicked(requireContext())
        }
        binding.includeContest.root.setOnClickListener {
            presenter.onContestParticipateClicked()
        }
    }

    private fun initDialog(){
        projectNameDialog = AlertDialog.Builder(requireContext(), R.style.OverlayDialog).create()
        // Keeps the keyboard shown whenever the name dialog is open. The field below selects all
        // its text on focus, so typing replaces a prefilled name.
        projectNameDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val view = layoutInflater.inflate(SaveProjectR.layout.dialog_project_name, null)
        projectNameDialog?.setView(view)
        projectName = view.findViewById(SaveProjectR.id.name)
        projectName?.setSelectAllOnFocus(true)
        projectName?.requestFocus()
        view.findViewById<Button>(SaveProjectR.id.ok).setOnClickListener {
            // The raw editable text is passed unconverted and may be null; no checking happens
            // here.
            presenter.onDialogOkClicked(projectName?.text, requireContext())
        }
        view.findViewById<Button>(SaveProjectR.id.cancel).setOnClickListener {
            presenter.onDialogCancelClicked()
        }
        exitDialog = AlertDialog.Builder(requireContext(), R.style.OverlayDialog).create()
        val exitView = layoutInflater.inflate(SaveProjectR.layout.dialog_exit, null)
        exitDialog?.setView(exitView)
        exitView.findViewById<Button>(SaveProjectR.id.ok).setOnClickListener {
            presenter.onDialogExitOkClicked()
        }
        exitView.findViewById<Button>(SaveProjectR.id.cancel).setOnClickListener {
            presenter.onDialogExitCancelClicked()
        }
    }

    /**
     * Returns null instead of Unit when the field is missing, following the safe call. The show
     * and hide methods below behave the same way.
     */
    override fun setProjectName(name: String): Unit? {
        return this.projectName?.setText(name)
    }

    override fun setProjectPreview(path: String) {
        // Loads asynchronously into the preview and hides the spinner on both success and failure.
        // The nullable binding keeps a result that arrives after onDestroyView from throwing.
        Picasso.get().load(path).into(_binding?.look, object : Callback {
            override fun onSuccess() {
                _binding?.progressBar?.hide()
            }

            override fun onError(e: Exception) {
                _binding?.progressBar?.hide()
            }
        })
    }

    override fun showProjectNameDialog(): Unit? {
        return projectNameDialog?.show()
    }

    override fun hideProjectNameDialog(): Unit? {
        return projectNameDialog?.dismiss()
    }

    override fun showExitDialog(): Unit? {
        return exitDialog?.show()
    }

    override fun hideExitDialog(): Unit? {
        return exitDialog?.dismiss()
    }

    override fun shareProject(uri: Uri, name: String) {
        Intent(Intent.ACTION_SEND).apply {
            // Gives the receiving app temporary read access to the shared URI. The chooser title
            // is the project name.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(this, name))
        }
    }
}
