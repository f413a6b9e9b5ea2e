/*
 * Defines string keys for live-room bus events about PK invites and random-PK tip dismissal.
 */
package com.base.core.event

object LiveBusEvent {
    const val LIVE_INVITE_PK = "live_invite_pk"

    const val LIVE_RANDOM_PK_DISMISS_TIP = "live_random_pk_dismiss"
}
