/*
 * Empty Jackson type; ignoreUnknown makes every JSON property ignored on reading.
 */
package clubs.zerotwo.com.miclubapp.wrappers.webview;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubWebView {
}
