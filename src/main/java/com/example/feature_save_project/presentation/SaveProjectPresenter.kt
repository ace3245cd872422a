/*
 * Drives the save-project screen: it loads a project by id into the view, renames it through the
 * repository, shares its preview image, and routes to the projects, contest or previous screen.
 * onViewAttached must run first, since it sets the view and navigators and loads the project.
 * onViewDetached clears the view and navigator and cancels running coroutines.
 */
package com.example.feature_save_project.presentation

import android.content.Context
import android.net.Uri
import android.text.Editable
import androidx.core.content.FileProvider
import com.example.feature_rate_us.RateUsManager
import com.example.feature_rate_us.navigation.RateUsNavigator
import com.example.feature_save_project.navigation.SaveProjectNavigator
import com.example.shared_data.project.data.projects.ProjectRepository
import com.example.shared_domain.ContestPeriod
import com.example.shared_domain.entity.ProjectUi
import com.example.shared_resources.R
import com.example.shared_utils.SubscriptionsInteractor
import com.brimetor.bridge.store.StoreInteractor
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveProjectPresenter @Inject constructor(
    private val storeInteractor: StoreInteractor,
    private val projectRepository: ProjectRepository
) : CoroutineScope {

    /**
     * Its children are cancelled in onViewDetached; the job itself stays, so the presenter works
     * again when the fragment's view comes back.
     */
    private val job: CompletableJob = Job()

    /**
     * Launches without an explicit dispatcher run on the main thread as children of job, so
     * onViewDetached cancels them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var project: ProjectUi? = null
    internal var view: SaveProjectView? = null
    internal var navigator: SaveProjectNavigator? = null
    private var rateUsNavigator: RateUsNavigator? = null
    private var subInteractor: SubscriptionsInteractor? = null

    suspend fun onViewAttached(
        view: SaveProjectView,
        context: Context,
        navigator: SaveProjectNavigator?,
        rateUsNavigator: RateUsNavigator,
        subInteractor: SubscriptionsInteractor?,
        projectId: String
    ) {
        this.view = view
        this.navigator = navigator
        this.rateUsNavigator = rateUsNavigator
        this.subInteractor = subInteractor

        // The banner shows only during the free contest period, which also lets users into the
        // contest without a purchase.
        if (ContestPeriod.isFree()) {
            withContext(Dispatchers.Main) {
                view.showAutumnContestBanner()
            }
        }

        // loadProject finishes setting the name and preview before the rate-us check runs, so any
        // rate-us prompt opens afterwards.
        loadProject(projectId)

        if (RateUsManager.checkFirstLessonCondition(context)) {
            rateUsNavigator.showRateUs()
        }
    }

    fun onViewStarted() {
    }

    fun onViewDetached() {
        view = null
        navigator = null
        job.cancelChildren()
    }

    private suspend fun loadProject(projectId: String) {
        // This runs on the caller's context. A null result leaves project null, and the view then
        // gets empty name and preview strings.
        project = projectRepository.getProjectBy(projectId)

        withContext(Dispatchers.Main) {
            view?.setProjectName(project?.name ?: "")
            view?.setProjectPreview(project?.previewPath ?: "")
        }
    }

    fun onShareClicked(context: Context) {
        // Returns without sharing when there is no project, its preview path is empty, or the
        // parsed URI has no path component.
        val previewPath = project?.previewPath?.takeIf { it.isNotEmpty() } ?: return
        val image = File(Uri.parse(previewPath).path ?: return)
        // FileProvider throws IllegalArgumentException if the file lies outside the paths
        // configured for this package-based authority.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", image)
        view?.shareProject(uri, context.getString(R.string.Share_Your_Design))
    }

    fun onDialogOkClicked(inputProjectName: Editable?, context: Context) {
        // A null or empty entry falls back to the model_hint string, so this dialog never saves an
        // empty name.
        val projectName = if (inputProjectName.isNullOrEmpty()) {
            context.resources.getString(R.string.model_hint)
        } else {
            inputProjectName.toString()
        }

        launch(Dispatchers.IO) {
            // If project is null, the copy stays null and the repository is called with an empty
            // id and name.
            project = project?.copy(name = projectName)
            projectRepository.updateProjectNameBy(project?.id ?: "", project?.name ?: "")

            withContext(Dispatchers.Main) {
                view?.hideProjectNameDialog()
                navigator?.goToProjects()
            }
        }
    }

    fun onDialogCancelClicked(): Unit? = view?.hideProjectNameDialog()

    fun onSaveClicked(): Unit? = view?.showProjectNameDialog()

    fun onCancelClicked(): Unit? = view?.showExitDialog()

    fun onContestParticipateClicked() {
        launch {
            // Without a purchase and outside the free period, the tap opens the subscription flow
            // instead of the contest.
            if (!storeInteractor.isPurchased() && !ContestPeriod.isFree()) {
                subInteractor?.onContest()
            } else {
                navigator?.goToContest()
            }
        }
    }

    fun onDialogExitOkClicked() {
        view?.hideExitDialog()
        view?.hideProjectNameDialog()
        navigator?.goToBackFromSaveProject()
    }

    fun onDialogExitCancelClicked(): Unit? = view?.hideExitDialog()
}
