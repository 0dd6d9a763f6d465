/*
 * Builds each card request from the stored session, sends it through MiClubService and hands every
 * outcome to the caller's ResultCallBack. A successful member fetch is written to the session
 * before the callback runs. The card-configuration request reads its member id from that stored
 * member, so without an earlier fetch it sends an empty id.
 */
package clubs.zerotwo.com.miclubapp.modelviewkt.user.repositories

import android.content.Context
import clubs.zerotwo.com.miclubapp.ClubApplication
import clubs.zerotwo.com.miclubapp.ClubContext
import clubs.zerotwo.com.miclubapp.modelviewkt.dataApi.KTServerResponse
import clubs.zerotwo.com.miclubapp.modelviewkt.net.MiClubService
import clubs.zerotwo.com.miclubapp.modelviewkt.user.dataApi.CardMemberV5Configuration
import clubs.zerotwo.com.miclubapp.modelviewkt.user.dataApi.KTClubMember
import clubs.zerotwo.com.miclubapp.modelviewkt.wompi.dataApi.ResultCallBack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The member's data from the club web service, for the Kotlin screens. */
class UserRepository(private val service: MiClubService, private val context: Context) {

    /**
     * Looked up on each access, so it follows the application's session object; the application
     * must be ClubApplication.
     */
    private val clubContext: ClubContext
        get() = (context.applicationContext as ClubApplication).context

    /** The form that every request carries, for the given member. */
    private fun params(action: String, idMember: String?): Map<String, String> = mapOf(
        "action" to action,
        "IDClub" to clubContext.currentIdClub.orEmpty(),
        clubContext.keyParamWSUserId to idMember.orEmpty(),
        "AppVersion" to "223",
        "Dispositivo" to "Android",
        "TipoApp" to clubContext.userType.orEmpty(),
        "LANG" to clubContext.currentLocaleLanguage
    )

    /** Fetches the member with the family members and stores it in the session. */
    fun getInfoMember(idMember: String, callback: ResultCallBack<KTServerResponse<KTClubMember>>) {
        enqueue(service.getInfoMember(MiClubService.serviceUrl(), params("getinfosociov5", idMember))) { result ->
            val member = result.response
            // Only a successful reply with a member body is stored; otherwise the previously
            // stored member stays.
            if (result.success && member != null) {
                clubContext.writeMemberInfo(member.toClubMember())
            }
            // apply updates the in-memory preferences at once, so code in the callback already
            // reads the new member.
            callback.onResult(result)
        }
    }

    /** Fetches the member card's configuration. */
    fun getConfigurationCardMemberV5(callback: ResultCallBack<KTServerResponse<CardMemberV5Configuration>>) {
        val idMember = clubContext.getMemberInfo(null)?.idMember
        enqueue(service.getConfigurationCardMemberV5(MiClubService.serviceUrl(), params("getconfiguracioncarnetv5", idMember))) {
            callback.onResult(it)
        }
    }

    private fun <T> enqueue(call: Call<KTServerResponse<T>>, onResult: (KTServerResponse<T>) -> Unit) {
        call.enqueue(object : Callback<KTServerResponse<T>> {
            override fun onResponse(call: Call<KTServerResponse<T>>, response: Response<KTServerResponse<T>>) {
                // A missing body, as with a non-2xx status, becomes success false carrying the
                // HTTP status message.
                onResult(response.body() ?: KTServerResponse(false, response.message()))
            }

            override fun onFailure(call: Call<KTServerResponse<T>>, t: Throwable) {
                // Network and parse failures land here too, so callers get a failed result instead
                // of an exception.
                onResult(KTServerResponse(false, t.toString()))
            }
        })
    }
}
