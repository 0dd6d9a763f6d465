/*
 * Jackson target without fields; every JSON property is discarded during binding.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pqrs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubPQRSCategory {
}
