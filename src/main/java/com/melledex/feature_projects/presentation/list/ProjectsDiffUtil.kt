/*
 * Compares two project lists for DiffUtil. Items match only when they are the same object. A
 * matched item counts as unchanged when its viewType, previewUri and name are all equal.
 */
package com.melledex.feature_projects.presentation.list

import androidx.recyclerview.widget.DiffUtil
import com.melledex.shared_domain.entity.ProjectUi

class ProjectsDiffUtil(
    private val oldList: List<ProjectUi>,
    private val newList: List<ProjectUi>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity, not equality: an equal copy at the same place counts as a removal plus an
        // insertion.
        return oldList[oldItemPosition] === newList[newItemPosition]
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldLook = oldList[oldPosition].viewType
        val newLook = newList[newPosition].viewType

        val oldPreviewUri = oldList[oldPosition].previewUri
        val newPreviewUri = newList[newPosition].previewUri

        val oldName = oldList[oldPosition].name
        val newName = newList[newPosition].name

        return oldLook == newLook
                && oldPreviewUri == newPreviewUri
                && oldName == newName
    }

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        // The base implementation returns null, so changed rows are rebound in full without a
        // partial payload.
        return super.getChangePayload(oldPosition, newPosition)
    }
}
