/*
 * Declares no fields, so ignoreUnknown lets Jackson map any object while discarding its contents.
 */
package clubs.zerotwo.com.miclubapp.wrappers.workingTools;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubScorePollResponse {
}
