/*
 * Holds one mediation load request: the network unit id, the resolved adapter, the expected
 * revenue and payload, and a weakly held callback that receives the result. A load first resolves
 * the adapter and unit id in startLoad and then schedules a task on the main or background thread.
 * performLoad asks the adapter for content through onLoadContent and runs any deferred work it
 * returns. Success ends in onLoadedAd and failure in onFailure; each advances the main adapter's
 * per-format load queue through processLoadQueue when the callback is already gone. A separate
 * signal path serves a BidRequest held by a second weak reference, and onFailure reports there
 * instead whenever that reference is set.
 */
package com.velvovik.internal.content.nativead

import android.content.ActivityNotFoundException
import android.util.Log
import app.runnable.dispatch.ActionRunnable
import errors.AdError2 as AdError
import ads.AdMetadata
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.bidding.NoticeSender
import com.velvovik.internal.bidding.source.BiddingSource
import com.velvovik.internal.content.AdConfig
import com.velvovik.internal.content.AdConfigs
import com.velvovik.internal.content.AdContentBase
import com.velvovik.internal.content.AdException
import com.velvovik.internal.content.BaseAdView2 as BaseAdView
import com.velvovik.internal.content.BidExtras
import com.velvovik.internal.content.ExtrasHolder
import com.velvovik.internal.content.SignalCollector
import com.velvovik.internal.content.banner.BannerAdRequest
import com.velvovik.internal.content.screen.ScreenAdRequest
import com.velvovik.internal.http.HttpUtils
import com.velvovik.internal.main.AdapterManager
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.mediation.EmptyConfig
import com.velvovik.internal.services.Logger
import com.velvovik.mediation.api.AdCallbackListener
import com.velvovik.mediation.core.AdRequestable
import com.velvovik.mediation.core.AppOpenRequest
import com.velvovik.mediation.core.BannerRequest
import com.velvovik.mediation.core.BidMediationAd
import com.velvovik.mediation.core.DeferredWork
import com.velvovik.mediation.core.LoadRunnable
import com.velvovik.mediation.core.Loadable
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdapter
import com.velvovik.mediation.core.MediationLoadResult
import com.velvovik.mediation.core.MediationRequest
import com.velvovik.mediation.core.NativeRequest
import com.velvovik.mediation.core.RewardedRequest
import com.velvovik.sdk.base.MainThread as ThreadHelper
import format.NumberFormatter
import kotlin.jvm.internal.Ref
import loading.AdapterQueue
import logging.AdLog
import okhttp3.Request
import org.json.JSONException
import queues.LoadQueue
import ref.WeakRefHolder
import tasks.RestartLoadTask
import java.lang.ref.WeakReference

/**
 * sourceType picks which request interface onLoadContent casts to and which key prefixes
 * resolveUnitId reads, and resolveUnitId can switch it to 7.
 */
abstract class AdRequest(
    @JvmField
    var sourceType: Int,
    key: String
) : AdContentBase(key), AdRequestable, Loadable, MediationRequest {

    /**
     * Holds a WeakReference to the listener rather than the listener, so a listener with no other
     * strong reference can be collected mid-load; a null from getCallback is handled as a lost
     * request.
     */
    @JvmField
    val callbackRef = WeakRefHolder(null, 8)

    /**
     * Same weak pattern for the BidRequest waiting on signals; while it is set, onFailure reports
     * to it and leaves the load callback untouched.
     */
    @JvmField
    val signalCallbackRef = WeakRefHolder(null, 8)

    /**
     * Stays empty until checkUnitId, resolveUnitId or setAdapterType(33) fills it; performLoad
     * does nothing while it is empty, and onLoadedAd uses emptiness to choose its log message.
     */
    @JvmField
    var unitId: String = ""

    @JvmField
    var adapter: MediationAdapter? = null

    /**
     * Expected price, copied into a loaded ad only when that ad reports zero revenue with nonzero
     * precision.
     */
    @JvmField
    var revenue = 0.0

    /**
     * A non-null payload changes the revenuePrecision that onLoadedAd assigns, and performLoad
     * logs its first 40 characters.
     */
    @JvmField
    var payload: String? = null

    @JvmField
    var loadOrder = 1

    @JvmField
    var requiresReload: Boolean? = null

    /**
     * Prefers the callback's tag, so request logs group under the owning ad; otherwise the tag is
     * the source display name, then " > ", then the adapter tag or a placeholder.
     */
    final override fun getLogTag(): String {
        return getCallback()?.getLogTag()
            ?: "${BiddingSource.displayName(sourceType)} > " +
            (adapter?.getLogTag() ?: "(Adapter not set)")
    }

    /**
     * Adapter info parameters shadow the base ones; the base lookup runs only when adapterInfo is
     * null or has no value for the key.
     */
    final override fun getParameter(key: String): Any? {
        adapterInfo?.getParameter(key)?.also { return it }

        return super.getParameter(key)
    }

    /**
     * The default accepts any pairing; subclasses may narrow it.
     */
    open fun isCompatibleWith(other: AdRequest): Boolean {
        return true
    }

    /**
     * Banner sources and source 7 become a BannerAdRequest and every other source a
     * ScreenAdRequest, whatever the class of this request. Callbacks are not carried over, so the
     * copy starts with none until setCallback is called. Extras are read under lock because other
     * methods change them under the same lock.
     */
    fun copy(): AdRequest {
        val newRequest: AdRequest = if (!BiddingSource.isBanner(sourceType) && sourceType != 7) {
            ScreenAdRequest(sourceType, key)
        } else {
            BannerAdRequest(sourceType, key)
        }
        newRequest.copyFrom(this)
        newRequest.unitId = unitId
        newRequest.adapterInfo = adapterInfo
        newRequest.adapter = adapter
        newRequest.payload = payload
        newRequest.revenue = revenue
        synchronized(lock) {
            newRequest.extras = extras
        }
        return newRequest
    }

    /**
     * Returns null both when no callback was ever set and when the listener has been garbage
     * collected.
     */
    fun getCallback(): AdCallbackListener? {
        val reference = callbackRef.value as WeakReference<*>?
        return reference?.get() as AdCallbackListener?
    }

    fun setCallback(callback: AdCallbackListener?) {
        callbackRef.value = if (callback != null) WeakReference(callback) else null
    }

    fun setSignalCallback(callback: BidRequest?) {
        signalCallbackRef.value = if (callback != null) WeakReference(callback) else null
    }

    private fun getSignalCallback(): BidRequest? {
        val reference = signalCallbackRef.value as WeakReference<*>?
        return reference?.get() as BidRequest?
    }

    /**
     * Type 33 binds the core adapter info, the key's main adapter and the unit id "Core". For
     * other types, an adapter whose config format already equals the type is kept; otherwise
     * adapterInfo is cleared and a new adapter is looked up for the type.
     */
    fun setAdapterType(type: Int) {
        if (type == 33) {
            adapterInfo = AdapterManager.coreAdapterInfo
            adapter = AdapterManager.getMainAdapter(key)
            unitId = "Core"
            return
        }
        val adapter = adapter
        if (adapter != null && adapter.config.format == type) return

        adapterInfo = null
        this.adapter = AdConfigs.get(type).getAdapter(true)
    }

    /**
     * Subclasses override this to carry their own fields; copy calls it before it sets the base
     * fields.
     */
    open fun copyFrom(other: AdRequest) {
        loadOrder = other.loadOrder
        requiresReload = other.requiresReload
    }

    /**
     * Hook with an empty default.
     */
    open fun onPrepare(metadata: AdMetadata) {
    }

    /**
     * The timer is stopped first, so the logged time ends at signal arrival. The signal callback
     * is detached before applySignals, so a later onFailure on this request goes down the normal
     * load path instead of the bid path. An AssertionError from the callback is rethrown; any
     * other throwable is only logged.
     */
    fun onSignalsCollected(signals: String) {
        stopTimer()
        val bidCallback = getSignalCallback() ?: run {
            Logger.log(Log.WARN, this, "Collect signals success but callback is lost")
            return
        }
        setSignalCallback(null)
        if (AdLog.isLoggable(this, 3)) {
            val time = elapsedTime()
            val message = "Signals [$time ms]: " + signals.replace('\n', ' ')
            Logger.log(Log.DEBUG, this, message)
        }
        try {
            bidCallback.applySignals(signals)
        } catch (e: AssertionError) {
            throw e
        } catch (e: Throwable) {
            Logger.log(Log.ERROR, this, "Signal success ${Log.getStackTraceString(e)}")
        }
    }

    /**
     * Without a pending BidRequest this falls back to a normal load through startLoad. Otherwise a
     * SignalCollector runs on the main thread when the config's "in_ui_signals" value is 1, whose
     * default is 1 for format 10 and 0 for others, and is posted to the shared handler in every
     * other case.
     */
    fun collectSignals() {
        val bidCallback = getSignalCallback()
        if (bidCallback != null) {
            setSignalCallback(bidCallback)
        } else {
            startLoad()
            return
        }
        // resolveAdapter has already reported its own failure, so a null here just stops.
        val adapter = resolveAdapter() ?: return
        val collector = SignalCollector(0, this, adapter, bidCallback)
        val config = adapter.config
        if (config.getInt(if (config.format == 10) 1 else 0, "in_ui_signals") == 1) {
            ThreadHelper.runOnMainThread(collector)
            return
        }
        ThreadHelper.handler.post(collector)
    }

    /**
     * Runs only when an adapter resolves and a unit id is available. The config's adapterInfo is
     * filled from this request when unset, and the request extras are copied into the init request
     * under lock before initialization starts. A null init request does nothing, and an exception
     * during setup is reported through onFailure.
     */
    fun initializeAdapter() {
        val adapter = resolveAdapter()
        if (adapter != null && checkUnitId(adapter.config)) {
            try {
                val initRequest = adapter.config.createInitRequest(key, this)
                if (initRequest != null) {
                    if (adapter.config.adapterInfo == null) {
                        adapter.config.adapterInfo = adapterInfo
                    }
                    synchronized(lock) {
                        extras?.forEach { (extraKey, value) ->
                            initRequest.setExtra(value, extraKey)
                        }
                    }
                    initRequest.startInitialization()
                    return
                }
            } catch (e: Throwable) {
                onFailure(AdException("Initialize adapter exception", e))
                return
            }
        }
    }

    fun failNotImplemented() {
        onFailure(AdError(10, "Format not implemented"))
    }

    /**
     * BiddingSource.index selects the overload: indexes 0, 5 and 6 cast this to BannerRequest, 1
     * to NativeRequest, 2 to AppOpenRequest, 3 to RewardedRequest, and 4 passes this without a
     * cast. Any other index fails with code 10 and returns null. A cast the subclass does not
     * support throws, and performLoad reports that as a loader exception.
     */
    @Throws(JSONException::class)
    open fun onLoadContent(adapter: MediationAdapter): MediationLoadResult? {
        when (BiddingSource.index(sourceType)) {
            0, 5, 6 -> return adapter.loadAd(this as BannerRequest)
            1 -> return adapter.loadAd(this as NativeRequest)
            2 -> return adapter.loadAd(this as AppOpenRequest)
            3 -> return adapter.loadAd(this as RewardedRequest)
            4 -> return adapter.loadAd(this)
        }
        failNotImplemented()
        return null
    }

    /**
     * Fills an empty ad unit id from the request. An ad still marked type 33 takes its real type
     * from adapterInfo's adapterType, else from the adapter's config format; with neither
     * available it stays 33.
     */
    fun prepareAd(ad: MediationAd) {
        if (ad.unitId.isEmpty()) ad.unitId = unitId
        if (ad.adType == 33) {
            val adapterInfo = adapterInfo
            if (adapterInfo != null) {
                ad.adType = adapterInfo.config.adapterType
                return
            }
            val adapter = adapter
            if (adapter != null) {
                ad.adType = adapter.config.format
            }
        }
    }

    /**
     * Returns silently while unitId is empty, and advances the load queue instead of loading when
     * the callback is lost. After the adapter call, the callback hears onLoadStarted even when the
     * result is null. A MediationAd result gets prepareAd, DeferredWork is executed with this
     * request, and a LoadRunnable is handed to the main thread; one object can match several of
     * these checks.
     */
    fun performLoad() {
        if (unitId.isEmpty()) return
        if (getCallback() == null) {
            Logger.log(Log.ERROR, this, "Callback lost due loading process")
            processLoadQueue(null, null)
            return
        }
        val adapter = resolveAdapter() ?: return

        // The bracketed summary lists the unit id, the formatted price, the thread (UI or BG) and,
        // for bid loads, up to 40 payload characters with newlines removed; it is built only when
        // level 3 logging is enabled.
        if (AdLog.isLoggable(this, 3)) {
            val request = StringBuilder("Load Ad [")
                .append(unitId).append("; ")
                .append("\$" + NumberFormatter.format(revenue)).append("; ")
                .append(if (ThreadHelper.isMainThread()) "UI" else "BG").append("; ")

            payload?.also { payload ->
                request.append(payload.take(40).replace("\n", ""))
                    .append("...")
            }
            request.append(']')
            Logger.log(Log.DEBUG, this, request.toString())
        }

        // Stamped right before the adapter is asked, so timing starts with the adapter call.
        loadStartTime = System.currentTimeMillis()

        val work = try {
            onLoadContent(adapter)
        } catch (_: ActivityNotFoundException) {
            onFailure(AdError(0, "Required context (Activity) not found"))
            return
        } catch (e: Throwable) {
            onFailure(AdException("Adapter loader exception", e))
            return
        }
        getCallback()?.onLoadStarted(this, work)

        if (work != null) {
            if (work is MediationAd) prepareAd(work)
            if (work is DeferredWork) {
                try {
                    work.execute(this)
                } catch (_: ActivityNotFoundException) {
                    onFailure(AdError(0, "Required context (Activity) not found"))
                    return
                } catch (e: Throwable) {
                    onFailure(AdException("Loader Work exception", e))
                    return
                }
            }
            if (work is LoadRunnable) {
                ThreadHelper.runOnMainThread(DeferredLoadStep(12, this, work))
            }
        }
    }

    /**
     * With a pending signal callback, the base handler runs and the error then goes only to that
     * BidRequest. Otherwise a missing callback advances the load queue. Code 8 keeps the callback
     * attached; every other code detaches it, so later results on this request find no callback
     * and take the queue path.
     */
    final override fun onFailure(error: AdError) {
        val code = error.code
        val bidCallback = getSignalCallback()
        if (bidCallback != null) {
            super.onFailure(error)
            setSignalCallback(null)
            try {
                bidCallback.onFailed(error)
            } catch (e: AssertionError) {
                throw e
            } catch (e: Throwable) {
                Logger.log(Log.ERROR, this, "Signal failure ${Log.getStackTraceString(e)}")
            }
            return
        }
        super.onFailure(error)

        val callback = getCallback() ?: run {
            Logger.log(Log.ERROR, this, "Ad load failure after request completed")
            processLoadQueue(null, null)
            return
        }
        if (code != 8) setCallback(null)
        // A stored "cas_loss_url" is removed under lock, so it is used at most once. It is
        // requested only when it no longer contains the literal ${AUCTION_LOSS} placeholder, and
        // the request carries the URL and a user agent header.
        val lossUrl = synchronized(lock) { extras?.remove("cas_loss_url") }
        if (lossUrl != null) {
            val lossUrl = lossUrl.toString()
            if (!lossUrl.contains("\${AUCTION_LOSS}")) {
                Logger.log(Log.VERBOSE, this, "Loss notice on load content failed")
                val requestBody = Request.Builder()
                requestBody.url(lossUrl)
                HttpUtils.addUserAgent(requestBody)
                NoticeSender(requestBody, this, 0).run()
            }
        }
        try {
            var finalError = error
            val adapterInfo = adapterInfo
            if (adapterInfo != null) {
                val config = adapterInfo.config
                // Code 10 from an adapter that is neither type 33 nor named with a "Core" prefix
                // is rewritten into an "Invalid configuration" message that names the config class
                // and keeps the original description.
                if (code == 10
                    && config.adapterType != 33
                    && !adapterInfo.adapterName.startsWith("Core")
                ) {
                    finalError = AdError(
                        10, "Invalid configuration "
                                + config.className + ": " + error.describe()
                                + " Please contact support with CAS ID for assistance."
                    )
                }
            }
            callback.onLoadFailed(this, finalError)
        } catch (e: AssertionError) {
            throw e
        } catch (e: Throwable) {
            Logger.log(Log.ERROR, this, "Load failure ${Log.getStackTraceString(e)}")
        }
    }

    /**
     * Checks the callback, then the adapter, then the unit id, and each failing check has already
     * reported or queued its outcome. When the adapter is the main adapter and the callback view
     * still reports waitingForInit, a RestartLoadTask is posted and nothing else runs now.
     */
    fun startLoad() {
        val callback = getCallback() ?: run {
            Logger.log(Log.ERROR, this, "Callback lost due loading process")
            processLoadQueue(null, null)
            return
        }
        val adapter = resolveAdapter() ?: return
        if (!checkUnitId(adapter.config)) return

        if (adapter is MainAdAdapter
            && callback is BaseAdView
            && callback.waitingForInit
        ) {
            Logger.log(Log.VERBOSE, callback, "Restart load process after Main adapter initialized")
            ThreadHelper.handler.post(RestartLoadTask(1, callback, adapter, this))
            return
        }
        val task = ActionRunnable(this, 27)
        val config = adapter.config
        val uiFlag = BiddingSource.formatFlag(sourceType)
        // Default thread mode of the network, may be overridden by the "in_ui_load" option
        val defaultFlags = when (config.format) {
            0, 9, 28 -> if (sourceType == 7) 0 else uiFlag
            2, 26 -> if (BiddingSource.isBanner(sourceType)) 0 else uiFlag
            10, 74 -> uiFlag
            else -> 0
        }
        // The task runs on the main thread only when every bit of uiFlag is set in "in_ui_load".
        // For example, with a flag of 4, format 10 and no override, defaultFlags is 4 and 4 and 4
        // equals 4, so it runs on the UI thread; format 2 with a banner source defaults to 0 and
        // runs in the background.
        if ((config.getInt(defaultFlags, "in_ui_load") and uiFlag) == uiFlag) {
            ThreadHelper.runOnMainThread(task)
            return
        }
        ThreadHelper.runInBackground(task)
    }

    /**
     * The timer is stopped before anything else. With no callback, the ad is destroyed and the
     * queue advanced; an empty unitId is logged at level 3 as a destroyed loader, and otherwise
     * the ad is logged at level 6 as a lost instance.
     */
    fun onLoadedAd(ad: MediationAd, bidRequest: AdRequest?) {
        stopTimer()
        prepareAd(ad)
        val callback = getCallback() ?: run {
            val message: String
            val level: Int
            if (unitId.isEmpty()) {
                message = "The request was successful, but the loader has already been destroyed."
                level = 3
            } else {
                message = "The ad content has been loaded, but the ad instance has been lost." +
                        " Please make sure that destroy() is called for each created ad instance."
                level = 6
            }
            if (AdLog.isLoggable(this, level)) Logger.log(level, this, "${ad.displayName}: $message")
            try {
                ad.destroy()
            } catch (e: AssertionError) {
                throw e
            } catch (e: Throwable) {
                Logger.log(Log.ERROR, this, "On Destroy ad ${Log.getStackTraceString(e)}")
            }
            processLoadQueue(null, null)
            return
        }

        // A bid creative id in the extras is removed, so it is used once, and it is applied only
        // when the ad has none of its own.
        val creativeId = synchronized(lock) {
            extras?.remove("cas_bid_crid")
        } as? String
        if (creativeId != null && ad.creativeId == null) {
            ad.creativeId = creativeId
        }
        // Request extras are copied into an existing ad extras holder. A non-bid ad without extras
        // gets BidExtras when adapterInfo is set, built from a HashMap snapshot of the request
        // extras (null when there are none); the adapter name is used when adapterType matches the
        // ad type, otherwise "Lost" with a config looked up by the ad type.
        synchronized(lock) {
            extras?.also { inputExtra ->
                if (!inputExtra.isEmpty()) ad.extras?.also { targetExtras ->
                    inputExtra.forEach { (key, value) ->
                        (targetExtras as ExtrasHolder).setExtra(value, key)
                    }
                }
            }
            val adapterInfo = adapterInfo
            if (adapterInfo != null && ad.extras == null && ad !is BidMediationAd) {
                val currentExtras = extras
                val map = if (currentExtras != null && !currentExtras.isEmpty()) {
                    HashMap(currentExtras)
                } else {
                    null
                }
                if (adapterInfo.config.adapterType == ad.adType) {
                    ad.setExtras(BidExtras(map, adapterInfo.adapterName, "cas", adapterInfo.config))
                } else {
                    ad.setExtras(BidExtras(map, "Lost", "cas", AdConfigs.get(ad.adType)))
                }
            }
        }

        // Expected revenue fills in only for non-bid ads that report zero revenue with nonzero
        // precision; precision becomes 2 without a payload and 1 with one.
        if (ad.revenue == 0.0 && ad.revenuePrecision != 0 && ad !is BidMediationAd) {
            ad.revenue = revenue
            ad.revenuePrecision = if (payload == null) 2 else 1
        }

        if (AdLog.isLoggable(this, 3)) {
            val isBid = ad is BidMediationAd
            val time = elapsedTime()
            // A negative elapsed time is printed as "After timeout" instead of a number.
            val timeText = if (time < 0L) "After timeout" else "$time ms"
            Logger.log(Log.DEBUG, this, "${ad.displayName}: ${
                buildString {
                    append(if (isBid) "Bid " else "Content loaded ")
                    append("\$" + NumberFormatter.format(ad.revenue))
                    append(" [").append(timeText).append(']')
                }
            }")
        }
        // The callback is detached before notifying, so a reentrant result on this request finds
        // no callback; a bidRequest passed in is reported as the source instead of this request.
        setCallback(null)
        callback.onAdLoaded(bidRequest ?: this, ad)
    }

    /**
     * Each format index of the key's main adapter has one AdapterQueue, created on first use.
     * Without a main adapter for the key, nothing happens.
     */
    fun processLoadQueue(view: BaseAdView?, error: AdError?) {
        val mainAdapter = AdapterManager.getMainAdapter(key) ?: return
        val format = BiddingSource.index(sourceType)
        val queue = mainAdapter.queues[format] ?: AdapterQueue(3).also {
            mainAdapter.queues[format] = it
        }

        // A failed non-banner load fails every request waiting in the queue
        if (error != null && !BiddingSource.isBanner(sourceType)) {
            // The waiting and pending lists are swapped for fresh ones and the active request is
            // cleared under lock; each waiting request is then failed with the same error outside
            // the lock.
            val (waiting, pending) = synchronized(queue.lock) {
                val current = queue.queue
                queue.queue = LoadQueue()
                val currentPending = queue.pending
                queue.pending = ArrayList()
                queue.active = null
                current to currentPending
            }
            for (request in waiting) {
                request.onFailure(error)
            }
            pending.clear()
            return
        }

        // The finished view leaves the pending list. Only the active request, or any request when
        // none is active, may advance the queue; another request is just removed from the waiting
        // list. Waiting requests are popped until one has a BaseAdView callback, and requests
        // without one are discarded. That request becomes active and a continuation is posted;
        // when none remains, pending is cleared.
        synchronized(queue.lock) {
            val pending = queue.pending
            view?.also { pending.remove(it) }
            val active = queue.active
            if (active != null && this !== active) {
                Logger.log(Log.VERBOSE, this, "Load queue completed not active request")
                queue.queue.remove(this)
                return
            }
            queue.active = null
            val continueTarget = Ref.ObjectRef<BaseAdView?>()
            var nextRequest: AdRequest? = null
            while (!queue.queue.isEmpty() && continueTarget.element == null) {
                val request = queue.queue.removeFirst()
                nextRequest = request
                continueTarget.element = request.getCallback() as? BaseAdView
            }
            val target = continueTarget.element
            if (target != null) {
                queue.active = nextRequest
                Logger.log(Log.VERBOSE, target, "Load queue continue, left ${queue.queue.size}")
                ThreadHelper.handler.post(DeferredLoadStep(13, continueTarget, queue))
            } else {
                Logger.log(Log.VERBOSE, this, "Load queue done")
                pending.clear()
            }
        }
    }

    /**
     * Caches the adapter taken from adapterInfo's config on first success. Missing info or a
     * missing adapter fails with an AdException, and the EmptyConfig instance fails with code 7;
     * callers just return on null because onFailure has already run.
     */
    fun resolveAdapter(): MediationAdapter? {
        val current = adapter
        if (current != null) return current
        val result = adapterInfo?.config?.getAdapter(true)
        if (result == null) {
            onFailure(AdException("Not set required info to load ad", Error()))
            return null
        }
        if (result === EmptyConfig.instance) {
            onFailure(AdError(7, null))
            return null
        }
        adapter = result
        return result
    }

    /**
     * Acts only while unitId is empty. Formats 2, 7, 13, 26, 31 and 33 use getIdentifier() as the
     * unit id. Other formats try their network key (format 0 "AdUnit", formats 1, 4 and 10
     * "PlacementID", format 5 "zoneID") and then "id"; for example, format 1 with only an id key
     * set misses "PlacementID" and resolves on "id". A miss fails with code 10, and identifiers
     * containing "Bid" get the bidding message.
     */
    fun checkUnitId(config: AdConfig): Boolean {
        if (unitId.length <= 0) {
            val format = config.format
            // Networks without a unit id use the request identifier
            val requiredKey = when (format) {
                2, 7, 13, 26, 31, 33 -> null
                else -> "id"
            }
            if (requiredKey == null) {
                unitId = getIdentifier()
                return true
            }
            val networkKey = when (format) {
                0 -> "AdUnit"
                1, 4, 10 -> "PlacementID"
                5 -> "zoneID"
                else -> null
            }

            if ((networkKey == null || !resolveUnitId(config, networkKey))
                && !resolveUnitId(config, requiredKey)
            ) {
                val adapterKey = networkKey ?: requiredKey
                val isBidder = getIdentifier().contains("Bid")
                val message = if (isBidder) {
                    "${BiddingSource.displayName(sourceType)} Unit for Bidding Ad not supported"
                } else {
                    "Required ${BiddingSource.displayName(sourceType)} Unit Id not set for key '$adapterKey'"
                }
                onFailure(AdError(10, message))
                return false
            }
        }
        return true
    }

    /**
     * For sources other than 7, the combined key keyName(source)_keyName(7)_baseKey is tried
     * first, and for banner sources with "id" also the same key without its last underscore; a hit
     * switches sourceType to 7 for good. Otherwise the key is keyName(sourceType)_baseKey, with
     * "mrec" appended when legacy keys are off, the source is 4 and "uniq_mrec" is 1. The toString
     * of any value found becomes unitId.
     */
    fun resolveUnitId(config: AdConfig, baseKey: String): Boolean {
        var unitObject: Any? = null

        if (sourceType != 7) {
            val keyPrefix = BiddingSource.keyName(sourceType) + "_" + BiddingSource.keyName(7)
            unitObject = getParameter(keyPrefix + "_" + baseKey)
            if (unitObject == null
                && BiddingSource.isBanner(sourceType) && baseKey == "id"
            ) {
                unitObject = getParameter(keyPrefix + baseKey)
            }
            if (unitObject != null) sourceType = 7
        }

        if (unitObject == null) {
            val uniqSuffix = if (!AdapterManager.useLegacyKeys && sourceType == 4
                && config.getInt(when (config.format) {
                    1, 5, 11, 14, 16, 19, 20, 22, 24, 27, 28, 29, 73 -> 1
                    else -> 0
                }, "uniq_mrec") == 1
            ) "mrec" else ""

            val key = BiddingSource.keyName(sourceType) + "_" + baseKey + uniqSuffix
            unitObject = getParameter(key)
        }

        if (unitObject != null) {
            unitId = unitObject.toString()
            return true
        }
        return false
    }

    fun finalize() {
    }

    /**
     * Goes through getParameter, so an adapterInfo value wins over the base one.
     */
    fun getPlacement(): String? {
        return getParameter("cas_placement")?.toString()
    }
}
