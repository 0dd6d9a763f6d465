/*
 * Jackson maps any object onto this empty class, keeping nothing.
 */
package clubs.zerotwo.com.miclubapp.employees.wrappers.access2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubAccess2Configuration {
}
