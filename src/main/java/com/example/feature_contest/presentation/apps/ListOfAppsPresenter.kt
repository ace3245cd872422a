/*
 * Finds installed apps that can handle mailto links and shares project preview files through the
 * one the user picks. onViewAttached stores the view and navigator and fills listOfApps from the
 * package manager. onItemAppClicked later reads that same list by position. Clicks resolve files
 * on the IO dispatcher and then switch to Main to start the share, while onViewDetached clears the
 * references and cancels that work.
 */
package com.example.feature_contest.presentation.apps

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import com.example.feature_contest.domain.AppEntity
import com.example.feature_contest.navigation.ContestNavigator
import com.example.shared_domain.IProjectRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListOfAppsPresenter @Inject constructor(
    private val projectRepository: IProjectRepository
) : CoroutineScope {

    /**
     * Parent of every coroutine launched here; it stays active across detaches because only its
     * children are cancelled.
     */
    private val job = Job()
    override val coroutineContext get() = Dispatchers.Main + job

    /**
     * Null between detach and attach, and every call goes through ?., so updates made then are
     * dropped.
     */
    var view: ListOfAppsView? = null
    private var navigator: ContestNavigator? = null
    private val listOfApps = mutableListOf<AppEntity>()

    fun onViewAttached(view: ListOfAppsView, navigator: ContestNavigator, packageManager: PackageManager) {
        this.view = view
        this.navigator = navigator

        loadListOfApps(packageManager)
    }

    fun onViewDetached() {
        view = null
        navigator = null
        // Only the running work stops; the scope stays usable for the next attach.
        job.cancelChildren()
    }

    private fun loadListOfApps(packageManager: PackageManager) {
        // Apps able to handle a mailto: link
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "placeholder@mail.ru", null))
        val resolveInfo = packageManager.queryIntentActivities(emailIntent, 0)
        // Cleared before each reload so that repeated attaches do not duplicate entries.
        listOfApps.clear()

        for (ri in resolveInfo) {
            val appIcon = ri.loadIcon(packageManager)
            val packageName = ri.activityInfo.packageName
            val label = ri.activityInfo.loadLabel(packageManager).toString()

            listOfApps.add(AppEntity(label, appIcon, packageName))
        }

        if (listOfApps.isEmpty()) {
            view?.showEmptyApp()
        } else {
            view?.hideEmptyApps()
        }

        // The view gets this same mutable list instance, so adapter rows and later
        // listOfApps[position] lookups share one order.
        view?.setListOfApps(listOfApps)
    }

    fun onItemAppClicked(
        context: Context,
        position: Int,
        selectedProjects: IntArray?,
        name: String?
    ) {
        launch(Dispatchers.IO) {
            val projects = projectRepository.getAllProjects()
            // The authority is built as the app package name plus .provider and must match a
            // declared FileProvider for getUriForFile to succeed.
            val authority = context.packageName + ".provider"
            try {
                val uris = mutableListOf<Uri>()
                // Without selected indices, this falls back to index 0 alone, so only the first
                // project's preview is shared; selected {2, 5} gives two URIs, from projects[2]
                // and projects[5].
                val ids = selectedProjects ?: intArrayOf(0)

                for (i in ids.indices) {
                    uris.add(
                        FileProvider.getUriForFile(
                            context,
                            authority,
                            File(Uri.parse(projects[ids[i]].previewUri).path ?: "")
                        )
                    )
                }

                val packageName = listOfApps[position].packageName

                withContext(Dispatchers.Main) {
                    view?.openAppByPackageName(packageName, name!!, uris as ArrayList<Uri>)
                }

            } catch (e: Exception) {
                // An exception from the index lookups, the URI building or the view call is
                // printed here, and no share is started.
                e.printStackTrace()
            }
        }
    }

    fun onProjectSuccessfullySent() {
        navigator?.goToBack()
        navigator?.goToSendSuccessDialog()
    }
}
