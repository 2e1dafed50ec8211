/*
 * Token pair returned by login, read from JSON by Moshi.
 */
package com.fenletor.nanfung.ribs.login.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(

        val accessToken: String,

        val refreshToken: String
)
