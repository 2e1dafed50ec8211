/*
 * Turns Apollo CheckMemberCode results into this plain model by serializing them with Gson and
 * parsing the JSON back, so fields are matched by name.
 */
package com.fenletor.nanfung.model

import com.google.gson.Gson
import com.fenletor.nanfung.graphql.CheckMemberCodeMutation

data class CheckMemberCode(
    val memberCode: String,
    val status: Int,
    val detail: String,
    val elapsedTime: String,
    val responseTime: String
) {
    companion object {
        /**
         * One shared Gson instance serves both conversions.
         */
        private val gson = Gson()
        fun from(checkMemberCode: CheckMemberCodeMutation.CheckMemberCode): CheckMemberCode {
           return gson.fromJson(gson.toJson(checkMemberCode), CheckMemberCode::class.java)
        }

        fun from(checkMemberCodes: List<CheckMemberCodeMutation.CheckMemberCode>): List<CheckMemberCode> {
            // The JSON is parsed as an array, then wrapped as a fixed-size List.
            return gson.fromJson(gson.toJson(checkMemberCodes), Array<CheckMemberCode>::class.java).asList()
        }
    }
}
