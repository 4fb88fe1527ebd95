package com.renvatec.pepsdk.service.impl

/**
 * Titles of the reader's analytics events.
 */
object UmsAction {
    /** The reader's book page was closed. */
    const val PDP_BOOKHOME_WINDOWCLOSE = "pdp_bookhome_windowclose"
}
