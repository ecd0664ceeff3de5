/*
 * Packs an integer case into a one-argument function object, so many unrelated mapping calls share
 * one class. Each invocation picks its branch from caseId, casts the argument to what that branch
 * expects and returns the result. Case 0 ignores its argument, and case 1 tests it for null. The
 * secondary constructor always selects case 16, which turns a type projection into text.
 */
package app.functional

import android.content.Context
import androidx.activity.w_2
import com.applovin.mediation.MaxMediatedNetworkInfo
import com.chartboost.sdk.impl.al
import com.chartboost.sdk.impl.b9
import com.chartboost.sdk.impl.ba_2
import com.chartboost.sdk.impl.da
import com.chartboost.sdk.impl.dl
import com.chartboost.sdk.impl.j2_2
import com.chartboost.sdk.impl.kd
import com.chartboost.sdk.impl.le
import com.chartboost.sdk.impl.m1_2
import com.chartboost.sdk.impl.nd
import com.chartboost.sdk.impl.ne
import com.chartboost.sdk.impl.ok
import com.chartboost.sdk.impl.r1_2
import com.chartboost.sdk.internal.interruption.InterruptionController
import com.ironsource.Bd
import com.ironsource.La
import com.ironsource.T2
import com.ironsource.U0
import com.ironsource.U3
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper
import com.ironsource.mi
import com.ironsource.xb_2
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.di.ServicesRegistry
import kotlin.coroutines.CoroutineContext
import elements.ElementValue
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlin.jvm.internal.TypeReference
import org.json.JSONObject
import kotlin.random.Random
import kotlin.random.asJavaRandom
import storage.StoredValue
import kotlin.reflect.KTypeProjection
import values.ValueHolder

/**
 * Single-argument function that dispatches on [caseId] to the call applied to its argument.
 */
class MapperFunction(
    private val caseId: Int
) : (Any?) -> Any? {

    // Used by the type-projection formatter (case 16); the owner itself is not kept.
    constructor(owner: TypeReference) : this(16)

    /**
     * An argument of the wrong type throws ClassCastException. Any caseId outside 0 to 28 reaches
     * the else branch and is cast to m1_2.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        // Random id in the range [65536, 2^31)
        0 -> Random.Default.asJavaRandom().nextInt(2147418112) + 65536
        // The case 0 bound 2147418112 equals 2^31 minus 65536, so its result peaks at exactly
        // Int.MAX_VALUE and the addition cannot overflow. Case 1 returns a Boolean that is true
        // only for a null argument.
        1 -> value == null
        2 -> InterruptionController.b.a(value as WeakReference<*>)
        3 -> InterruptionController.c.a(value as WeakReference<*>)
        4 -> (value as MaxMediatedNetworkInfo).name

        // Ironsource
        5 -> Bd.b(value as U0)
        6 -> La.b(value as La)
        7 -> T2.b(value as JSONObject)
        8 -> U3.c(value as AdapterBaseWrapper)
        9 -> com.ironsource.u_2.d(value as JSONObject)
        10 -> com.ironsource.u_2.c(value as JSONObject)
        11 -> xb_2.b(value as Map.Entry<*, *>)

        // Unity Ads
        12 -> FullScreenWebViewDisplay.d(value as w_2)
        13 -> UniversalRequestDataStoreProvider.b(value as StoredValue)
        14 -> ServiceProvider.x3(value as ServicesRegistry)

        // Keeps the element only when it is a Job and returns null otherwise. An argument
        // that is not a CoroutineContext.Element throws before the check.
        15 -> {
            val element = value as CoroutineContext.Element
            if (element is Job) element else null
        }

        // Formats a type projection as "*", "T", "in T" or "out T"
        16 -> {
            val projection = value as KTypeProjection
            val variance = projection.variance
            // A null variance yields the star and skips reading the type entirely.
            if (variance == null) {
                "*"
            } else {
                val type = projection.type
                val typeReference = type as? TypeReference
                // The text comes from asString(true) for a TypeReference type and from toString for any other
                // type.
                val text: String = if (typeReference != null) TypeReference::class.java.getDeclaredMethod("asString", Boolean::class.java).also { it.isAccessible = true }.invoke(typeReference, true) as String else type.toString()
                // Ordinals 0, 1 and 2 map to no prefix, "in " and "out ". For a type whose text is
                // T, ordinal 2 gives "out T".
                when (variance.ordinal) {
                    0 -> text
                    1 -> "in ".plus(text)
                    2 -> "out ".plus(text)
                    else -> {
                        // This is the only path where the formatter returns null instead of text.
                        mi.b()
                        null
                    }
                }
            }
        }

        // Chartboost
        17 -> al.c(value as Context)
        18 -> b9.b(value as Context)
        19 -> ba_2.a(value as da)
        20 -> ba_2.c(value as da)
        21 -> ba_2.b(value as da)
        22 -> dl.b(value as Context)
        23 -> kd.a(value as Context)
        24 -> le.a(value as ValueHolder)
        25 -> nd.a(value as j2_2)
        26 -> nd.b(value as j2_2)
        27 -> ne.a(value as ElementValue)
        28 -> ok.e(value as Context)
        else -> r1_2.a(value as m1_2)
    }
}
