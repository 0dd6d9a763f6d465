/*
 * Jackson skips every incoming property here, as none are declared.
 */
package clubs.zerotwo.com.miclubapp.wrappers.billing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubBillingDetailPay {
}
