/*
 * Covers the client's calls for routes and carpool, mobility surveys and road safety,
 * acknowledgements, FAQs, store bags and billing, each against a canned reply per action. Tests
 * check the decoded results and the request parameters. They pay most attention to whether an
 * argument replaces the signed-in member id under IDSocio or the signed-in 1001 is used instead.
 * The billing test builds a raw pay form by hand to see which shared fields the client adds before
 * posting it.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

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

/** J45–J50: routes & carpool, mobility & road safety, acknowledgements, FAQ, bags, billing. */
public class MobilityAndMembersTest extends ClientTestBase {

    // J45
    @Test
    public void routesPeopleOnRouteAndCarpool() throws Exception {
        ok("getrutas", TWO);
        ok("getpersonasruta", TWO);
        ok("getconfiguracioncarpool", "{}");
        ok("getviajescarpooldisponibles", TWO);
        ok("getmisviajespublicadoscarpool", TWO);
        ok("getmisviajessolicitadoscarpool", TWO);

        // The second argument R1 is sent as IDSocio in place of the signed-in member, with the tag
        // beside it.
        items(2, ClubRoute.class, client.getRoutes(activity(), "R1", "norte"));
        has(sent("getrutas"), "IDSocio", "R1", "tag", "norte");
        items(2, ClubRoute.class, client.getPersonsRoute(activity(), "R1", "norte"));
        has(sent("getpersonasruta"), "IDSocio", "R1", "tag", "norte");
        assertNotNull(client.getCarpoolConfig());
        has(sent("getconfiguracioncarpool"), "IDSocio", "1001");
        // Carpool availability carries both the member and the club ids, IDSocio 1001 and IDClub
        // 17, beside origin and destination.
        items(2, CarpoolResponse.class, client.getCarpoolAvalaibles("Centro", "Club"));
        has(sent("getviajescarpooldisponibles"), "origin", "Centro", "destination", "Club", "IDSocio", "1001", "IDClub", "17");
        items(2, CarpoolResponse.class, client.getCarpoolMyPublications());
        has(sent("getmisviajespublicadoscarpool"), "IDSocio", "1001");
        items(2, CarpoolMyRequest.class, client.getCarpoolMyRequests());
        has(sent("getmisviajessolicitadoscarpool"), "IDSocio", "1001");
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

        items(2, ClubMovility.class, client.getMovility("4"));
        assertNotNull(client.getConfigMovility("4"));
        // Both mobility calls take module id 4 and are checked with the same parameters in one
        // loop.
        for (String action : new String[] {"getmovilidad", "getconfiguracionmovilidad"}) has(sent(action), "idModule", "4", "IDSocio", "1001");
        items(2, MovilityHistory.class, client.getMovilityHistory("2024-03-01", "2024-03-31", "desc"));
        has(sent("getmovilidadhistorial"), "beginDate", "2024-03-01", "endDate", "2024-03-31", "orderBy", "desc", "IDSocio", "1001");
        items(2, ClubSecurityCar.class, client.getSecurityCars());
        assertNotNull(client.getSecurityVialConfig());
        // The road-safety form call sends its argument as idClubDirectory; the loop below checks
        // its IDSocio too.
        assertNotNull(client.getSecurityVialForms("3"));
        has(sent("getseguridadvial"), "idClubDirectory", "3");
        items(2, ClubSecurityHistory.class, client.getSecurityHistory());
        // Calls that take no member argument send the signed-in IDSocio 1001, and the loop checks
        // that for all four road-safety actions.
        for (String action : new String[] {"getcarrosseguridadvial", "getconfiguracionseguridadvial", "getseguridadvial", "gethistorialseguridadvial"}) {
            has(sent(action), "IDSocio", "1001");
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
        has(sent("getconfiguracionreconocimiento"), "IDSocio", "R");
        // Here the first argument replaces IDSocio and the second becomes type.
        items(2, ClubAcknowledgeCategory.class, client.getAcknowledgeCategories("v1", "2"));
        has(sent("getcategoriareconocimiento"), "IDSocio", "v1", "type", "2");
        items(2, ClubAcknowledgeGroup.class, client.getAcknowledgeGroups("R"));
        // Groups differ from the config call: the argument is sent as tag, and IDSocio stays the
        // signed-in 1001.
        has(sent("getgruporeconocimiento"), "IDSocio", "1001", "tag", "R");
        items(2, ClubAcknowledgeHistory.class, client.getAcknowledgeHistory("2"));
        has(sent("getreconocimientoenviado"), "IDSocio", "2");
    }

    // J48
    @Test
    public void faqConfigCategoriesAndQuestions() throws Exception {
        ok("getconfiguracionfaq", FIRST);
        ok("getcategoriasfaq", TWO);
        ok("getpreguntasfaq", TWO);

        assertNotNull(client.getConfigFaqs("77"));
        has(sent("getconfiguracionfaq"), "IDSocio", "77");
        items(2, ClubFaqCategory.class, client.getCategoriesFaq("77"));
        has(sent("getcategoriasfaq"), "IDSocio", "77");
        items(2, ClubFaqQuestion.class, client.getFaqQuestions("77", "S1", "F1"));
        // Arguments map to idMember, idSection and IDSocio, so the third argument F1, not the
        // signed-in id, is sent as IDSocio.
        has(sent("getpreguntasfaq"), "idSection", "S1", "idMember", "77", "IDSocio", "F1");
    }

    // J49
    @Test
    public void bagsStoreConfigPlacesUserBagsAndHistory() throws Exception {
        ok("getconfiguraciontienda", FIRST);
        ok("getlugarestienda", TWO);
        ok("getbolsasusuario", TWO);
        ok("gethistorialbolsas", TWO);

        assertNotNull(client.getConfigBag("getconfiguraciontienda"));
        items(2, BagPlace.class, client.getPlacesBag("getlugarestienda"));
        for (String action : new String[] {"getconfiguraciontienda", "getlugarestienda"}) has(sent(action), "IDSocio", "1001");
        // A null club is sent as an empty string, and the second argument C1 takes the IDSocio
        // slot.
        items(2, BagUser.class, client.getUserBags("M1", "C1", null));
        has(sent("getbolsasusuario"), "memberIdServer", "M1", "IDSocio", "C1", "club", "");
        // The action name comes first, and 30 is sent as date.
        items(2, BagHistory.class, client.getBagHistory("gethistorialbolsas", "30"));
        has(sent("gethistorialbolsas"), "date", "30", "IDSocio", "1001");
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
        has(sent("getdetallefactura"), "col", "c", "ano", "2024", "IDSocio", "C9", "trainingType", "t1");
        // Arguments run dateInit, useId, sucursal, cta, serial, dateEnd, so the end date is the
        // last argument but is paired with dateInit on the request.
        assertNotNull(client.getUserBillings("2024-01-01", "u1", "s1", "cta1", "F-9", "2024-03-31"));
        has(sent("getfacturasusuario"), "dateInit", "2024-01-01", "dateEnd", "2024-03-31", "IDSocio", "1001", "useId", "u1", "sucursal", "s1", "cta", "cta1", "serial", "F-9");
        assertNotNull(client.getConfigBilling("6"));
        has(sent("getconfiguracionfactura"), "idModule", "6", "IDSocio", "1001");

        // The pay form holds only the action and the serial; the request check below shows which
        // shared fields the client adds before sending.
        LinkedMultiValueMap<String, Object> pay = new LinkedMultiValueMap<>();
        pay.add("action", "setpagofactura");
        pay.add("serial", "F-9");
        ClubServerResponse<PayBillingRes> paid = client.sendBillingPay(pay);
        assertTrue(paid.status);
        assertEquals("pagada", paid.message);
        // Even the empty data object must decode into PayBillingRes and not into a generic map.
        assertEquals(PayBillingRes.class, paid.data.getClass());
        assertEquals("POST", sent("setpagofactura").method);
        // LANG follows the default Locale's language code, so the expected value is read at
        // runtime rather than fixed.
        has(sent("setpagofactura"), "serial", "F-9", "IDClub", "17", "AppVersion", "223", "Dispositivo", "Android", "TipoApp", "Socio", "LANG", Locale.getDefault().getLanguage(), "IDSocio", "1001");

        // The detail-items call sends its values as serial, data1 and data2, with the signed-in
        // IDSocio.
        assertNotNull(client.getBillingDetailItems("F-9", "d1", "d2"));
        has(sent("getdetallefacturadetallado"), "data1", "d1", "data2", "d2", "serial", "F-9", "IDSocio", "1001");
    }
}
