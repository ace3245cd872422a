/*
 * Shows the save-project screen and forwards every button and dialog click to
 * SaveProjectPresenter, which drives the screen back through the SaveProjectView methods. The
 * binding exists only between onCreateView and onDestroyView. The presenter is attached from the
 * view lifecycle scope after the views, insets and dialogs are set up, is notified in onStart, and
 * is detached in onDestroyView before the binding is cleared. While the view is alive, the
 * activity's content root loses its bottom padding and the contest button is raised above the
 * system bars. Both changes are undone on destroy.
 */
package com.example.feature_save_project.presentation

import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.example.feature_rate_us.navigation.RateUsNavigator
import com.example.feature_save_project.R
import com.example.feature_save_project.databinding.FragmentSaveProjectBinding
import com.example.feature_save_project.navigation.SaveProjectNavigator
import com.example.shared_utils.SubscriptionsInteractor
import com.example.shared_utils.hide
import com.example.shared_utils.show
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SaveProjectFragment : Hilt_SaveProjectFragment(), SaveProjectView {

    @Inject
    lateinit var presenter: SaveProjectPresenter

    @Inject
    lateinit var navigator: SaveProjectNavigator

    @Inject
    lateinit var subInteractor: SubscriptionsInteractor

    @Inject
    lateinit var rateUsNavigator: RateUsNavigator

    private var _binding: FragmentSaveProjectBinding? = null
    /**
     * checkNotNull throws IllegalStateException outside the view lifecycle, so callbacks that can
     * arrive late read _binding instead.
     */
    private val binding: FragmentSaveProjectBinding
        get() = checkNotNull(_binding)

    /**
     * Both dialogs are built once per view in initDialog. Before that, every show and hide call
     * through them does nothing.
     */
    private var projectNameDialog: AlertDialog? = null
    private var exitDialog: AlertDialog? = null
    /**
     * This is the name field inside projectNameDialog. Its text is read when that dialog's OK
     * button is pressed.
     */
    private var projectName: EditText? = null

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
        initInsets()
        initDialog()

        // A missing argument or missing arguments bundle gives an empty id rather than null.
        val projectId = arguments?.getString("KEY_PROJECT_POSITION").orEmpty()

        // lifecycleScope of the view owner cancels this coroutine when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.onViewAttached(
                view = this@SaveProjectFragment,
                context = requireContext(),
                navigator = navigator,
                rateUsNavigator = rateUsNavigator,
                subInteractor = subInteractor,
                projectId = projectId
            )
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onViewStarted()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before _binding is cleared, because it needs the root view to remove the
        // insets listener.
        restoreContentInsets()
        presenter.onViewDetached()
        _binding = null
    }

    private fun initView() {
        with(binding) {
            save.setOnClickListener { presenter.onSaveClicked() }
            cancel.setOnClickListener { presenter.onCancelClicked() }
            share.setOnClickListener { presenter.onShareClicked(requireContext()) }
            includeContest.root.setOnClickListener { presenter.onContestParticipateClicked() }
        }
    }

    private fun initInsets() = with(binding) {
        val activity = requireActivity()
        val contentRoot = activity.findViewById<View?>(android.R.id.content)
        val bannerBottomMargin =
            resources.getDimensionPixelSize(R.dimen.contest_banner_bottom_margin)
        // The listener runs on every insets dispatch. It returns the insets unchanged, so child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Zeroing the content root's bottom padding lets this screen reach the bottom edge.
            // contentRoot!! throws if the activity has no content view.
            contentRoot!!.setPadding(
                contentRoot.paddingLeft,
                contentRoot.paddingTop,
                contentRoot.paddingRight,
                0
            )
            val contestButton = binding.includeContest.actionButton
            val layoutParams =
                contestButton.layoutParams as ViewGroup.MarginLayoutParams
            // For example, a 16 px banner margin with a 48 px navigation bar gives a 64 px bottom
            // margin. Without this, the button would sit under the bar.
            layoutParams.bottomMargin = bannerBottomMargin + systemBars.bottom
            contestButton.layoutParams = layoutParams
            insets
        }
        // This forces an insets pass now, so the listener applies before the first real insets
        // change.
        ViewCompat.requestApplyInsets(root)
    }

    /**
     * Puts back bottom padding equal to the current system-bar inset, or 0 when the root has no
     * insets yet. It also detaches the insets listener.
     */
    private fun restoreContentInsets() {
        val activity = requireActivity()
        val contentRoot = activity.findViewById<View>(android.R.id.content)
        val bottomInset = ViewCompat.getRootWindowInsets(contentRoot!!)
            ?.getInsets(WindowInsetsCompat.Type.systemBars())
            ?.bottom ?: 0
        contentRoot!!.setPadding(
            contentRoot.paddingLeft,
            contentRoot.paddingTop,
            contentRoot.paddingRight,
            bottomInset
        )
        _binding?.root?.let { view ->
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
        }
    }

    private fun initDialog() {
        projectNameDialog = AlertDialog.Builder(
            requireContext(),
            androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog_Alert
        ).create()
        // This asks for the keyboard to be visible whenever the name dialog's window is shown.
        projectNameDialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        val view = layoutInflater.inflate(R.layout.dialog_project_name, null)
        projectNameDialog?.setView(view)

        projectName = view.findViewById(R.id.name)
        // Select-all on focus plus the immediate focus request means a prefilled name is fully
        // selected, so typing replaces it.
        projectName?.setSelectAllOnFocus(true)
        projectName?.requestFocus()

        ViewCompat.requireViewById<Button>(view, R.id.ok).setOnClickListener {
            // This passes the raw Editable, which may be null. Validation is left to the
            // presenter.
            presenter.onDialogOkClicked(projectName?.text, requireContext())
        }

        ViewCompat.requireViewById<Button>(view, R.id.cancel).setOnClickListener {
            presenter.onDialogCancelClicked()
        }

        exitDialog = AlertDialog.Builder(
            requireContext(),
            androidx.appcompat.R.style.ThemeOverlay_AppCompat_Dialog_Alert
        ).create()
        val exitView = layoutInflater.inflate(R.layout.dialog_exit, null)
        exitDialog?.setView(exitView)

        ViewCompat.requireViewById<Button>(exitView, R.id.ok).setOnClickListener {
            presenter.onDialogExitOkClicked()
        }

        ViewCompat.requireViewById<Button>(exitView, R.id.cancel).setOnClickListener {
            presenter.onDialogExitCancelClicked()
        }
    }

    /**
     * This does nothing if the dialog has not been built, because projectName is still null.
     */
    override fun setProjectName(name: String?) = projectName?.setText(name)

    override fun setProjectPreview(path: String) {
        // _binding is used so a preview that finishes after the view is gone is ignored. The
        // progress bar is hidden on both success and error, and .let {} makes each callback return
        // Unit.
        _binding?.look?.let { imageView ->
            Picasso.get()
                .load(path)
                .into(imageView, object : Callback {
                    override fun onSuccess() = _binding?.progressBar?.hide().let {}
                    override fun onError(e: Exception?) = _binding?.progressBar?.hide().let {}
                })
        }
    }

    override fun showProjectNameDialog() = projectNameDialog?.show()

    override fun hideProjectNameDialog() = projectNameDialog?.dismiss()

    override fun showExitDialog() = exitDialog?.show()

    override fun hideExitDialog() = exitDialog?.dismiss()

    /**
     * Returns quietly when the view no longer exists.
     */
    override fun showAutumnContestBanner() {
        val binding = _binding ?: return
        with(binding.includeContest) {
            // The image drawable is cleared and replaced by a solid background colour.
            contestBackground.setImageDrawable(null)
            contestBackground.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.contest_autumn_banner_bg)
            )
            contestAutumnPic.apply {
                // Screens whose smallest width is at least 600 dp use FIT_END. Narrower screens
                // use a matrix that is recomputed on each layout change, so it follows the view's
                // current size.
                if (this@SaveProjectFragment.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP) {
                    scaleType = ImageView.ScaleType.FIT_END
                } else {
                    scaleType = ImageView.ScaleType.MATRIX
                    addOnLayoutChangeListener { view, left, top, right, bottom, _, _, _, _ ->
                        alignToTopEnd(view as ImageView, right - left, bottom - top)
                    }
                }
            }
            contestAutumnPic.show()
        }
    }

    /**
     * The chooser uses the project name as its title. The read-URI grant lets the chosen app open
     * the shared image.
     */
    override fun shareProject(uri: Uri, name: String) = startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, uri)
            }, name
        )
    )

    /**
     * Scales the drawable to cover the view, keeping its aspect ratio, and pins its top-right
     * corner. For a 300x300 view and a 200x100 drawable, scale = max(1.5, 3) = 3. That gives
     * 600x300, shifted by 300 − 600 = −300 px, so the left half is cropped.
     */
    private fun alignToTopEnd(imageView: ImageView, viewWidth: Int, viewHeight: Int) {
        val drawable = imageView.drawable ?: return
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        // This skips drawables with no intrinsic size and views that have not been laid out, which
        // would otherwise give an infinite or zero scale.
        if (drawableWidth <= 0 || drawableHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return
        val scale = max(
            viewWidth.toFloat() / drawableWidth,
            viewHeight.toFloat() / drawableHeight
        )
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(viewWidth - drawableWidth * scale, 0f)
        imageView.imageMatrix = matrix
    }

    private companion object {
        /**
         * The smallest-width threshold, in dp, that separates the FIT_END layout from the matrix
         * layout.
         */
        const val TABLET_MIN_WIDTH_DP = 600
    }
}
