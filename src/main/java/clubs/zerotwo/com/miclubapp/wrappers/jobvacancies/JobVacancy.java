/*
 * No fields; unknown JSON keys are ignored, so binding does not fail on them.
 */
package clubs.zerotwo.com.miclubapp.wrappers.jobvacancies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class JobVacancy {
}
