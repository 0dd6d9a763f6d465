/*
 * Empty reply model; ignoreUnknown lets Jackson bind any JSON object here.
 */
package clubs.zerotwo.com.miclubapp.employees.wrappers.access;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubAccessConfiguration {
}
