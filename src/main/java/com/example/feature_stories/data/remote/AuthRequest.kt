/*
 * Request body with a user id and version, sent by the auth call.
 */
package com.example.feature_stories.data.remote

data class AuthRequest(
    val _in_user_id: String,
    val _in_version: String
)
