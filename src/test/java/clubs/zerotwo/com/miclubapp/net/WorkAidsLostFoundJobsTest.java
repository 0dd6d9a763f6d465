/*
 * Checks the client's working aid, working tool, lost and found, job vacancy, candidate and valet
 * parking calls against the stub server. Each test sets replies per action: FIRST for config calls
 * and TWO for lists. items checks that a list has two elements of the stated wrapper type. The
 * recorded request for each action is then checked with sent and has. Only the working aid test
 * uses an employee session, so the other tests expect member fields such as IDSocio.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;

import clubs.zerotwo.com.miclubapp.wrappers.candidates.ClubCandidate;
import clubs.zerotwo.com.miclubapp.wrappers.jobvacancies.JobVacancy;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObj;
import clubs.zerotwo.com.miclubapp.wrappers.missingobj.MissingObjCategory;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubMemberVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.valetParking.ClubReqVehicle;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubWorkingToolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAid;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidAppovalRequest;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidRejectType;
import clubs.zerotwo.com.miclubapp.wrappers.workingaid.WorkingAidsMyRequest;

/** J38–J41: working aids & tools, lost & found, job vacancies & candidates, valet parking. */
public class WorkAidsLostFoundJobsTest extends ClientTestBase {

    // J38
    @Test
    public void workingAidsConfigListsRejectTypesAndWorkingTools() throws Exception {
        // The employee session must come first, since the requests below are expected to carry
        // IDEmpleado and TipoApp Empleado.
        employee();
        ok("getconfigauxilio", FIRST);
        for (String action : new String[] {"getauxilios", "getauxiliosjefe", "getmisauxilios", "gettiporechazo", "getdotacion"}) ok(action, TWO);

        // The action name and module id "3" are passed in by the caller, not fixed in the client.
        assertNotNull(client.getConfigWorkingAid("getconfigauxilio", "3"));
        items(2, WorkingAid.class, client.getWorkingAids("getauxilios", "3"));
        items(2, WorkingAidAppovalRequest.class, client.getWorkingAidRequest("getauxiliosjefe", "3"));
        items(2, WorkingAidsMyRequest.class, client.getMyWorkingAidsRequest("getmisauxilios", "3"));
        // These four calls must all carry the same module id and employee fields.
        for (String action : new String[] {"getconfigauxilio", "getauxilios", "getauxiliosjefe", "getmisauxilios"}) {
            has(sent(action), "idModule", "3", "IDEmpleado", "1001", "TipoApp", "Empleado");
        }
        items(2, WorkingAidRejectType.class, client.getWorkingAidRejectTypes("gettiporechazo", "44", "3"));
        // Here "3" goes out as idClubDirectory, not idModule, and "44" as idRequest.
        has(sent("gettiporechazo"), "idRequest", "44", "idClubDirectory", "3", "IDClub", "17", "IDEmpleado", "1001");
        items(2, ClubWorkingToolResponse.class, client.getWorkingTools(activity(), "77"));
        // The given "77" replaces the session's employee id 1001.
        has(sent("getdotacion"), "IDEmpleado", "77");
    }

    // J39
    @Test
    public void lostAndFoundConfigCategoriesObjectsAndMyRequests() throws Exception {
        ok("getconfiguracionobjetosperdidos", FIRST);
        ok("getcategoriaobjetosperdidos", TWO);
        ok("getobjetosperdidos", TWO);
        ok("getmissolictudesobjetosperdidos", TWO);
        // One activity is shared by the four lost and found calls.
        Activity activity = activity();

        assertNotNull(client.getMissingObjConfiguration(activity, "mk"));
        // The second argument "mk" is expected under IDSocio.
        has(sent("getconfiguracionobjetosperdidos"), "IDSocio", "mk");
        items(2, MissingObjCategory.class, client.getCategoriesMissingObj(activity, "mk"));
        has(sent("getcategoriaobjetosperdidos"), "IDSocio", "mk");
        items(2, MissingObj.class, client.getMissingObj(activity, "mk", "5", "fecha", "1001"));
        // Arguments map in order: mk to mobileKey, 5 to idCategory, fecha to order and 1001 to
        // IDSocio; IDClub 17 is added by the client.
        has(sent("getobjetosperdidos"), "idCategory", "5", "mobileKey", "mk", "order", "fecha", "IDSocio", "1001", "IDClub", "17");
        items(2, MissingObj.class, client.getMemberMissingRequests(activity, "mk"));
        has(sent("getmissolictudesobjetosperdidos"), "IDSocio", "mk");
    }

    // J40
    @Test
    public void jobVacanciesConfigAndListAndCandidates() throws Exception {
        ok("getconfiguracionempleos", FIRST);
        ok("getempleos", TWO);
        ok("getconfiguracionpostulados", FIRST);
        ok("getpostulados", TWO);

        assertNotNull(client.getJobObjConfiguration("getconfiguracionempleos", "77"));
        // The action name and member "77" are both passed in, and 77 reaches the server as
        // IDSocio.
        has(sent("getconfiguracionempleos"), "IDSocio", "77");
        items(2, JobVacancy.class, client.getJobsUser("getempleos", "77"));
        has(sent("getempleos"), "IDSocio", "77");
        assertNotNull(client.getCandidatesConfig());
        // getCandidatesConfig takes no argument, so IDSocio falls back to the client's own 1001.
        has(sent("getconfiguracionpostulados"), "IDSocio", "1001");
        items(2, ClubCandidate.class, client.getCandidates("9"));
        // The list call sends the given "9" instead.
        has(sent("getpostulados"), "IDSocio", "9");
    }

    // J41
    @Test
    public void valetParkingRequestsConfigAndMemberVehicles() throws Exception {
        ok("getsolicitudentrega", TWO);
        ok("getconfiguracionvalet", FIRST);
        ok("getvehiculoregistradosocio", TWO);

        items(2, ClubReqVehicle.class, client.getVehicles(activity(), "R1"));
        // registerId comes from the argument, and IDSocio comes from the client.
        has(sent("getsolicitudentrega"), "IDSocio", "1001", "registerId", "R1");
        assertNotNull(client.getParkingConfig());
        has(sent("getconfiguracionvalet"), "IDSocio", "1001");
        items(2, ClubMemberVehicle.class, client.getVehiclesMember(activity(), "77"));
        // The given "77" replaces the client's own member id.
        has(sent("getvehiculoregistradosocio"), "IDSocio", "77");
    }
}
