package com.renvatec.sdk.nb_tools.log.data

/**
 * Which reader a log line comes from: the RJ or the PEP point-reader, or another part.
 */
enum class PrinterType {
    PDP_RJ,
    PDP_PEP,
    OTHER
}
