/*
 * Response body of the auth call, with the same two fields as the request.
 */
package com.example.feature_stories.data.remote

data class AuthResponse(
    val _in_user_id: String,
    val _in_version: String
)
