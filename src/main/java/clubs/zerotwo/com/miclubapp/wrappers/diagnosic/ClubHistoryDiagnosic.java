package clubs.zerotwo.com.miclubapp.wrappers.diagnosic;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedHashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ClubHistoryDiagnosic {
    /** Kept whole, as the server sends it, so that the session stores it. */
    private final Map<String, Object> values = new LinkedHashMap<>();

    @JsonAnySetter
    public void set(String key, Object value) {
        values.put(key, value);
    }

    @JsonAnyGetter
    public Map<String, Object> values() {
        return values;
    }
}
