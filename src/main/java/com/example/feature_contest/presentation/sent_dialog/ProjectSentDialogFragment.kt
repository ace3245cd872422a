/*
 * Shows the dialog confirming a project was sent; its only button closes it through the injected
 * navigator.
 */
package com.example.feature_contest.presentation.sent_dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.example.feature_contest.R
import com.example.feature_contest.navigation.ContestNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Диалоговое окно, сообщающее об успешной отсылке проекта
 * */
@AndroidEntryPoint
class ProjectSentDialogFragment : Hilt_ProjectSentDialogFragment(R.layout.fragment_project_sent) {

    /**
     * Hilt fills this before onViewCreated runs, so the click listener can use it.
     */
    @Inject
    lateinit var navigator: ContestNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.ok)!!.setOnClickListener {
            navigator.goToBack()
        }
    }
}
