package clubs.zerotwo.com.miclubapp.modelviewkt.user.dataApi

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The member card's look: the header gradient and the header logo. */
@JsonIgnoreProperties(ignoreUnknown = true)
class CardMemberV5Configuration(
    var initialDegradeColor: String? = null,
    var finalDegradeColor: String? = null,
    var headerLogoClub: String? = null
)
