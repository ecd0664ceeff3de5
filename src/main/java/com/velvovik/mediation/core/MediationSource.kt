package com.velvovik.mediation.core

import com.velvovik.internal.content.AdConfig

/** One mediation unit of the settings: its network's config, name, id and parameters. */
class MediationSource(
    internal val config: AdConfig,
    @JvmField val adapterName: String,
    @JvmField val id: String,
    private val parameters: Map<String, Any?>
) {
    @JvmField val name: String = adapterName

    fun getParameter(key: String): Any? = parameters[key]
}
