package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

import java.util.List;
import java.util.Locale;

import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeCategory;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeGroup;
import clubs.zerotwo.com.miclubapp.wrappers.acknowledgesc.ClubAcknowledgeHistory;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagHistory;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagPlace;
import clubs.zerotwo.com.miclubapp.wrappers.bags.BagUser;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolMyRequest;
import clubs.zerotwo.com.miclubapp.wrappers.carpool.CarpoolResponse;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqCategory;
import clubs.zerotwo.com.miclubapp.wrappers.faqs.ClubFaqQuestion;
import clubs.zerotwo.com.miclubapp.wrappers.movility.ClubMovility;
import clubs.zerotwo.com.miclubapp.wrappers.movility.MovilityHistory;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayBillingRes;
import clubs.zerotwo.com.miclubapp.wrappers.routes.ClubRoute;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityCar;
import clubs.zerotwo.com.miclubapp.wrappers.securitymovility.ClubSecurityHistory;
import clubserver.ClubServer;

/** J45–J50: routes & carpool, mobility & road safety, acknowledgements, FAQ, bags, billing. */
public class MobilityAndMembersTest extends ClientTestBase {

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

    // J45
    @Test
    public void routesPeopleOnRouteAndCarpool() throws Exception {
        ok("getrutas", TWO);
        ok("getpersonasruta", TWO);
        ok("getconfiguracioncarpool", "{}");
        ok("getviajescarpooldisponibles", TWO);
        ok("getmisviajespublicadoscarpool", TWO);
        ok("getmisviajessolicitadoscarpool", TWO);

        two(ClubRoute.class, client.getRoutes(activity(), "R1", "norte"));
        sentWith("getrutas", "IDSocio", "R1", "tag", "norte");
        two(ClubRoute.class, client.getPersonsRoute(activity(), "R1", "norte"));
        sentWith("getpersonasruta", "IDSocio", "R1", "tag", "norte");
        assertNotNull(client.getCarpoolConfig());
        sentWith("getconfiguracioncarpool", "IDSocio", "1001");
        two(CarpoolResponse.class, client.getCarpoolAvalaibles("Centro", "Club"));
        sentWith("getviajescarpooldisponibles", "origin", "Centro", "destination", "Club", "IDSocio", "1001", "IDClub", "17");
        two(CarpoolResponse.class, client.getCarpoolMyPublications());
        sentWith("getmisviajespublicadoscarpool", "IDSocio", "1001");
        two(CarpoolMyRequest.class, client.getCarpoolMyRequests());
        sentWith("getmisviajessolicitadoscarpool", "IDSocio", "1001");
    }

    // J46
    @Test
    public void mobilitySurveyHistoryAndRoadSafety() throws Exception {
        ok("getmovilidad", TWO);
        ok("getconfiguracionmovilidad", "{}");
        ok("getmovilidadhistorial", TWO);
        ok("getcarrosseguridadvial", TWO);
        ok("getconfiguracionseguridadvial", "{}");
        ok("getseguridadvial", "{}");
        ok("gethistorialseguridadvial", TWO);

        two(ClubMovility.class, client.getMovility("4"));
        assertNotNull(client.getConfigMovility("4"));
        for (String action : new String[] {"getmovilidad", "getconfiguracionmovilidad"}) sentWith(action, "idModule", "4", "IDSocio", "1001");
        two(MovilityHistory.class, client.getMovilityHistory("2024-03-01", "2024-03-31", "desc"));
        sentWith("getmovilidadhistorial", "beginDate", "2024-03-01", "endDate", "2024-03-31", "orderBy", "desc", "IDSocio", "1001");
        two(ClubSecurityCar.class, client.getSecurityCars());
        assertNotNull(client.getSecurityVialConfig());
        assertNotNull(client.getSecurityVialForms("3"));
        sentWith("getseguridadvial", "idClubDirectory", "3");
        two(ClubSecurityHistory.class, client.getSecurityHistory());
        for (String action : new String[] {"getcarrosseguridadvial", "getconfiguracionseguridadvial", "getseguridadvial", "gethistorialseguridadvial"}) {
            sentWith(action, "IDSocio", "1001");
        }
    }

    // J47
    @Test
    public void acknowledgementsConfigCategoriesGroupsAndHistory() throws Exception {
        ok("getconfiguracionreconocimiento", FIRST);
        ok("getcategoriareconocimiento", TWO);
        ok("getgruporeconocimiento", TWO);
        ok("getreconocimientoenviado", TWO);

        assertNotNull(client.getAcknowledge("R"));
        sentWith("getconfiguracionreconocimiento", "IDSocio", "R");
        two(ClubAcknowledgeCategory.class, client.getAcknowledgeCategories("v1", "2"));
        sentWith("getcategoriareconocimiento", "IDSocio", "v1", "type", "2");
        two(ClubAcknowledgeGroup.class, client.getAcknowledgeGroups("R"));
        sentWith("getgruporeconocimiento", "IDSocio", "1001", "tag", "R");
        two(ClubAcknowledgeHistory.class, client.getAcknowledgeHistory("2"));
        sentWith("getreconocimientoenviado", "IDSocio", "2");
    }

    // J48
    @Test
    public void faqConfigCategoriesAndQuestions() throws Exception {
        ok("getconfiguracionfaq", FIRST);
        ok("getcategoriasfaq", TWO);
        ok("getpreguntasfaq", TWO);

        assertNotNull(client.getConfigFaqs("77"));
        sentWith("getconfiguracionfaq", "IDSocio", "77");
        two(ClubFaqCategory.class, client.getCategoriesFaq("77"));
        sentWith("getcategoriasfaq", "IDSocio", "77");
        two(ClubFaqQuestion.class, client.getFaqQuestions("77", "S1", "F1"));
        sentWith("getpreguntasfaq", "idSection", "S1", "idMember", "77", "IDSocio", "F1");
    }

    // J49
    @Test
    public void bagsStoreConfigPlacesUserBagsAndHistory() throws Exception {
        ok("getconfiguraciontienda", FIRST);
        ok("getlugarestienda", TWO);
        ok("getbolsasusuario", TWO);
        ok("gethistorialbolsas", TWO);

        assertNotNull(client.getConfigBag("getconfiguraciontienda"));
        two(BagPlace.class, client.getPlacesBag("getlugarestienda"));
        for (String action : new String[] {"getconfiguraciontienda", "getlugarestienda"}) sentWith(action, "IDSocio", "1001");
        two(BagUser.class, client.getUserBags("M1", "C1", null));
        sentWith("getbolsasusuario", "memberIdServer", "M1", "IDSocio", "C1", "club", "");
        two(BagHistory.class, client.getBagHistory("gethistorialbolsas", "30"));
        sentWith("gethistorialbolsas", "date", "30", "IDSocio", "1001");
    }

    // J50
    @Test
    public void billingDetailBillsConfigPayAndItems() throws Exception {
        ok("getdetallefactura", FIRST);
        ok("getfacturasusuario", FIRST);
        ok("getconfiguracionfactura", "{}");
        reply("setpagofactura", "{\"status\": true, \"message\": \"pagada\", \"data\": {}}");
        ok("getdetallefacturadetallado", "{}");

        assertNotNull(client.getBillingDetail("getdetallefactura", "c", "2024", "C9", "t1"));
        sentWith("getdetallefactura", "col", "c", "ano", "2024", "IDSocio", "C9", "trainingType", "t1");
        assertNotNull(client.getUserBillings("2024-01-01", "u1", "s1", "cta1", "F-9", "2024-03-31"));
        sentWith("getfacturasusuario", "dateInit", "2024-01-01", "dateEnd", "2024-03-31", "IDSocio", "1001",
                "useId", "u1", "sucursal", "s1", "cta", "cta1", "serial", "F-9");
        assertNotNull(client.getConfigBilling("6"));
        sentWith("getconfiguracionfactura", "idModule", "6", "IDSocio", "1001");

        LinkedMultiValueMap<String, Object> pay = new LinkedMultiValueMap<>();
        pay.add("action", "setpagofactura");
        pay.add("serial", "F-9");
        ClubServerResponse<PayBillingRes> paid = client.sendBillingPay(pay);
        assertTrue(paid.status);
        assertEquals("pagada", paid.message);
        assertEquals(PayBillingRes.class, paid.data.getClass());
        assertEquals("POST", sent("setpagofactura").method);
        sentWith("setpagofactura", "serial", "F-9", "IDClub", "17", "AppVersion", "223", "Dispositivo", "Android",
                "TipoApp", "Socio", "LANG", Locale.getDefault().getLanguage(), "IDSocio", "1001");

        assertNotNull(client.getBillingDetailItems("F-9", "d1", "d2"));
        sentWith("getdetallefacturadetallado", "data1", "d1", "data2", "d2", "serial", "F-9", "IDSocio", "1001");
    }
}
