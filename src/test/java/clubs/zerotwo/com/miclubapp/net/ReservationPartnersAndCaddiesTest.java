/*
 * Tests the client calls around a reservation's guests, fields, partners, selfloops and caddies,
 * plus the separate caddies-request module. As in the other client tests, replies are registered
 * per server action first. Each method's result is then checked for type and count, and its
 * recorded request for the expected keys. Two cases go further: a refused courtesy code comes back
 * as a response rather than an exception, and the caddies-request calls change action and id keys
 * once the session is switched to an employee.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiePreReservationResponse;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestCaddies;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestClubes;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestDates;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestHourElement;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesRequestServices;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesReservationRequest;
import clubs.zerotwo.com.miclubapp.wrappers.caddiesrequest.CaddiesStatusRequest;
import clubs.zerotwo.com.miclubapp.wrappers.events.ClubField;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResField;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubResGuestPrev;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.fields.ClubReservationFieldFromDynamic;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.partners.PartnersReservationMember;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.selfloops.ClubResSelfloopVerification;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCaddie;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.services.ServiceCategoryCaddie;

/** J20–J23: external guests & fields, partners & selfloops, caddies in a reservation, caddies requests. */
public class ReservationPartnersAndCaddiesTest extends ClientTestBase {

    @Test // J20
    public void externalGuestsCourtesyCodeAndReservationFields() throws Exception {
        ok("getcamposinvitadoexterno", "[{}, {}]");
        ok("getinvitadosexternosreservas", "[{}, {}, {}]");
        // Unlike the ok replies, this one carries status false and a message.
        reply("verificarcodigocortesiareservas", "{\"status\": false, \"message\": \"codigo usado\"}");
        ok("getcamposreservaparaeditar", "[{}, {}]");
        ok("getcamposreservageneral", "{}");

        items(2, ClubField.class, client.getExternalGuestFieldsService("S1", "2024-05-01", "RS1"));
        has(sent("getcamposinvitadoexterno"), "guidService", "S1", "reservationDate", "2024-05-01",
                "reservationSystem", "RS1", "idMember", "1001");
        // The argument 77 is sent as idMember, while 1001 moves to idMemberSession.
        items(3, ClubResGuestPrev.class, client.getPreviusExternalGuestReservation("77", "S1", "2024-05-01", "P1"));
        has(sent("getinvitadosexternosreservas"), "idMember", "77", "idMemberSession", "1001", "service", "S1",
                "forDate", "2024-05-01", "providerId", "P1");
        // No exception is expected: the refused check comes back as a ClubServerResponse whose
        // status and message are read directly.
        ClubServerResponse code = client.validateCodeReservationExternalGuest("P1", "77", "CC1", "3001", "ana@club.co",
                "Proveedor", "Golf", "2024-05-01");
        assertFalse(code.status);
        assertEquals("codigo usado", code.message);
        has(sent("verificarcodigocortesiareservas"), "providerID", "P1", "member", "77", "documento", "CC1",
                "telefono", "3001", "mail", "ana@club.co", "providerName", "Proveedor", "serviceName", "Golf",
                "forDate", "2024-05-01", "idMember", "1001");
        items(2, ClubResField.class, client.getFieldsEditionReservation("R9", "I2", "P3"));
        has(sent("getcamposreservaparaeditar"), "idReservation", "R9", "id", "I2", "idPartner", "P3", "IDSocio", "1001");
        // This method returns an envelope rather than a plain list, so okEnvelope checks the whole
        // result with ClubReservationFieldFromDynamic as the expected type.
        okEnvelope(client.getReservationServiceFields("RC1", "S1", "T1", "Golf", "Tarifa", "4", "R9"),
                ClubReservationFieldFromDynamic.class);
        has(sent("getcamposreservageneral"), "idResource", "RC1", "idService", "S1", "idTariff", "T1", "service", "Golf",
                "tariff", "Tarifa", "numAssistants", "4", "idReservation", "R9", "idMember", "1001");
    }

    @Test // J21
    public void partnerRequestsServiceDetailAndSelfloops() throws Exception {
        // These six actions need only a non-null result or an envelope, so one empty object reply
        // serves them all.
        for (String action : List.of("getinformaciondetalleservicio", "getinfohabilitarsolicitudpartner",
                "getinfoelementoreservadosolicitudpartner", "getsolicitudespartnerreservasocio",
                "verificainformacionselfloops", "getinformacionselfloops")) ok(action, "{}");
        ok("getpostulacionesreservasocio", "[{}, {}]");

        assertNotNull(client.getReservationEventDetail("77", "SOL1"));
        has(sent("getinformaciondetalleservicio"), "member", "77", "idSolicitud", "SOL1", "IDSocio", "1001");
        assertNotNull(client.getPartnersInfoServiceReservation("SOL1", "S1", "P3", "R9", "A1", "77"));
        // Only the values are checked, so the key each argument goes under isn't pinned, but all
        // six plus 1001 must be present.
        assertTrue(sent("getinfohabilitarsolicitudpartner").params.values()
                .containsAll(List.of("SOL1", "S1", "P3", "R9", "A1", "77", "1001")));
        assertNotNull(client.getPartnersInfoReservation("77", "R9", "P3", "SOL1"));
        assertTrue(sent("getinfoelementoreservadosolicitudpartner").params.values()
                .containsAll(List.of("77", "R9", "P3", "SOL1", "1001")));
        items(2, PartnersReservationMember.class, client.getMyPartnerReservationApplications());
        has(sent("getpostulacionesreservasocio"), "IDSocio", "1001");
        assertNotNull(client.getMyReservationPartnerRequest("R9"));
        has(sent("getsolicitudespartnerreservasocio"), "reservationCode", "R9", "IDSocio", "1001");
        // verifiySelfLoops and getSelfLoopData take the same four arguments, and the loop below
        // checks both requests carry them under identical keys.
        okEnvelope(client.verifiySelfLoops("R9", "RC1", "T1", "10:00"), ClubResSelfloopVerification.class);
        assertNotNull(client.getSelfLoopData("R9", "RC1", "T1", "10:00"));
        for (String action : List.of("verificainformacionselfloops", "getinformacionselfloops"))
            has(sent(action), "idReservation", "R9", "idResource", "RC1", "idTurn", "T1", "timeReservation", "10:00",
                    "idMember", "1001");
    }

    @Test // J22
    public void caddiesOfAReservationTheirCategoriesAndPreReservationPay() throws Exception {
        ok("getcaddiesdisponibles", "[{}, {}]");
        ok("getcategoriascaddies", "[{}, {}, {}]");
        ok("prereservacaddie", "{}");

        // Only the first six arguments are checked below; "CAT1" and "CS1" are not among the
        // asserted keys.
        items(2, ServiceCaddie.class, client.getCadiesServiceReservation("2024-05-01", "S1", "H1", "C1", "4", "2", "CAT1", "CS1"));
        has(sent("getcaddiesdisponibles"), "reservationDate", "2024-05-01", "idService", "S1", "idScheduleService", "H1",
                "caddieCostSchedule", "C1", "playerCount", "4", "reservationServiceQuantity", "2");
        items(3, ServiceCategoryCaddie.class, client.getCategoriesCadies("2024-05-01", "S1", "CS1", "MS1"));
        // Only the date and service are checked; "CS1" and "MS1" are not asserted.
        has(sent("getcategoriascaddies"), "reservationDate", "2024-05-01", "idService", "S1");
        // The form built for the action is posted, and its recorded request must carry the field
        // campo with value x.
        okEnvelope(client.sendPostPayCaddieAction(form("prereservacaddie")), CaddiePreReservationResponse.class);
        posted(sent("prereservacaddie"), "campo", "x");
    }

    @Test // J23
    public void caddiesRequestsModuleForMembersAndEmployees() throws Exception {
        // Config and schedule need only be non-null, so they get an object, and every list action
        // gets two empty items.
        ok("getconfiguracioncaddies", "{}");
        ok("getmiagendacaddie", "{}");
        // The employee actions are registered here too, since the same two methods switch to them
        // after employee() below.
        for (String action : List.of("getclubescaddies", "getservicioscaddies", "getfechasdisponiblesserviciocaddies",
                "getdisponibilidadelementoserviciocaddie", "getcaddiesdisponiblescaddies", "getestadosolicitudcaddierappi",
                "getmisreservascaddiessocio", "getclubesagendacaddies", "getmisreservascaddiesempleado"))
            ok(action, "[{}, {}]");

        assertNotNull(client.getCaddiesConfig());
        has(sent("getconfiguracioncaddies"), "IDSocio", "1001");
        items(2, CaddiesRequestClubes.class, client.getClubesCaddies());
        // As a member, the request carries TipoApp Socio and the id under IDSocio.
        has(sent("getclubescaddies"), "IDSocio", "1001", "TipoApp", "Socio");
        items(2, CaddiesRequestServices.class, client.getServicesCaddies("S1"));
        has(sent("getservicioscaddies"), "idService", "S1", "IDSocio", "1001");
        items(2, CaddiesRequestDates.class, client.getDatesCaddies("S1", "E1"));
        has(sent("getfechasdisponiblesserviciocaddies"), "idService", "S1", "idElement", "E1", "IDSocio", "1001");
        items(2, CaddiesRequestHourElement.class, client.getHourElementsCaddies("S1", "2024-05-01", "E1"));
        has(sent("getdisponibilidadelementoserviciocaddie"), "idService", "S1", "date", "2024-05-01", "idElement", "E1");
        items(2, CaddiesRequestCaddies.class, client.getCaddiesRequest("S1", "2024-05-01", "08:00", "10:00", "E1", "C9"));
        has(sent("getcaddiesdisponiblescaddies"), "idService", "S1", "date", "2024-05-01", "startHour", "08:00",
                "endHour", "10:00", "idElement", "E1", "idCaddie", "C9", "IDSocio", "1001");
        // This method returns the full ClubServerResponse, so status and data are checked
        // separately; its request isn't inspected.
        ClubServerResponse<List<CaddiesStatusRequest>> states = client.getStateCaddiesRequest();
        assertTrue(states.status);
        items(2, CaddiesStatusRequest.class, states.data);
        items(2, CaddiesReservationRequest.class, client.getCaddiesMemberReservation("77"));
        has(sent("getmisreservascaddiessocio"), "idMember", "77", "IDSocio", "1001", "TipoApp", "Socio");
        assertNotNull(client.getCaddiesSchedule());
        has(sent("getmiagendacaddie"), "IDSocio", "1001");

        // From here the session is an employee's: the same two methods call different actions,
        // send the id as IDEmpleado and set TipoApp to Empleado.
        employee();
        items(2, CaddiesRequestClubes.class, client.getClubesCaddies());
        has(sent("getclubesagendacaddies"), "IDEmpleado", "1001", "TipoApp", "Empleado");
        items(2, CaddiesReservationRequest.class, client.getCaddiesMemberReservation("77"));
        // idMember still carries the argument 77; only the session's id key and app type change.
        has(sent("getmisreservascaddiesempleado"), "idMember", "77", "IDEmpleado", "1001", "TipoApp", "Empleado");
    }
}
