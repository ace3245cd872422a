package com.example.feature_edit_project.feature_ai_generation

// Gives every history item the same (null) content type.
object HistoryDefaultKey : (String) -> Any? {
    /**
     * Returning null puts every history entry in one content type, so all rows share reuse.
     */
    override fun invoke(item: String): Any? = null
}
