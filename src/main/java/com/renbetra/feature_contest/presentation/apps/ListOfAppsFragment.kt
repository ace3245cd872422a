/*
 * Fragment that shows the apps able to send the selected project and acts as the view for
 * ListOfAppsPresenter. It builds the list, then attaches itself to the presenter in onViewCreated
 * and detaches in onDestroyView, so the presenter drives the list and the empty label only while
 * the view exists. A tapped app goes to the presenter along with the project position and user
 * name from the fragment arguments. The presenter answers through openAppByPackageName, which
 * starts a send intent aimed at that app and notifies the presenter when it returns.
 */
package com.renbetra.feature_contest.presentation.apps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.renbetra.feature_contest.databinding.FragmentListOfAppsBinding
import com.renbetra.feature_contest.domain.AppEntity
import com.renbetra.feature_contest.navigation.ContestNavigator
import com.renbetra.shared_utils.BounceEdgeEffectXFactory
import com.renbetra.shared_utils.KEY_SELECTED_PROJECT_POSITION
import com.renbetra.shared_utils.KEY_USER_NAME
import com.renbetra.shared_utils.hide
import com.renbetra.shared_utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ListOfAppsFragment : Fragment(), ListOfAppsView {

    private var _binding: FragmentListOfAppsBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var presenter: ListOfAppsPresenter

    private var adapter: ListOfAppsAdapter? = null

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * created, as the Activity Result API requires; the result itself is never inspected.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        presenter.onProjectSuccessfullySent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentListOfAppsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The cast fails with ClassCastException unless the host activity implements
        // ContestNavigator.
        presenter.onViewAttached(
            view = this,
            navigator = requireActivity() as ContestNavigator,
            packageManager = requireActivity().packageManager
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onViewDetached()
        // Cleared only after the presenter is detached, so the presenter has stopped calling into
        // this view by the time the binding is gone.
        _binding = null
    }

    private fun initView() {
        adapter = ListOfAppsAdapter(
            onItemClickListener = { clickedPosition ->
                presenter.onItemAppClicked(
                    context = requireContext(),
                    position = clickedPosition,
                    selectedProjects = arguments?.getInt(KEY_SELECTED_PROJECT_POSITION),
                    name = arguments?.getString(KEY_USER_NAME)
                )
            }
        )

        binding.apps.adapter = adapter
        binding.apps.edgeEffectFactory = BounceEdgeEffectXFactory()
    }

    override fun openAppByPackageName(packageName: String, userName: String, uri: Uri) {
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            `package` = packageName
            // Lets the receiving app read the attached content uri, while the message/rfc822 type
            // marks the intent as an email message.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("submissions@contest.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Google")
            putExtra(Intent.EXTRA_TEXT, userName)
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        // Wrapped in a chooser with an empty title; the launcher callback above fires when the
        // started activity finishes.
        resultLauncher.launch(Intent.createChooser(emailIntent, ""))

    }

    override fun setListOfApps(listOfApps: List<AppEntity>) {
        adapter?.content = listOfApps
    }

    override fun showEmptyApp() {
        binding.emptyListOfApps.show()
    }

    override fun hideEmptyApps() {
        binding.emptyListOfApps.hide()
    }

}
