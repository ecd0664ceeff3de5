/*
 * Packs a captured value and an integer case into one zero-argument function object, so many
 * different deferred calls share a single class. Each invocation selects its call from type, casts
 * value to the type that call expects and returns the call's result. Case 0 returns value itself.
 * value is a public JVM field, and IterableWrapper reads it directly in its case 2.
 */
package app.functional

import com.chartboost.sdk.impl.a8_2
import com.chartboost.sdk.impl.ag
import com.chartboost.sdk.impl.bh
import com.chartboost.sdk.impl.bl
import com.chartboost.sdk.impl.f4_2
import com.chartboost.sdk.impl.he
import com.chartboost.sdk.impl.hl
import com.chartboost.sdk.impl.i2_2
import com.chartboost.sdk.impl.j2_2
import com.chartboost.sdk.impl.m3_2
import com.chartboost.sdk.impl.pf
import com.chartboost.sdk.impl.q1_2
import com.chartboost.sdk.impl.x7
import com.ironsource.B2
import com.ironsource.Bc
import com.ironsource.Mb
import com.ironsource.Zb
import com.ironsource.i6_2
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.WebViewAdPlayer
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource
import com.unity3d.ads.core.data.datasource.AndroidGoogleAppIdDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality
import com.unity3d.services.ads.offerwall.OfferwallEvent

/**
 * Zero-argument function that dispatches on [type] to the call bound to the captured [value].
 */
class FactoryFunction(
    @JvmField val value: Any?,
    private val type: Int
) : () -> Any? {

    /**
     * type is fixed at construction, so every invocation of one instance takes the same branch. A
     * value that does not match its case's cast throws ClassCastException at invoke time, not when
     * the object is built. The unchecked Array cast in case 17 only checks that value is an object
     * array.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (type) {
        // Case 0 returns the captured value unchanged, making the function a constant supplier.
        0 -> value

        // Ironsource
        1 -> B2.R(value as B2)
        2 -> Bc.c(value as Bc)
        3 -> Mb.O0(value as Mb)
        4 -> Zb.M(value as Zb)
        5 -> i6_2.O(value as i6_2)

        // Unity Ads
        6 -> AndroidFullscreenWebViewAdPlayer.a(value as AndroidFullscreenWebViewAdPlayer)
        7 -> WebViewAdPlayer.f(value as OfferwallEvent)
        // Cases 8 to 10 and 16 take an error or throwable as the captured value rather than an
        // owning object.
        8 -> AndroidAdQualityVersionDataSource.a(value as NoClassDefFoundError)
        9 -> AndroidAdQualityVersionDataSource.b(value as ClassNotFoundException)
        10 -> AndroidAdQualityVersionDataSource.d(value as NoSuchMethodError)
        11 -> AndroidAdQualityVersionDataSource.c(value as AndroidAdQualityVersionDataSource)
        12 -> AndroidGoogleAppIdDataSource.a(value as AndroidGoogleAppIdDataSource)
        13 -> UniversalRequestDataStoreProvider.a(value as UniversalRequestDataStoreProvider)
        14 -> AndroidDiagnosticEventRepository.b(value as AndroidDiagnosticEventRepository)
        15 -> AndroidMediationRepository.a(value as AndroidMediationRepository)
        16 -> AndroidInitializeAdQuality.a(value as Throwable)

        // This is the same kotlin.jvm.internal.iterator call that IterableWrapper case 2 applies to a FactoryFunction's
        // value.
        17 -> kotlin.jvm.internal.iterator(value as Array<Any?>)

        // Chartboost
        18 -> a8_2.a(value as x7)
        19 -> bh.a(value as q1_2)
        20 -> bl.a(value as ag)
        21 -> com.chartboost.sdk.impl.f_2.a(value as com.chartboost.sdk.impl.f_2)
        22 -> f4_2.a(value as f4_2)
        23 -> he.a(value as he)
        24 -> com.chartboost.sdk.impl.i_2.a(value as com.chartboost.sdk.impl.i_2)
        25 -> i2_2.c(value as i2_2)
        26 -> j2_2.a(value as j2_2)
        27 -> m3_2.a(value as hl)
        // Case 28 is the last numbered case. Every other type, negatives included, reaches the
        // else branch below, which casts value to pf.
        28 -> m3_2.b(value as m3_2)
        else -> pf.a(value as pf)
    }
}
