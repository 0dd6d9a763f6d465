package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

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
import clubserver.ClubServer;

/** J38–J41: working aids & tools, lost & found, job vacancies & candidates, valet parking. */
public class WorkAidsLostFoundJobsTest extends ClientTestBase {

    /** Two items; FIRST has only its first item, so a non-null result is data.get(0). */
    static final String TWO = "[{}, {}]", FIRST = "[{}, null]";

    static void two(Class<?> type, List<?> items) {
        assertEquals(2, items.size());
        for (Object item : items) assertEquals(type, item.getClass());
    }

    /** The last request for the action carries these key, value pairs. */
    void sentWith(String action, String... pairs) {
        ClubServer.Request request = sent(action);
        for (int i = 0; i < pairs.length; i += 2) assertEquals(pairs[i], pairs[i + 1], request.get(pairs[i]));
    }

    // J38
    @Test
    public void workingAidsConfigListsRejectTypesAndWorkingTools() throws Exception {
        employee();
        ok("getconfigauxilio", FIRST);
        for (String action : new String[] {"getauxilios", "getauxiliosjefe", "getmisauxilios", "gettiporechazo", "getdotacion"}) ok(action, TWO);

        assertNotNull(client.getConfigWorkingAid("getconfigauxilio", "3"));
        two(WorkingAid.class, client.getWorkingAids("getauxilios", "3"));
        two(WorkingAidAppovalRequest.class, client.getWorkingAidRequest("getauxiliosjefe", "3"));
        two(WorkingAidsMyRequest.class, client.getMyWorkingAidsRequest("getmisauxilios", "3"));
        for (String action : new String[] {"getconfigauxilio", "getauxilios", "getauxiliosjefe", "getmisauxilios"}) {
            sentWith(action, "idModule", "3", "IDEmpleado", "1001", "TipoApp", "Empleado");
        }
        two(WorkingAidRejectType.class, client.getWorkingAidRejectTypes("gettiporechazo", "44", "3"));
        sentWith("gettiporechazo", "idRequest", "44", "idClubDirectory", "3", "IDClub", "17", "IDEmpleado", "1001");
        two(ClubWorkingToolResponse.class, client.getWorkingTools(activity(), "77"));
        sentWith("getdotacion", "IDEmpleado", "77");
    }

    // J39
    @Test
    public void lostAndFoundConfigCategoriesObjectsAndMyRequests() throws Exception {
        ok("getconfiguracionobjetosperdidos", FIRST);
        ok("getcategoriaobjetosperdidos", TWO);
        ok("getobjetosperdidos", TWO);
        ok("getmissolictudesobjetosperdidos", TWO);
        Activity activity = activity();

        assertNotNull(client.getMissingObjConfiguration(activity, "mk"));
        sentWith("getconfiguracionobjetosperdidos", "IDSocio", "mk");
        two(MissingObjCategory.class, client.getCategoriesMissingObj(activity, "mk"));
        sentWith("getcategoriaobjetosperdidos", "IDSocio", "mk");
        two(MissingObj.class, client.getMissingObj(activity, "mk", "5", "fecha", "1001"));
        sentWith("getobjetosperdidos", "idCategory", "5", "mobileKey", "mk", "order", "fecha", "IDSocio", "1001", "IDClub", "17");
        two(MissingObj.class, client.getMemberMissingRequests(activity, "mk"));
        sentWith("getmissolictudesobjetosperdidos", "IDSocio", "mk");
    }

    // J40
    @Test
    public void jobVacanciesConfigAndListAndCandidates() throws Exception {
        ok("getconfiguracionempleos", FIRST);
        ok("getempleos", TWO);
        ok("getconfiguracionpostulados", FIRST);
        ok("getpostulados", TWO);

        assertNotNull(client.getJobObjConfiguration("getconfiguracionempleos", "77"));
        sentWith("getconfiguracionempleos", "IDSocio", "77");
        two(JobVacancy.class, client.getJobsUser("getempleos", "77"));
        sentWith("getempleos", "IDSocio", "77");
        assertNotNull(client.getCandidatesConfig());
        sentWith("getconfiguracionpostulados", "IDSocio", "1001");
        two(ClubCandidate.class, client.getCandidates("9"));
        sentWith("getpostulados", "IDSocio", "9");
    }

    // J41
    @Test
    public void valetParkingRequestsConfigAndMemberVehicles() throws Exception {
        ok("getsolicitudentrega", TWO);
        ok("getconfiguracionvalet", FIRST);
        ok("getvehiculoregistradosocio", TWO);

        two(ClubReqVehicle.class, client.getVehicles(activity(), "R1"));
        sentWith("getsolicitudentrega", "IDSocio", "1001", "registerId", "R1");
        assertNotNull(client.getParkingConfig());
        sentWith("getconfiguracionvalet", "IDSocio", "1001");
        two(ClubMemberVehicle.class, client.getVehiclesMember(activity(), "77"));
        sentWith("getvehiculoregistradosocio", "IDSocio", "77");
    }
}
