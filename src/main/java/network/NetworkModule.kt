package network

import android.content.Context
import data.dao.StaticDataDao
import data.dao.UserDao
import io.reactivex.Observer
import network.error.UserNotLoggedInException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import api.Json.MoshiInstance

/**
 * Builds the Retrofit clients. The back end's address comes from the setting backend.url (the
 * chat socket from backend.chat.url), which points at this machine; a developer override saved
 * through StaticDataDao wins once.
 */
object NetworkModule {

    @JvmField var CAPSHOT_BASE_URL: String = System.getProperty("backend.url", "http://localhost:8080")
    @JvmField var CAPSHOT_CHAT_URL: String = System.getProperty("backend.chat.url", "http://localhost:8081")

    val tncLink get() = "$CAPSHOT_BASE_URL/terms"
    val privacyPolcyLink get() = "$CAPSHOT_BASE_URL/privacy"

    val okHttpRegClient: OkHttpClient = OkHttpClient.Builder().build()

    private lateinit var capshot: Retrofit
    val capshotRetrofit: Retrofit @JvmName("capshotRetrofit") get() = capshot
    lateinit var giphyApi: Retrofit
    lateinit var imgurApi: Retrofit
    lateinit var branchIoService: Retrofit

    init {
        build()
    }

    fun init(context: Context) {
        if (StaticDataDao.isNetworkOverride()) {
            StaticDataDao.useNetworkOverride()?.let { CAPSHOT_BASE_URL = it.trimEnd('/') }
        }
        build()
    }

    /** The only back end here is the stand-in on this machine. */
    fun isProduction() = false

    fun getCapshotRetrofit() = capshot

    fun getMoshiConverterFactory(): MoshiConverterFactory = MoshiConverterFactory.create(MoshiInstance.get())

    private fun retrofit(baseUrl: String, client: OkHttpClient = okHttpRegClient) = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(getMoshiConverterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    private fun build() {
        capshot = retrofit("$CAPSHOT_BASE_URL/")
        giphyApi = retrofit("$CAPSHOT_BASE_URL/giphy/")
        imgurApi = retrofit("$CAPSHOT_BASE_URL/imgur/")
        branchIoService = retrofit("$CAPSHOT_BASE_URL/branch/")
    }

    /** A client that sends the token in the Authorization header, as ChatApi does by hand. */
    fun <T> getUserAuthService(token: String, cls: Class<T>): T {
        val client = okHttpRegClient.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Token $token").build())
        }.build()
        return retrofit("$CAPSHOT_BASE_URL/", client).create(cls)
    }

    fun <T> getUserAuthService(cls: Class<T>, observer: Observer<*>? = null): T? {
        val me = UserDao.findMe()
        if (me == null) {
            observer?.onError(UserNotLoggedInException(null))
            return null
        }
        return getUserAuthService(me.token, cls)
    }
}
