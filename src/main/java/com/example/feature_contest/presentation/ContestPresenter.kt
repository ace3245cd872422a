/*
 * Drives the contest screen. onViewCreated loads projects from DataManager, shows them and picks
 * the empty-state layout and the action button label. Selection is stored in each ProjectUi's
 * viewType (1 selected, 0 not), and onItemProjectClick keeps at most one selected. The action
 * button leads to model choice when there are no projects; otherwise it passes the selected index
 * and the entered user name to the app list. onViewCreated must run before the other handlers,
 * which read listOfProjects.
 */
package com.example.feature_contest.presentation

import android.content.Context

import com.example.feature_contest.R
import com.example.feature_contest.navigation.ContestNavigator
import com.brimetor.ecosystem.data.EVENT_CHOOSE_PROJECT_FOR_CONTEST
import com.brimetor.ecosystem.data.EVENT_SUBMIT_PROJECT
import com.brimetor.ecosystem.data.logEvent
import com.melledex.shared_data.data.DataManager
import com.melledex.shared_domain.entity.ProjectUi

class ContestPresenter(private val navigator: ContestNavigator, private val view: ContestView){
    companion object {
        /**
         * Sentinel index meaning that no project has viewType 1.
         */
        const val NO_SELECTED_PROJECTS = -1
    }

    private var listOfProjects : ArrayList<ProjectUi> = arrayListOf()
    /**
     * A placeholder until onUserNameChanged is called; it is passed as-is to goToListOfApps.
     */
    private var userName = "User name"


    fun onViewCreated(context: Context){
        view.init()
        listOfProjects = DataManager.getInstance().listOfProjects
        view.setListOfProjects(listOfProjects)
        toggleEmptyLayout(context)
    }

    private fun toggleEmptyLayout(context: Context){
        val actionTitle = if (listOfProjects.isEmpty()){
            view.showEmptyLayout()
            context.getString(R.string.start)
        } else {
            view.hideEmptyLayout()
            context.getString(R.string.submit)
        }
        view.setTextToActionButton(actionTitle)
    }

    fun onClickCross(){
        navigator.goToBackFromContest()
    }

    fun onUserNameChanged(newUserName: String){
        userName = newUserName
    }

    /**
     * With no projects, the user is sent to model choice and no submit event is logged.
     */
    fun onClickActionButton(context: Context){
        if (listOfProjects.isEmpty()){
            navigator.goToChoiceModel()
        } else {
            logEvent(EVENT_SUBMIT_PROJECT)
            sendProjectsToEmail(context)
        }
    }

    // View type 1 marks the selected project
    private fun sendProjectsToEmail(context: Context){
        // The loop keeps the last index with viewType 1; for example, types [0,1,0] give numb 1.
        var numb = NO_SELECTED_PROJECTS
        for (i in listOfProjects.indices){
            if (listOfProjects[i].viewType == 1){
                numb = i
            }
        }
        if (numb == NO_SELECTED_PROJECTS){
            val message = context.getString(R.string.Selected_model)
            view.showToast(message)
        } else {
            navigator.goToListOfApps(numb, userName)
        }
    }

    // Toggles selection of the clicked project; view type 0 is unselected, 1 is selected
    fun onItemProjectClick(position: Int){
        logEvent(EVENT_CHOOSE_PROJECT_FOR_CONTEST)
        // The type is read before the reset so that tapping the selected item clears it. With
        // index 2 selected, tapping 2 leaves everything at 0; with index 0 selected, tapping 2
        // clears 0 and sets 2. A position outside the list throws.
        val currentType = listOfProjects[position].viewType

        for (i in listOfProjects.indices) listOfProjects[i].viewType = 0

        if (currentType == 1) {
            listOfProjects[position].viewType = 0
        } else listOfProjects[position].viewType = 1

        // The whole list is sent again so the view redraws the changed selection marks.
        view.setListOfProjects(listOfProjects)

    }

}
