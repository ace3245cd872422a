/*
 * Builds an alert telling the user there is no internet connection, with an OK button that only
 * dismisses it.
 */
package com.example.shared_utils

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.example.shared_resources.R

object Dialogs {

    /**
     * Returns the dialog without showing it, so the caller must call show().
     */
    fun internetConnection(context: Context) : AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.attention)
            .setMessage(R.string.no_internet_connection)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
