package com.fenletor.nanfung.ribs.login.model

import json.JsonClass

/**
 * Token pair returned by login. Its JSON adapter is generated from this class.
 */
@JsonClass(generateAdapter = true)
data class LoginResponse(

        val access_token: String,

        val refresh_token: String
)
