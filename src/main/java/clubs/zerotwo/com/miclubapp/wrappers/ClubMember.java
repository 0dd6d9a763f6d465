/*
 * Binds a member reply: Jackson fills the public fields from same-named JSON keys, skips unknown
 * keys, and reads mFamilyMembers as nested ClubMember objects.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMember {
    public String idMember;
    public String memberName;
    public String labelMemberType;
    public String number;
    public String photoUrl;
    public String barCodeUrl;
    public String activeSecurityQRCode;
    public String labelactiveSecurityQRCode;
    public List<String> labelscustom;
    public List<ClubMember> mFamilyMembers;
}
