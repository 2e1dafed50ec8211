/*
 * Login credentials that Moshi turns into a JSON object.
 */
package com.fenletor.nanfung.ribs.login.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginDTO(

        val username: String,

        val password: String
)
