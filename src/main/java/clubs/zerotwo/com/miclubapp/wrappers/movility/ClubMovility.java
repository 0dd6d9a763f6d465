/*
 * Declares no fields, so Jackson maps any JSON object to an empty instance.
 */
package clubs.zerotwo.com.miclubapp.wrappers.movility;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubMovility {
}
