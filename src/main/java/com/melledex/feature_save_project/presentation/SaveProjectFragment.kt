/*
 * Shows a saved project's images with save, cancel, share and participate controls, plus a dialog
 * for naming the project. The presenter is built in onViewCreated and then handed the fragment
 * arguments and the application context. Every click is forwarded to it, and it drives the screen
 * back through the SaveProjectView methods. The images stay hidden behind a progress bar until
 * showModel reveals them.
 */
package com.melledex.feature_save_project.presentation

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.melledex.feature_save_project.R
import com.melledex.feature_save_project.di.SaveProjectDependencyFactory
import com.melledex.shared_utils.toggleVisibilityBanner

class SaveProjectFragment : Fragment(R.layout.fragment_save_project), SaveProjectView {

    private var presenter: SaveProjectPresenter? = null

    // views
    private var imageView: ImageView? = null
    private var imageViewDraw: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var containerForBanner : LinearLayout? = null

    // dialog
    private var projectNameDialog: AlertDialog? = null
    private var inputProjectName: EditText? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dependency
        presenter = SaveProjectDependencyFactory().providePresenter(this, requireActivity())
        // Passes the arguments, which may be null, and the application context rather than the
        // activity.
        presenter?.onViewCreated(arguments, requireActivity().applicationContext)
    }

    /**
     * Each lookup goes through view, so nothing is bound if the fragment view does not exist yet.
     */
    override fun initView() {
        imageView = view?.findViewById(R.id.look)
        // Both images start hidden and the progress bar shown; showModel reverses all three.
        imageView?.visibility = View.INVISIBLE
        imageViewDraw = view?.findViewById(R.id.imageView_draw)
        imageViewDraw?.visibility = View.INVISIBLE
        progressBar = view?.findViewById(R.id.progressBar_image_upload)
        progressBar?.visibility = View.VISIBLE

        // ads
        containerForBanner = view?.findViewById(R.id.container_for_banner)
        presenter?.containerForBannerReady(containerForBanner)

        // buttons/icons
        view?.findViewById<ImageView?>(R.id.save)?.setOnClickListener { presenter?.onClickSave() }
        view?.findViewById<ImageView?>(R.id.cancel)?.setOnClickListener { presenter?.onClickCancel() }
        view?.findViewById<ImageView?>(R.id.share)?.setOnClickListener { presenter?.onClickShare(requireContext()) }
        view?.findViewById<Button?>(R.id.action_button)
            ?.setOnClickListener { presenter?.onClickParticipate() }

        // dialogs
        initDialog()
    }

    /**
     * Delegates to the shared toggleVisibilityBanner helper with this fragment's resources.
     */
    override fun toggleVisibilityBannerContainer(visible: Boolean) =
        containerForBanner?.toggleVisibilityBanner(visible, resources)

    private fun initDialog() {
        // Created once per initView and reused by showProjectNameDialog and hideProjectNameDialog.
        projectNameDialog = AlertDialog.Builder(
            requireContext(),
            R.style.ThemeOverlay_AppCompat_Dialog_Alert
        ).create()

        // Makes the keyboard show whenever the dialog window gains focus, so the name can be typed
        // at once.
        projectNameDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        val dialogView = layoutInflater.inflate(R.layout.dialog_project_name, null)
        projectNameDialog?.setView(dialogView)

        // name input
        inputProjectName = dialogView?.findViewById(R.id.name)
        // Selecting all on focus lets a typed name replace any existing text at once.
        inputProjectName?.setSelectAllOnFocus(true)
        inputProjectName?.requestFocus()

        // dialog ok
        dialogView?.findViewById<Button?>(R.id.ok)?.setOnClickListener {
            // Passes the raw editable text, which may be null, so checking the name is left to the
            // presenter.
            presenter?.onClickDialogOk(inputProjectName?.text, resources)
        }

        // dialog cancel
        dialogView?.findViewById<Button?>(R.id.cancel)?.setOnClickListener { presenter?.onClickDialogCancel() }
    }

    override fun setCloseImage(bitmap: Bitmap) = imageView?.setImageBitmap(bitmap)

    override fun setDrawImage(bitmap: Bitmap) = imageViewDraw?.setImageBitmap(bitmap)

    override fun showModel() {
        progressBar?.visibility = View.GONE
        imageView?.visibility = View.VISIBLE
        imageViewDraw?.visibility = View.VISIBLE
    }

    override fun showProjectNameDialog() = projectNameDialog?.show()

    override fun hideProjectNameDialog() = projectNameDialog?.dismiss()

    override fun shareProject(uri: Uri, name : String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        // Grants the chosen app read access to the content URI so it can open the image.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

        // The chooser uses the project name as its title.
        startActivity(Intent.createChooser(shareIntent, name))
    }
}
