package clubs.zerotwo.com.miclubapp.wrappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/** A reply object that the session stores: kept whole, as the server sends it. */
public class ClubStoredObject {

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
