/*
 * Holds the response array as ClubResHour items; other JSON keys are ignored.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResHourResponse {
    public List<ClubResHour> response;
}
