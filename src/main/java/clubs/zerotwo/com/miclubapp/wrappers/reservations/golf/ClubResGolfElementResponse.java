/*
 * Holds the response array as ClubGolResHourTeeElement items; other JSON keys are silently
 * ignored.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.golf;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResGolfElementResponse {
    public List<ClubGolResHourTeeElement> response;
}
