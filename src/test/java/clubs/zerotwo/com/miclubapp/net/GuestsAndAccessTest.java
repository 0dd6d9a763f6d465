/*
 * Drives the client's guest, contractor and access-control calls against canned replies keyed by
 * action name. Most tests stub every action first, then pair each client call with a check of the
 * request it produced. Calls that take a prepared form are expected to post it. Refusals are
 * handled two ways: invitation payment validation returns status false with its message, while
 * getAccessParameters throws ServerDataException. The last test covers a null activity and an
 * empty array reply.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessConfiguration;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubAccessResponse;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access.ClubLogGuest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Configuration;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Guest;
import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2Object;
import clubs.zerotwo.com.miclubapp.wrappers.ClubGuestMember;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessContractor;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessGuest;
import clubs.zerotwo.com.miclubapp.wrappers.access.ClubAccessParameters;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubAccessGuestType;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ClubHistoryGuest;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ConfigGuestV1;
import clubs.zerotwo.com.miclubapp.wrappers.guests.ExcelGroupGuestResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayResponse;
import android.app.Activity;

import org.junit.Test;

import clubs.zerotwo.com.miclubapp.employees.wrappers.access2.ClubAccess2FilterType;

/** J09–J12: guest invitations, guest and contractor history, access control, access v2; and two error paths. */
public class GuestsAndAccessTest extends ClientTestBase {

    // J09
    @Test
    public void guestInvitationsTypesUploadAndPay() throws Exception {
        Activity activity = activity();
        // List actions get two-element arrays, and cancellations, uploads, config and payment get
        // an empty object, so every list check below expects 2 items.
        for (String action : new String[]{"getinvitado", "getmisinvitados", "getcamposinvitados",
                "gettipoinvitacioninvitadosv1", "gettipoinvitacionv2"}) ok(action, TWO);
        for (String action : new String[]{"cancelarinvitacion", "cancelarautorizacion", "cargarinvitados",
                "getconfiguracioninvitadosv1", "pagoinvitado"}) ok(action, "{}");
        // Stubbed as a raw refusal so validatePayGuest can be shown to return status false and the
        // message rather than throw.
        reply("validapagoinvitado", "{\"status\": false, \"message\": \"pendiente\"}");

        items(2, ClubGuestMember.class, client.getMemberGuests(activity, "1001"));
        // The member id goes out as idMember together with IDClub 17.
        has(sent("getinvitado"), "idMember", "1001", "IDClub", "17");
        items(2, ClubGuestMember.class, client.getPreviousGuestMember(activity, "E5", "acc"));
        has(sent("getmisinvitados"), "employeeID", "E5", "idAccount", "acc");
        // An empty-object reply with a successful status is enough for cancelGuestInvitation to
        // report status true.
        assertTrue(client.cancelGuestInvitation("E5", "g1", "acc").status);
        has(sent("cancelarinvitacion"), "idGuest", "g1", "employeeId", "E5", "idAccount", "acc");
        assertTrue(client.cancelAutorization(activity, "E5", "a1", "acc").status);
        has(sent("cancelarautorizacion"), "idAutorization", "a1", "employeeId", "E5");

        // sendPostGuestList posts the given form and decodes the empty-object data into
        // ExcelGroupGuestResponse.
        is(ExcelGroupGuestResponse.class, client.sendPostGuestList(form("cargarinvitados")).data);
        posted(sent("cargarinvitados"));
        is(ConfigGuestV1.class, client.getConfigGuestV1());
        has(sent("getconfiguracioninvitadosv1"), "IDSocio", "1001");
        items(2, ClubField.class, client.getGuestDynamicFields());
        has(sent("getcamposinvitados"), "IDSocio", "1001");
        // The V1 type list takes the offset before the service flag, and both are sent as the
        // strings given.
        items(2, ClubAccessGuestType.class, client.getGuestTypeListV1(activity, "0", "S"));
        has(sent("gettipoinvitacioninvitadosv1"), "offset", "0", "serviceActive", "S");
        // The V2 type list takes a prepared form instead of separate values and is expected as a
        // POST.
        items(2, ClubAccessGuestType.class, client.getGuestTypeListAccessV2(activity, form("gettipoinvitacionv2")));
        posted(sent("gettipoinvitacionv2"));

        is(PayResponse.class, client.setGuestPay(form("pagoinvitado")).data);
        posted(sent("pagoinvitado"));
        var check = client.validatePayGuest(form("validapagoinvitado"));
        assertFalse(check.status);
        assertEquals("pendiente", check.message);
        posted(sent("validapagoinvitado"));
    }

    // J10
    @Test
    public void guestAndContractorHistoryAndAccess() throws Exception {
        Activity activity = activity();
        for (String action : new String[]{"getingresosalidainvitadov1", "getingresosalidaautorizacionesinvitados",
                "getingresosalidaautorizacionescontratista", "gettipoinvitacioninvitadoscontratista",
                "getcamposcontratista", "getaccesosinvitados", "getaccesoscontratistas"}) ok(action, TWO);

        // V1 and V2 history use different actions but the same offset-then-flag order; the
        // different values for V2 show the two arguments are not swapped.
        items(2, ClubHistoryGuest.class, client.getHistoryGuestV1(activity, "0", "S"));
        has(sent("getingresosalidainvitadov1"), "offset", "0", "serviceActive", "S");
        items(2, ClubHistoryGuest.class, client.getHistoryGuestV2(activity, "10", "N"));
        has(sent("getingresosalidaautorizacionesinvitados"), "offset", "10", "serviceActive", "N");
        // getHistoryContractor takes the flag before the offset, the reverse of the guest history
        // calls.
        items(2, ClubHistoryGuest.class, client.getHistoryContractor(activity, "S", "0"));
        items(2, ClubAccessGuestType.class, client.getGuestTypeListContractor("0", "S"));
        // Unlike the guest type list, the contractor list also carries the signed-in idMember.
        has(sent("gettipoinvitacioninvitadoscontratista"), "offset", "0", "serviceActive", "S", "idMember", "1001");
        items(2, ClubField.class, client.getContractorDynamicFields());
        has(sent("getcamposcontratista"), "IDSocio", "1001");
        // The middle argument is the action name; the key and the last argument go out as
        // mobilekey and url.
        items(2, ClubAccessGuest.class, client.getGuestAccessForMember("mk", "getaccesosinvitados", "u1"));
        has(sent("getaccesosinvitados"), "mobilekey", "mk", "url", "u1");
        items(2, ClubAccessContractor.class, client.getContractorAccessForMember(activity, "mk", "getaccesoscontratistas", "u1"));
        has(sent("getaccesoscontratistas"), "mobilekey", "mk", "url", "u1");
    }

    // J11
    @Test
    public void accessControlParametersFieldsLookupsAndConfig() throws Exception {
        ok("getparametroacceso", TWO);
        ok("getcampoacceso", TWO);
        ok("getinvitadodocumento", "{}");
        ok("getpresalida", "{}");
        ok("getconfiguracionautorizacionesv1", "{}");

        // The reply is a two-element list, yet the client returns one ClubAccessParameters object;
        // the empty-list case at the end shows it needs a first element.
        is(ClubAccessParameters.class, client.getAccessParameters());
        has(sent("getparametroacceso"), "IDSocio", "1001");
        items(2, ClubField.class, client.getFieldsEntryEmployee());
        // This lookup is also expected to carry AppVersion 223 next to the member id.
        has(sent("getcampoacceso"), "IDSocio", "1001", "AppVersion", "223");
        is(ClubAccessResponse.class, client.verifyDocument(activity(), "CC123"));
        has(sent("getinvitadodocumento"), "documentId", "CC123", "IDSocio", "1001");
        is(ClubAccessResponse.class, client.searchGuest(activity(), "tag", "T9"));
        // searchGuest sends its first value as url and its second as mobilekey.
        has(sent("getpresalida"), "url", "tag", "mobilekey", "T9");
        is(ClubAccessConfiguration.class, client.getConfigAccess());
        has(sent("getconfiguracionautorizacionesv1"), "IDSocio", "1001");

        // Restubbing the same action with status false makes the next call fail instead of
        // returning data.
        reply("getparametroacceso", "{\"status\": false, \"message\": \"sin acceso\"}");
        // The exception message is the server message with a leading space, so the comparison
        // includes that space.
        assertEquals(" sin acceso", assertThrows(ClubServiceClient.ServerDataException.class,
                () -> client.getAccessParameters()).getMessage());
        // As an employee, the same method switches to getparametrosempleados and sends IDEmpleado
        // with TipoApp Empleado.
        employee();
        ok("getparametrosempleados", TWO);
        is(ClubAccessParameters.class, client.getAccessParameters());
        has(sent("getparametrosempleados"), "IDEmpleado", "1001", "TipoApp", "Empleado");
    }

    // J12
    @Test
    public void accessV2DocumentObjectsStoryAndCreate() throws Exception {
        ok("getconfiguracionautorizaciones", TWO);
        ok("getinvitadodocumento2", "{}");
        ok("getobjetossugeridosinvitado", TWO);
        ok("gethistorialaccesosinvitado", TWO);
        ok("crearobjeto", "{}");
        // The filter type's id 2 is what the request carries as docType.
        ClubAccess2FilterType type = new ClubAccess2FilterType();
        type.id = "2";

        is(ClubAccess2Configuration.class, client.getConfigAccess2());
        has(sent("getconfiguracionautorizaciones"), "IDSocio", "1001");
        is(ClubAccess2Guest.class, client.verifyDocumentAccess2("CC1", type));
        has(sent("getinvitadodocumento2"), "docNumber", "CC1", "docType", "2", "IDSocio", "1001");
        items(2, ClubAccess2Object.class, client.getObjectsAccess2Guest("llave", "T", "c2"));
        has(sent("getobjetossugeridosinvitado"), "filter", "llave", "filterType", "T", "selectedClubId", "c2");
        // The story call reuses the filter, filterType and selectedClubId names, here with guest
        // id g1 and type 5.
        items(2, ClubLogGuest.class, client.getStoryGuest2("g1", "5", "c2"));
        has(sent("gethistorialaccesosinvitado"), "filter", "g1", "filterType", "5", "selectedClubId", "c2");
        // Creating an object posts the form and returns the new ClubAccess2Object in the
        // envelope's data.
        is(ClubAccess2Object.class, client.sendCreateObject(app, form("crearobjeto")).data);
        posted(sent("crearobjeto"));
    }

    @Test
    public void nullActivityAndEmptyFirstItem() throws Exception {
        ok("getinvitado", TWO);
        // Without an activity the client returns null before sending anything, so the stub goes
        // unused and the request log stays empty.
        assertNull(client.getMemberGuests(null, "1001"));
        assertTrue(server.requests().isEmpty());

        // An empty array leaves no first element to decode, and the client reports this as
        // TimeOutException rather than ServerDataException.
        ok("getparametroacceso", "[]");
        assertThrows(ClubServiceClient.TimeOutException.class, () -> client.getAccessParameters());
    }
}
