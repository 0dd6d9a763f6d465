/*
 * Exercises the club service client against canned server replies for restaurants, events and
 * event payment, galleries, the contact directory and documents. Each test first registers a reply
 * for each action name. It then calls a client method and checks two things: the decoded result
 * (its element type and count, or the envelope's status and message) and the parameters the client
 * put on the outgoing request. The gallery test switches to the employee app partway through, so
 * the later checks see employee parameters and actions.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import clubs.zerotwo.com.miclubapp.wrappers.ClubGallery;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGalleryPhoto;
import clubs.zerotwo.com.miclubapp.wrappers.ClubRestaurant;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContact;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactComment;
import clubs.zerotwo.com.miclubapp.wrappers.directory.ClubContactsConfig;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubFile;
import clubs.zerotwo.com.miclubapp.wrappers.documents.ClubPersonalFileCategory;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubEvents;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubMyEvent;
import clubs.zerotwo.com.miclubapp.wrappers.events.EventConfig;
import clubs.zerotwo.com.miclubapp.wrappers.galleries.GalleryConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayEventLaterReservation;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import org.junit.Test;

/** J05–J08: restaurants and events, galleries, directory, documents; and the checks the client tests share. */
public class EventsAndDirectoryTest extends ClientTestBase {

    // J05
    @Test
    public void restaurantsAndEventsListAndPay() throws Exception {
        // TWO is the two-element reply behind each count of 2 below; the three-object array
        // stubbed for geteventos gives the count of 3.
        ok("getrestaurantes", TWO);
        ok("getconfiguracioneventos", "{}");
        ok("geteventos", "[{}, {}, {}]");
        ok("getmiseventos", TWO);
        ok("pagoevento", "{}");
        // The refusal is stubbed as a raw envelope so the test can show that validatePayEvent
        // returns status false with the message instead of throwing.
        reply("validapagoevento", "{\"status\": false, \"message\": \"rechazado\"}");
        ok("getparametrospagoevento", "{}");

        items(2, ClubRestaurant.class, client.getRestaurants("getrestaurantes", "1001", "m3"));
        has(sent("getrestaurantes"), "idModule", "m3", "IDSocio", "1001", "TipoApp", "Socio");
        is(EventConfig.class, client.getEventConfig("getconfiguracioneventos", "1001", "m3"));
        // SECTION_USER_ID is passed as the section and the type filter is null; the next check
        // expects both to go out as empty strings.
        items(3, ClubEvents.class, client.getEvents("geteventos", "1001", "SECTION_USER_ID", "2024-05-01", null, "m3"));
        has(sent("geteventos"), "sSectionId", "", "sTypeFilter", "", "eventDateValue", "2024-05-01", "moduleKey", "m3", "IDSocio", "1001");
        // The three arguments are sent as idMember, pRelUser and pModuleId in that order.
        items(2, ClubMyEvent.class, client.getUserEvents("M-77", "rel", "m3"));
        has(sent("getmiseventos"), "idMember", "M-77", "pRelUser", "rel", "pModuleId", "m3");

        // The payment form goes out as a POST, and the empty-object reply still decodes into a
        // PayResponse in the envelope's data.
        var pay = client.sendPostPayEventAction(app, form("pagoevento"));
        assertTrue(pay.status);
        is(PayResponse.class, pay.data);
        posted(sent("pagoevento"));
        // Arguments map as category, member, event and order, matching the checked request fields.
        var check = client.validatePayEvent("c", "1001", "e9", "o1", "p", "pw");
        assertFalse(check.status);
        assertEquals("rechazado", check.message);
        has(sent("validapagoevento"), "eventId", "e9", "memberId", "1001", "orderId", "o1", "category", "c");
        is(PayEventLaterReservation.class, client.getDataPayEvent("e9", "g2", "T").data);
        has(sent("getparametrospagoevento"), "idEvent", "e9", "idGaranteedOrWaiting", "g2", "typeReservation", "T", "IDSocio", "1001");
    }

    // J06
    @Test
    public void galleriesForMembersAndEmployees() throws Exception {
        ok("getgalerias", TWO);
        ok("getconfgaleria", TWO);
        ok("getconfgaleriaempleado", TWO);
        ok("getdetallefoto", "{}");

        // As a member, the first id becomes userID and the SECTION_USER_ID section turns into an
        // empty sSectionId.
        items(2, ClubGallery.class, client.getGalleries("1001", "E5", "m1", "SECTION_USER_ID"));
        has(sent("getgalerias"), "userID", "1001", "sSectionId", "");
        // Both action names are supplied; as a member the client uses the first, so getconfgaleria
        // is the request checked here.
        is(GalleryConfig.class, client.getConfigGallery("getconfgaleria", "getconfgaleriaempleado"));
        has(sent("getconfgaleria"), "IDSocio", "1001");
        is(ClubGalleryPhoto.class, client.getInfoPhotoDetail("a1", "p2"));
        has(sent("getdetallefoto"), "idAlbum", "a1", "idPhoto", "p2", "IDSocio", "1001");

        // From here the client acts as the employee app, which changes both the parameters and the
        // chosen action for the same calls.
        employee();
        items(2, ClubGallery.class, client.getGalleries("1001", "E5", "m1", "7"));
        // As an employee, the second id E5 becomes userID and the literal section 7 is kept as
        // given.
        has(sent("getgalerias"), "userID", "E5", "sSectionId", "7", "TipoApp", "Empleado");
        is(GalleryConfig.class, client.getConfigGallery("getconfgaleria", "getconfgaleriaempleado"));
        // The employee config comes from the second action name, with the signed-in id sent as
        // IDEmpleado rather than IDSocio.
        has(sent("getconfgaleriaempleado"), "IDEmpleado", "1001");
    }

    // J07
    @Test
    public void directoryContactsCommentsAndConfig() throws Exception {
        ok("getdirectorio", TWO);
        ok("getcomentarioscontacto", TWO);
        ok("getconfdirectorio", TWO);

        // The action name is the first argument; the employee, subsection and module ids are
        // expected under idEmployee, idSubSection and moduleId.
        items(2, ClubContact.class, client.getContacts("getdirectorio", "E5", "sub", "acc", "m1"));
        has(sent("getdirectorio"), "idEmployee", "E5", "idSubSection", "sub", "moduleId", "m1");
        items(2, ClubContactComment.class, client.getContactComments("c7", "ana", "10", "20"));
        // Paging values stay strings: limit 10 and offset 20 are sent as given, alongside the
        // signed-in IDSocio.
        has(sent("getcomentarioscontacto"), "id", "c7", "search", "ana", "limit", "10", "offset", "20", "IDSocio", "1001");
        is(ClubContactsConfig.class, client.getConfigDirectory("getconfdirectorio", "card"));
        has(sent("getconfdirectorio"), "idModule", "card", "IDSocio", "1001");
    }

    // J08
    @Test
    public void typeAndPersonalDocuments() throws Exception {
        ok("getdocumentos", TWO);
        ok("getdocumentopersonalv2", TWO);

        // getTypeDocuments takes the action name third, between the module id and the subsection
        // id.
        items(2, ClubFile.class, client.getTypeDocuments("1001", "m1", "getdocumentos", "sub"));
        has(sent("getdocumentos"), "IDSocio", "1001", "moduleIdValue", "m1", "subSectionIdValue", "sub");
        items(2, ClubPersonalFileCategory.class, client.getPersonalDocuments(activity(), "1001"));
        // IDClub 17 is expected next to the member id, as in the other club-scoped requests.
        has(sent("getdocumentopersonalv2"), "IDSocio", "1001", "IDClub", "17");
    }
}
