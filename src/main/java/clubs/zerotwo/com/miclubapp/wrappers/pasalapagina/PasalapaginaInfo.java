/*
 * Empty Jackson model; ignoreUnknown makes every incoming JSON property be skipped silently.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pasalapagina;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PasalapaginaInfo {
}
