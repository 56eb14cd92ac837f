package ui.ads

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd
import util.ErrorLog

/**
 * Native ads for the feed's ad slots, loaded once at app start and handed out in turn.
 */
object AdsProvider {

    // Google's published test unit for native ads.
    private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"
    private const val AD_COUNT = 5

    private val ads = ArrayList<UnifiedNativeAd>()
    private var nextIndex = 0

    /**
     * Set to true once a batch has finished loading with at least one ad.
     */
    val adsLoaded = MutableLiveData<Boolean>()

    fun init(context: Context) {
        MobileAds.initialize(context)
        lateinit var loader: AdLoader
        loader = AdLoader.Builder(context, AD_UNIT_ID)
            .forUnifiedNativeAd { ad ->
                ads.add(ad)
                if (!loader.isLoading) adsLoaded.value = true
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    ErrorLog.e("Ads", "No ad loaded: $errorCode")
                    if (!loader.isLoading && ads.isNotEmpty()) adsLoaded.value = true
                }
            })
            .build()
        loader.loadAds(AdRequest.Builder().build(), AD_COUNT)
    }

    fun isNotEmpty() = ads.isNotEmpty()

    /**
     * Cycles through the loaded ads; null while there are none.
     */
    fun getNextAd(): UnifiedNativeAd? = if (ads.isEmpty()) null else ads[nextIndex++ % ads.size]
}
