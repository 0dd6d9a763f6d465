/*
 * Empty Jackson binding; ignoreUnknown makes it skip every JSON property.
 */
package clubs.zerotwo.com.miclubapp.wrappers.classifieds;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassifiedConfig {
}
