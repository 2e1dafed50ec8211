package com.fenletor.nanfung.model

import androidx.annotation.StringRes
import com.fenletor.nanfung.dev.R

/**
 * The `status` codes the server puts in the member-check and ticket-order answers, each with the
 * text shown for it (none for Success).
 */
enum class ResponseStatus(val code: Int, @StringRes val msg: Int?) {
    /**
     * Success has no message, so fromCode(0) returns null just as an unknown code such as 42 does,
     * while fromCode(1001) returns status_over_quota.
     */
    Success(0, null),
    OverQuota(1001, R.string.status_over_quota),
    EventNotFound(1002, R.string.status_event_not_found),
    NoPermission(1003, R.string.status_no_permission),
    OverMemberJoin(1004, R.string.status_over_member_join),
    OrderNotFound(1005, R.string.status_order_not_found);

    companion object {
        /** The text of a known code, or null when the code has none or is unknown. */
        fun fromCode(code: Int): Int? = values().firstOrNull { it.code == code }?.msg
    }
}
