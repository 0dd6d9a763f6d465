/*
 * Fieldless Jackson target: any JSON object binds to an empty instance.
 */
package clubs.zerotwo.com.miclubapp.wrappers.access;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubAccessGuest {
}
