package com.renbetra.feature_contest.presentation.sent_dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renbetra.feature_contest.R
import com.renbetra.feature_contest.navigation.ContestNavigator

/**
 * Диалоговое окно, сообщающее об успешной отсылке проекта
 * */
class ProjectSentDialogFragment : DialogFragment(R.layout.fragment_project_sent) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity must implement ContestNavigator, or this cast throws
        // ClassCastException.
        val navigator = requireActivity() as ContestNavigator

        view.findViewById<TextView>(R.id.ok).setOnClickListener {
            // Dismisses by navigating back rather than by calling dismiss().
            navigator.goToBack()
        }
    }
}
