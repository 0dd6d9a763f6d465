/*
 * Wraps the students list of SchoolStudent; Jackson leaves it null if the key is absent.
 */
package clubs.zerotwo.com.miclubapp.wrappers.permissions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SchoolStudentResponse {
    public List<SchoolStudent> students;
}
