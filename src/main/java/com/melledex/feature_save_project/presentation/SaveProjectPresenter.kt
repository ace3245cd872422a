/*
 * Drives the save screen for one look. It reads the look, its image URI and its list position from
 * the arguments, renders two image layers, and on confirmation stores the look through DataManager
 * and then opens the projects list. Each of the two layer callbacks sets its own flag, and the
 * model is shown only once both have arrived. Banner visibility follows the ecosystem subscription
 * state, and the share, save, cancel and contest clicks are handled here.
 */
package com.melledex.feature_save_project.presentation

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.PurchasedCallback
import com.brimetor.ecosystem.data.logEvent
import com.melledex.feature_edit_project.presentation.ImageLayersCallback
import com.melledex.feature_edit_project.presentation.StackLookChanges
import com.melledex.feature_save_project.R
import com.melledex.feature_save_project.navigation.SaveProjectNavigator
import com.melledex.shared_data.callbacks.SaveToDbListener
import com.melledex.shared_data.data.DataManager
import com.melledex.shared_domain.entity.LookTemporaryForDb
import java.io.File

class SaveProjectPresenter(
    private val view: SaveProjectView,
    private val navigator: SaveProjectNavigator,
    private val ecosystemRepository: EcosystemRepository?
) {

    private var project: LookTemporaryForDb? = null
    private var projectUri: Uri? = null
    /**
     * A value of -1 makes the save add a new look; any other value replaces the look stored at
     * that position.
     */
    private var projectPosition: Int = 0

    private var imageGenerator: StackLookChanges? = null
    /**
     * Set by the layer callbacks; the model is revealed only when both flags are true.
     */
    private var clothesImageReady = false
    private var paintImageReady = false

    fun onViewCreated(arguments: Bundle?, context: Context) {
        view.initView()

        project = arguments?.getSerializable("KEY_PROJECT") as LookTemporaryForDb
        val uriString = arguments.getString("KEY_PROJECT_URI")
        projectUri = Uri.parse(uriString)
        projectPosition = arguments.getInt("KEY_PROJECT_POSITION")
        // The look carries the same URI string that onClickShare later resolves to a file.
        project?.imageUri = uriString

        initEcosystem()
        startImageGenerator(context)
        logEvent("Go_to_the_screen", "name", "result")
        logEvent("go_to_screen")
    }

    private fun initEcosystem() {
        // The listener hides the banner while a subscription is active and keeps it in step with
        // later changes; the lines below apply the current state at once.
        ecosystemRepository?.registerPurchaseListener(object : PurchasedCallback {
            override fun subscriptionPurchased(subscriptionPurchased: Boolean) {
                view.toggleVisibilityBannerContainer(!subscriptionPurchased)
            }

            override fun isTrialActive(isTrialActive: Boolean) {}
        })
        val isSubscriptionPurchased = ecosystemRepository?.subscriptionPurchased ?: false
        view.toggleVisibilityBannerContainer(!isSubscriptionPurchased)
    }

    fun containerForBannerReady(container: LinearLayout?) =
        ecosystemRepository?.setViewContainerForBanner(container)

    private fun startImageGenerator(context: Context) {
        imageGenerator = StackLookChanges(context, object : ImageLayersCallback {
            override fun canvasBitmapReady(bitmap: Bitmap) {
                clothesImageReady = true
                view.setCloseImage(bitmap)
                toggleVisibilityModel()
            }

            override fun paintLayersReady(bitmap: Bitmap) {
                paintImageReady = true
                view.setDrawImage(bitmap)
                toggleVisibilityModel()
            }
        })

        // Runs after project is set in onViewCreated. The two callbacks above report the clothes
        // layer and the paint layer separately, in either order.
        imageGenerator?.generateImageLayers(project, false)
    }

    fun toggleVisibilityModel() {
        if (clothesImageReady && paintImageReady) {
            view.showModel()
        }
    }

    // OnClickListener
    fun onClickShare(context: Context) {
        logEvent("click_share")
        val uriFile = File(projectUri?.path ?: "")
        // getUriForFile needs an authority that matches a declared FileProvider, here the package
        // name plus .provider, and it throws if the file lies outside that provider's configured
        // paths.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", uriFile)
        val shareTitle = context.getString(R.string.Share_Your_Design)
        view.shareProject(uri, shareTitle)
    }

    // OnClickListener
    fun onClickDialogOk(inputProjectName: Editable?, resources: Resources) {
        // An empty name falls back to the model_hint string, so confirming with nothing typed
        // saves the look under that hint.
        val projectName = if (inputProjectName?.isEmpty() == true)
            resources.getString(R.string.model_hint)
        else
            inputProjectName

        project?.name = projectName.toString()

        // Registered before either save call so that the result reaches this listener. On success
        // the dialog closes and the projects list opens; on error nothing happens and the dialog
        // stays open.
        DataManager.getInstance().setResultLookPresentersListener(object : SaveToDbListener {
            override fun onError(error: String) {}

            override fun onSuccess(looks: String) {
                val size = DataManager.getInstance().projectsNumber
                logEvent("my_works.add", "count", size)
                view.hideProjectNameDialog()
                navigator.goToProjects()
            }
        })

        if (projectPosition == -1) {
            DataManager.getInstance().saveLookToDb(project)
        } else {
            DataManager.getInstance().saveLookByPositionToDb(project, projectPosition)
        }
    }

    // OnClickListener
    fun onClickDialogCancel() = view.hideProjectNameDialog()

    // OnClickListener
    fun onClickSave() {
        logEvent("click_save")
        view.showProjectNameDialog()
    }

    // OnClickListener
    fun onClickCancel() {
        view.hideProjectNameDialog()
        navigator.goToBackFromSaveProject()
    }

    // OnClickListener
    fun onClickParticipate() {
        // Subscribers go straight to the contest. Others only get offerPlace set to contest and an
        // event logged, with no navigation from here.
        if (ecosystemRepository?.subscriptionPurchased == true) {
            logEvent("competition.banner", "place", "result")
            navigator.goToContest()
        } else {
            ecosystemRepository?.offerPlace = "contest"
            logEvent("competition.banner")
        }
    }
}
