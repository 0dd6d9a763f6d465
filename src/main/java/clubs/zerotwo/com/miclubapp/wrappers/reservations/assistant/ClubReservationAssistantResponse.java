/*
 * Holds the response array as ClubReservationAssistant items; Jackson leaves it null when the key
 * is missing.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.assistant;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubReservationAssistantResponse {
    public List<ClubReservationAssistant> response;
}
