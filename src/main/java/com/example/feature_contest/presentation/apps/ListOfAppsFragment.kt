/*
 * Shows the apps found by the presenter and, on a tap, shares the selected project previews
 * through the chosen app. It inflates the binding and builds the adapter, then attaches itself to
 * the presenter, which loads the list and calls back through the ListOfAppsView methods. Returning
 * from the chooser tells the presenter the send finished. When the view is destroyed, the adapter
 * and presenter are detached before the binding is dropped.
 */
package com.example.feature_contest.presentation.apps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.example.feature_contest.databinding.FragmentListOfAppsBinding
import com.example.feature_contest.domain.AppEntity
import com.example.feature_contest.navigation.ContestNavigator
import com.example.shared_utils.hide
import com.example.shared_utils.show
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ListOfAppsFragment : Hilt_ListOfAppsFragment(), ListOfAppsView {

    @Inject
    lateinit var navigator: ContestNavigator

    @Inject
    lateinit var presenter: ListOfAppsPresenter

    /**
     * Valid only between onCreateView and onDestroyView, and reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentListOfAppsBinding? = null
    private var adapter: ListOfAppsAdapter? = null

    /**
     * Registered while the fragment is constructed; the callback does not inspect the result, so
     * any return from the chooser leads to onProjectSuccessfullySent.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        presenter.onProjectSuccessfullySent()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentListOfAppsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // Attach runs after initView because the presenter loads the list synchronously inside
        // onViewAttached and pushes it straight to the adapter.
        presenter.onViewAttached(this, navigator, requireActivity().packageManager)
    }

    override fun onDestroyView() {
        // The RecyclerView's adapter is cleared while binding is still non-null, because binding
        // throws after _binding is set to null.
        binding.apps.adapter = null
        adapter = null

        presenter.onViewDetached()

        _binding = null
        super.onDestroyView()
    }

    private fun initView() {
        // The selected project indices and the user name are read from the fragment arguments at
        // each click and passed on with the tapped position.
        adapter = ListOfAppsAdapter { presenter.onItemAppClicked(
            context = requireContext(),
            position = it,
            selectedProjects = arguments?.getIntArray("KEY_SELECTED_PROJECT_POSITION"),
            name = arguments?.getString("KEY_USER_NAME")) }
        binding.apps.adapter = adapter
    }

    override fun showEmptyApp() = binding.emptyListOfApps.show()

    override fun hideEmptyApps() = binding.emptyListOfApps.hide()

    override fun setListOfApps(listOfApps: List<AppEntity>) {
        adapter?.content = listOfApps
    }

    override fun openAppByPackageName(
        packageName: String,
        userName: String,
        uris: ArrayList<Uri>
    ) {
        // Builds a multi-attachment mail intent limited to the given package, and grants read
        // access so the target app can open the content URIs.
        val email = Intent(Intent.ACTION_SEND_MULTIPLE)
        email.setPackage(packageName)
        email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        email.type = "message/rfc822"
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf("contest@mail.example"))
        email.putExtra(Intent.EXTRA_SUBJECT, "Google")
        email.putExtra(Intent.EXTRA_TEXT, userName)
        email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        resultLauncher.launch(Intent.createChooser(email, ""))
    }
}
