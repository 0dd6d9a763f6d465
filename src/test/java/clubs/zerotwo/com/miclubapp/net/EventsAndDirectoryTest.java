package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.util.LinkedMultiValueMap;

import java.util.List;

import clubserver.ClubServer;

/** J05–J08: restaurants and events, galleries, directory, documents; and the checks the client tests share. */
public class EventsAndDirectoryTest extends ClientTestBase {

    static final String TWO = "[{}, {}]";

    /** Checks that the list holds n items of the named wrapper class. */
    static void items(int n, List<?> list, String type) {
        assertEquals(n, list.size());
        is(type, list.get(0));
    }

    static void is(String type, Object value) {
        assertEquals(type, value.getClass().getSimpleName());
    }

    /** Checks the request's keys against their values, given in pairs. */
    static void has(ClubServer.Request request, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) assertEquals(pairs[i], pairs[i + 1], request.get(pairs[i]));
    }

    /** Checks a POST that carries the general params of a member's session. */
    static void posted(ClubServer.Request request) {
        assertEquals("POST", request.method);
        has(request, "IDClub", "17", "AppVersion", "223", "Dispositivo", "Android", "TipoApp", "Socio", "LANG", "en");
    }

    /** A form with its action, as the screens build it. */
    static LinkedMultiValueMap<String, Object> form(String action) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", action);
        return form;
    }

    // J05
    @Test
    public void restaurantsAndEventsListAndPay() throws Exception {
        ok("getrestaurantes", TWO);
        ok("getconfiguracioneventos", "{}");
        ok("geteventos", "[{}, {}, {}]");
        ok("getmiseventos", TWO);
        ok("pagoevento", "{}");
        reply("validapagoevento", "{\"status\": false, \"message\": \"rechazado\"}");
        ok("getparametrospagoevento", "{}");

        items(2, client.getRestaurants("getrestaurantes", "1001", "m3"), "ClubRestaurant");
        has(sent("getrestaurantes"), "idModule", "m3", "IDSocio", "1001", "TipoApp", "Socio");
        is("EventConfig", client.getEventConfig("getconfiguracioneventos", "1001", "m3"));
        items(3, client.getEvents("geteventos", "1001", "SECTION_USER_ID", "2024-05-01", null, "m3"), "ClubEvents");
        has(sent("geteventos"), "sSectionId", "", "sTypeFilter", "", "eventDateValue", "2024-05-01", "moduleKey", "m3", "IDSocio", "1001");
        items(2, client.getUserEvents("getmiseventos", "rel", "m3"), "ClubMyEvent");
        has(sent("getmiseventos"), "pRelUser", "rel", "pModuleId", "m3");

        var pay = client.sendPostPayEventAction(app, form("pagoevento"));
        assertTrue(pay.status);
        is("PayResponse", pay.data);
        posted(sent("pagoevento"));
        var check = client.validatePayEvent("c", "1001", "e9", "o1", "p", "pw");
        assertFalse(check.status);
        assertEquals("rechazado", check.message);
        has(sent("validapagoevento"), "eventId", "e9", "memberId", "1001", "orderId", "o1", "category", "c");
        is("PayEventLaterReservation", client.getDataPayEvent("e9", "g2", "T").data);
        has(sent("getparametrospagoevento"), "idEvent", "e9", "idGaranteedOrWaiting", "g2", "typeReservation", "T", "IDSocio", "1001");
    }

    // J06
    @Test
    public void galleriesForMembersAndEmployees() throws Exception {
        ok("getgalerias", TWO);
        ok("getconfgaleria", TWO);
        ok("getconfgaleriaempleado", TWO);
        ok("getdetallefoto", "{}");

        items(2, client.getGalleries("1001", "E5", "m1", "SECTION_USER_ID"), "ClubGallery");
        has(sent("getgalerias"), "userID", "1001", "sSectionId", "");
        is("GalleryConfig", client.getConfigGallery("getconfgaleria", "getconfgaleriaempleado"));
        has(sent("getconfgaleria"), "IDSocio", "1001");
        is("ClubGalleryPhoto", client.getInfoPhotoDetail("a1", "p2"));
        has(sent("getdetallefoto"), "idAlbum", "a1", "idPhoto", "p2", "IDSocio", "1001");

        employee();
        items(2, client.getGalleries("1001", "E5", "m1", "7"), "ClubGallery");
        has(sent("getgalerias"), "userID", "E5", "sSectionId", "7", "TipoApp", "Empleado");
        is("GalleryConfig", client.getConfigGallery("getconfgaleria", "getconfgaleriaempleado"));
        has(sent("getconfgaleriaempleado"), "IDEmpleado", "1001");
    }

    // J07
    @Test
    public void directoryContactsCommentsAndConfig() throws Exception {
        ok("getdirectorio", TWO);
        ok("getcomentarioscontacto", TWO);
        ok("getconfdirectorio", TWO);

        items(2, client.getContacts("getdirectorio", "E5", "sub", "acc", "m1"), "ClubContact");
        has(sent("getdirectorio"), "idEmployee", "E5", "idSubSection", "sub", "moduleId", "m1");
        items(2, client.getContactComments("c7", "ana", "10", "20"), "ClubContactComment");
        has(sent("getcomentarioscontacto"), "id", "c7", "search", "ana", "limit", "10", "offset", "20", "IDSocio", "1001");
        is("ClubContactsConfig", client.getConfigDirectory("getconfdirectorio", "card"));
        has(sent("getconfdirectorio"), "idModule", "card", "IDSocio", "1001");
    }

    // J08
    @Test
    public void typeAndPersonalDocuments() throws Exception {
        ok("getdocumentos", TWO);
        ok("getdocumentopersonalv2", TWO);

        items(2, client.getTypeDocuments("1001", "m1", "getdocumentos", "sub"), "ClubFile");
        has(sent("getdocumentos"), "IDSocio", "1001", "moduleIdValue", "m1", "subSectionIdValue", "sub");
        items(2, client.getPersonalDocuments(activity(), "1001"), "ClubPersonalFileCategory");
        has(sent("getdocumentopersonalv2"), "IDSocio", "1001", "IDClub", "17");
    }
}
