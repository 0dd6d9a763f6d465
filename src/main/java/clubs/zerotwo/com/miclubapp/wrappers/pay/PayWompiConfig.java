/*
 * Binds extraParams to a list of PayWompiExtraParams; an absent key leaves it null.
 */
package clubs.zerotwo.com.miclubapp.wrappers.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayWompiConfig {
    public List<PayWompiExtraParams> extraParams;
}
