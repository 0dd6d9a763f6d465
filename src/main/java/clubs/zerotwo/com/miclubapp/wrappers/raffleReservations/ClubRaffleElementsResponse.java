/*
 * Wraps the elements array as ClubRaffleElement items; a missing elements key leaves the field
 * null.
 */
package clubs.zerotwo.com.miclubapp.wrappers.raffleReservations;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubRaffleElementsResponse {
    public List<ClubRaffleElement> elements;
}
