/*
 * Login request body naming a social account, with a refresh flag.
 */
package com.example.feature_stories.data.remote

data class TokenRequest(
    val social_type: String,
    val social_id: String,
    val need_refresh: Boolean
)
