/*
 * Lists installed apps that handle a mailto send-to intent and, when one is picked, passes it a
 * content URI for a project's preview file. onViewAttached binds the view and navigator and loads
 * the list; onViewDetached drops them and cancels running work. Coroutines run on Main under one
 * job, and clicks do repository work on IO.
 */
package com.renbetra.feature_contest.presentation.apps

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import com.renbetra.feature_contest.domain.AppEntity
import com.renbetra.feature_contest.navigation.ContestNavigator
import com.renbetra.shared_domain.IProjectRepository
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListOfAppsPresenter @Inject constructor(
    private val projectRepository: IProjectRepository,
) : CoroutineScope {

    private var view: ListOfAppsView? = null
    private var navigator: ContestNavigator? = null

    /**
     * cancelChildren in onViewDetached stops launched work but keeps this job active, so a later
     * attach can launch again.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Click positions index into this list, so it must stay in the order passed to setListOfApps.
     */
    private var listOfApps = arrayListOf<AppEntity>()

    fun onViewAttached(view: ListOfAppsView, navigator: ContestNavigator, packageManager: PackageManager) {
        this.view = view
        this.navigator = navigator
        loadListOfApps(packageManager)
    }

    fun onViewDetached() {
        view = null
        navigator = null
        job.cancelChildren()
    }

    private fun loadListOfApps(packageManager: PackageManager) {
        // Only the mailto scheme drives the query, so the result holds activities that accept mail
        // send-to intents.
        val sampleData: Uri = Uri.fromParts("mailto", "placeholder@mail.ru", null)
        val sendIntent = Intent(Intent.ACTION_SENDTO, sampleData)
        val resolveInfoList = packageManager.queryIntentActivities(sendIntent, 0)
        listOfApps.clear()

        for (resolveInfo in resolveInfoList) {
            val drawable = resolveInfo.loadIcon(packageManager)
            val packageName = resolveInfo.activityInfo.packageName
            val applicationName = resolveInfo.activityInfo.loadLabel(packageManager).toString()

            listOfApps.add(AppEntity(applicationName, drawable!!, packageName!!))
        }

        if (listOfApps.isEmpty()) {
            view?.showEmptyApp()
        } else {
            view?.hideEmptyApps()
        }

        view?.setListOfApps(listOfApps)
    }

    fun onItemAppClicked(context: Context, position: Int, selectedProjects: Int?, name: String?) {
        launch(Dispatchers.IO) {
            val mListOfProjects = projectRepository.getAllProjects()
            // A null selection falls back to the first project; only the path of the preview URI
            // is used to build the File.
            val unit = Uri.parse(mListOfProjects[selectedProjects ?: 0].previewUri).path
            val file = File(unit ?: "")

            // Authority passed to FileProvider; if no provider matches it, getUriForFile throws
            // and the catch below only prints the error.
            val packageName = context.packageName + ".provider"
            var uri: Uri?

            try {
                uri = FileProvider.getUriForFile(context, packageName, file)
                val packageNameByPosition = listOfApps[position].packageName

                withContext(Dispatchers.Main) {
                    view?.openAppByPackageName(packageNameByPosition, name!!, uri!!)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pops the current screen first, then shows the success dialog, whose OK button goes back
     * again.
     */
    fun onProjectSuccessfullySent() {
        navigator?.goToBack()
        navigator?.goToSendSuccessDialog()
    }
}
