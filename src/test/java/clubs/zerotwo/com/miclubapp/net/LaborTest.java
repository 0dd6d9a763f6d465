/*
 * Checks the employee labor calls: schedule, labor check-in, extra hours, labor config, end-date
 * calculation, permission requests, approvals, filters and reject types. Each test signs in as an
 * employee first, so requests carry IDEmpleado, and every list reply is a two-element array to
 * match the counts.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/** J36–J37: employee agenda, labor check-in, labor permissions and vacations, signed in as an employee. */
public class LaborTest extends ClientTestBase {

    // J36
    @Test
    public void agendaCheckInConfigMyCheckInAndExtraHours() throws Exception {
        employee();
        ok("getagenda", "[{}, {}]");
        ok("getmishorasextras", "[{}, {}]");
        ok("getconfiguracioncheckinglaboral", "{}");
        ok("getmicheckinglaboral", "{}");

        // The schedule count comes straight from the two objects in the getagenda reply.
        assertEquals(2, client.getSchedule(activity(), "d1", "d2").size());
        assertNotNull(client.getCheckingLaborConfig());
        has(sent("getconfiguracioncheckinglaboral"), "IDEmpleado", "1001", "TipoApp", "Empleado");
        assertNotNull(client.getCheckingLaborUser());
        has(sent("getmicheckinglaboral"), "IDEmpleado", "1001");
        // An explicit id overrides the signed-in one, so G1 is sent as IDEmpleado.
        assertEquals(2, client.getCheckingLaborExtraHours("G1").size());
        has(sent("getmishorasextras"), "IDEmpleado", "G1");
    }

    // J37
    @Test
    public void laborConfigEndDateMyPermissionsApprovalsFiltersAndRejectTypes() throws Exception {
        employee();
        for (String a : new String[]{"getconfiguracionlaboral", "getmissolicitudeslaborales", "getsolicitudeslaboralesporaprobar",
                "getfiltrosolicitudeslaboralesporaprobar", "gettiposrechazolaboral"}) ok(a, "[{}, {}]");
        ok("getlaboralcalculafechafin", "{}");

        assertNotNull(client.getConfigLabor("V"));
        has(sent("getconfiguracionlaboral"), "IDEmpleado", "V");
        // The end-date call sends its values as IDEmpleado, starDate, endDate, hdTimeOut and
        // qjTimeOut, in argument order.
        assertNotNull(client.getLaborEndDate("V", "d1", "d2", "h", "q"));
        has(sent("getlaboralcalculafechafin"), "IDEmpleado", "V", "starDate", "d1", "endDate", "d2", "hdTimeOut", "h", "qjTimeOut", "q");
        assertNotNull(client.getLaborMyPermissions("V"));
        has(sent("getmissolicitudeslaborales"), "IDEmpleado", "V");
        assertEquals(2, client.getVacationsRequest("D1").size());
        // Approvals use the signed-in employee 1001 and pass the argument as idClubDirectory
        // instead.
        has(sent("getsolicitudeslaboralesporaprobar"), "IDEmpleado", "1001", "idClubDirectory", "D1");
        assertEquals(2, client.getVacationsFilters().size());
        // The action name is passed in, and the second argument is sent as param.
        assertEquals(2, client.getLaborRejectTypes("gettiposrechazolaboral", "P").size());
        has(sent("gettiposrechazolaboral"), "param", "P", "IDEmpleado", "1001");
    }
}
