/*
 * Builds the two Retrofit clients. The account API reads JSON through Gson and sends its requests
 * through the session interceptor; the chat API reads XML through TikXml and can return RxJava 2
 * types. attach must run first, because the base URLs and the auth header come from the context's
 * string resources. Both clients take an OkHttp builder set up with 30-second connect and read
 * timeouts.
 */
package unnamed

import android.content.Context
import au.gov.dravilix.nrs.R
import com.google.gson.Gson
import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The network: the account and chat servers, at the addresses the app's settings (res/values/settings.xml) name. */
class NetworkModule {
    /**
     * Set by attach; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    fun attach(context: Context) {
        this.context = context
    }

    fun provideAuthHeader(): String = context.getString(R.string.account_server_authorization)

    fun provideGson(): Gson = Gson()

    fun provideOkHttpBuilder(verifier: HostnameVerifier): OkHttpClient.Builder = OkHttpClient.Builder()
        .hostnameVerifier(verifier)
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)

    /**
     * Adds the interceptor to the very builder passed in, so anything built from that builder
     * later carries it too.
     */
    fun provideConcentrixApi(interceptor: SessionInterceptor, builder: OkHttpClient.Builder): ConcentrixApi = Retrofit.Builder()
        .baseUrl(context.getString(R.string.account_server_url))
        .client(builder.addInterceptor(interceptor).build())
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .build()
        .create(ConcentrixApi::class.java)

    /**
     * Internal functions get mangled JVM names, and JvmName gives Java callers the plain one.
     * exceptionOnUnreadXml(false) lets responses hold elements the models do not map.
     */
    @JvmName("provideChatApi")
    internal fun provideChatApi(builder: OkHttpClient.Builder): ChatSoapService = Retrofit.Builder()
        .baseUrl(context.getString(R.string.chat_server_url))
        .client(builder.build())
        .addConverterFactory(TikXmlConverterFactory.create(TikXml.Builder().exceptionOnUnreadXml(false).build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ChatSoapService::class.java)

    private companion object {
        const val TIMEOUT_SECONDS = 30L
    }
}

typealias NrsAppModule = NetworkModule
