/*
 * Holds hours as a list of ClubResDateHours; unknown JSON properties are skipped.
 */
package clubs.zerotwo.com.miclubapp.wrappers.reservations.dateshours;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubResDateHour {
    public List<ClubResDateHours> hours;
}
