/*
 * Empty Jackson binding; ignoreUnknown makes it skip every JSON property.
 */
package clubs.zerotwo.com.miclubapp.wrappers.candidates;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubCandidate {
}
