package com.velvovik.mediation

/** Anything that logs under its own tag. */
interface AdEventListener {
    val logTag: String
}
