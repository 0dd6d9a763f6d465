package clubs.zerotwo.com.miclubapp.modelviewkt.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import clubs.zerotwo.com.miclubapp.modelviewkt.dataApi.KTServerResponse
import clubs.zerotwo.com.miclubapp.modelviewkt.user.dataApi.CardMemberV5Configuration
import clubs.zerotwo.com.miclubapp.modelviewkt.user.dataApi.KTClubMember
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The club web service as the Kotlin screens call it: form POSTs, JSON replies. */
interface MiClubService {

    @FormUrlEncoded
    @POST
    fun getInfoMember(@Url url: String, @FieldMap params: Map<String, String>): Call<KTServerResponse<KTClubMember>>

    @FormUrlEncoded
    @POST
    fun getConfigurationCardMemberV5(@Url url: String, @FieldMap params: Map<String, String>): Call<KTServerResponse<CardMemberV5Configuration>>

    companion object {
        const val DEFAULT_URL = "https://api.clubservice.example/club.php"

        /** The server's address: the setting club.service.url, or the club's own. */
        fun serviceUrl(): String = System.getProperty("club.service.url", DEFAULT_URL)

        /** Requests go out one at a time, in the order asked; replies reach the main thread. */
        fun create(context: Context): MiClubService {
            val mainHandler = Handler(Looper.getMainLooper())
            val client = OkHttpClient.Builder()
                .dispatcher(Dispatcher().apply { maxRequestsPerHost = 1 })
                .build()
            return Retrofit.Builder()
                .baseUrl(serviceUrl().substringBeforeLast('/') + "/")
                .client(client)
                .callbackExecutor { mainHandler.post(it) }
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(MiClubService::class.java)
        }
    }
}
