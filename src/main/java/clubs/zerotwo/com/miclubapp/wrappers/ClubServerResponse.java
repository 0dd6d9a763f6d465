/*
 * Jackson fills data as type T only when the caller passes the full generic type.
 */
package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** The web service's reply envelope. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubServerResponse<T> {
    public boolean status;
    public String message;
    public T data;
}
