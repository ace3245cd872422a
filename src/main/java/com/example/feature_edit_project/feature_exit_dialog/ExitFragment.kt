/*
 * Shows an exit dialog whose OK and Cancel clicks are passed to a MainFragment. That fragment is
 * found two levels up: first the NavHostFragment hosting this dialog, then that host's parent. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.example.feature_edit_project.feature_exit_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment

import com.example.feature_edit_project.databinding.DialogExitBinding
import com.example.feature_edit_project.feature_main.presentation.MainFragment

class ExitFragment : DialogFragment() {
    private var _binding: DialogExitBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the dialog is not inside a NavHostFragment whose parent is a MainFragment, no
        // listeners are set and both buttons do nothing.
        val parentFragment = (parentFragment as? NavHostFragment)?.parentFragment
        (parentFragment as? MainFragment)?.let { mainFragment ->
            binding.ok.setOnClickListener {
                mainFragment.onExitDialogOkClicked()
            }
            binding.cancel.setOnClickListener {
                mainFragment.onExitDialogCancelClicked()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view hierarchy.
        _binding = null
    }
}
