/*
 * Drives the save-project screen by loading the project on the IO dispatcher and pushing its name
 * and preview to the attached view on the main thread. User actions then rename and persist the
 * project, share its preview image through a FileProvider URI, or navigate to the projects,
 * contest or previous screen. Every coroutine runs in this presenter's own scope. View and
 * navigator are nulled on detach and used only through safe calls.
 */
package com.renbetra.feature_save_project.presentation

import android.content.Context
import android.net.Uri
import android.text.Editable
import androidx.core.content.FileProvider
import com.brimetor.bridge.analytics.logEvent
import com.brimetor.bridge.store.StoreInteractor
import com.renbetra.feature_rate_us.RateUsManager
import com.renbetra.feature_rate_us.navigation.RateUsNavigator
import com.renbetra.feature_save_project.navigation.SaveProjectNavigator
import com.renbetra.shared_data.project.data.projects.ProjectRepository
import com.renbetra.shared_domain.entity.ProjectUi
import com.renbetra.shared_resources.R
import com.renbetra.shared_utils.SubscriptionsInteractor
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveProjectPresenter @Inject constructor(
    private val storeInteractor: StoreInteractor,
    private val projectRepository: ProjectRepository
) : CoroutineScope {

    /**
     * Parent of every coroutine launched here, so cancelling it in onViewDetached cancels any load
     * or rename still running.
     */
    private val job: CompletableJob = Job()
    private var view: SaveProjectView? = null
    private var navigator: SaveProjectNavigator? = null
    private lateinit var rateUsNavigator: RateUsNavigator
    /**
     * Null until the loadProject coroutine assigns it, so share and rename see null if clicked
     * before loading finishes.
     */
    private var project: ProjectUi? = null
    private var subInteractor: SubscriptionsInteractor? = null

    fun onViewAttached(
        view: SaveProjectView,
        context: Context,
        navigator: SaveProjectNavigator,
        rateUsNavigator: RateUsNavigator,
        subInteractor: SubscriptionsInteractor?,
        projectId: String
    ) {
        this.view = view
        this.navigator = navigator
        this.rateUsNavigator = rateUsNavigator
        this.subInteractor = subInteractor

        // Returns at once; the name and preview reach the view later, after the repository read
        // completes.
        loadProject(projectId)

        if (RateUsManager.checkFirstLessonCondition(context)) {
            rateUsNavigator.showRateUs()
        }
    }

    fun onViewDetached() {
        view = null
        navigator = null
        // The view and navigator are cleared before cancelling, so a coroutine resuming late finds
        // null and skips its UI calls.
        job.cancel()
    }

    fun onViewStarted() {
        logEvent("Go_to_the_screen", "name", "result")
        logEvent("go_to_screen")
    }

    private fun loadProject(projectId: String) {
        // The repository read runs on IO, and the view calls switch back to Main; a missing
        // project or field shows an empty string.
        launch(Dispatchers.IO) {
            project = projectRepository.getProjectBy(projectId)
            withContext(Dispatchers.Main) {
                view?.setProjectName(project?.name ?: "")
                view?.setProjectPreview(project?.previewPath ?: "")
            }
        }
    }

    fun onShareClicked(context: Context) {
        val filePath = Uri.parse(project?.previewPath?.takeIf { it.isNotEmpty() } ?: return).path
        val file = File(filePath.orEmpty())

        // The authority must match a FileProvider declared under packageName + ".provider", and
        // getUriForFile throws if the file lies outside its configured paths.
        val contentUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            file
        )

        view?.shareProject(contentUri, context.getString(R.string.Share_Your_Design))
    }

    fun onDialogOkClicked(inputProjectName: Editable?, context: Context) {
        logEvent("click_save")
        // Only zero-length input takes the hint text, so a name of spaces is saved as typed.
        val projectName = if (inputProjectName?.isEmpty() == true) {
            context.resources.getString(R.string.model_hint)
        } else {
            inputProjectName.toString()
        }

        // The local copy is renamed first, and the repository stores that name. The dialog closes
        // and navigation to projects happens only after the update returns.
        launch(Dispatchers.IO) {
            project = project?.copy(name = projectName)
            projectRepository.updateProjectNameBy(
                projectId = project?.id ?: "",
                projectName = project?.name ?: ""
            )
            withContext(Dispatchers.Main) {
                view?.hideProjectNameDialog()
                navigator?.goToProjects()
            }
        }
    }

    fun onDialogCancelClicked() = view?.hideProjectNameDialog()

    fun onSaveClicked() = view?.showProjectNameDialog()

    fun onCancelClicked() = view?.showExitDialog()

    fun onContestParticipateClicked() {
        // Plain launch uses coroutineContext, so this runs on Main.
        launch {
            if (storeInteractor.isPurchased()) {
                navigator?.goToContest()
            } else {
                logEvent("PREMIUM_internal_offer")
                subInteractor?.onContest()
            }
        }
    }

    fun onDialogExitOkClicked() {
        view?.hideExitDialog()
        // Both dialogs are hidden before leaving, since the exit dialog can be opened while the
        // name dialog is still showing.
        view?.hideProjectNameDialog()
        navigator?.goToBackFromSaveProject()
    }

    fun onDialogExitCancelClicked() = view?.hideExitDialog()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
