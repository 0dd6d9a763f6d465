package clubs.zerotwo.com.miclubapp.modelviewkt.dataApi

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The reply envelope of the Kotlin screens' requests; a failed call gives success false. */
@JsonIgnoreProperties(ignoreUnknown = true)
class KTServerResponse<T>(
    var success: Boolean = false,
    var message: String? = null,
    var response: T? = null
)
