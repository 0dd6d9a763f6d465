/*
 * Jackson binds the card service's member reply here, and toClubMember copies it field by field
 * into the ClubMember that the session stores, family members included.
 */
package clubs.zerotwo.com.miclubapp.modelviewkt.user.dataApi

import clubs.zerotwo.com.miclubapp.wrappers.ClubMember
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The member as the card service sends it, with the family members in their order. */
@JsonIgnoreProperties(ignoreUnknown = true)
class KTClubMember(
    var idMember: String? = null,
    var memberName: String? = null,
    var labelMemberType: String? = null,
    var number: String? = null,
    var photoUrl: String? = null,
    var barCodeUrl: String? = null,
    var activeSecurityQRCode: String? = null,
    var labelactiveSecurityQRCode: String? = null,
    var labelscustom: List<String>? = null,
    var familyMembers: List<KTClubMember>? = null
) {
    /**
     * Each family entry goes through this same method, so nesting of any depth carries over.
     */
    fun toClubMember(): ClubMember {
        val member = ClubMember()
        member.idMember = idMember
        member.memberName = memberName
        member.labelMemberType = labelMemberType
        member.number = number
        member.photoUrl = photoUrl
        member.barCodeUrl = barCodeUrl
        member.activeSecurityQRCode = activeSecurityQRCode
        member.labelactiveSecurityQRCode = labelactiveSecurityQRCode
        member.labelscustom = labelscustom
        // A null family list stays null rather than becoming empty; a present list maps in the
        // same order.
        member.mFamilyMembers = familyMembers?.map { it.toClubMember() }
        return member
    }
}
