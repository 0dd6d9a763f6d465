/*
 * Exercises golf tee-time lookups, the member's reservations, reservation setup, reservation
 * payment and the payment-gateway calls against canned replies. Each client call is followed at
 * once by a check of the request it produced, because several calls share one action name. Payment
 * calls that take a prepared form must post it with its campo field intact, and okEnvelope checks
 * the type of the decoded envelope data. A false status from a validation call comes back as a
 * response, while config lookups throw ServerDataException, even when the status is true but the
 * data is null.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.List;

import clubs.zerotwo.com.miclubapp.ClubTestSupport;
import clubs.zerotwo.com.miclubapp.wrappers.ClubSection;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationLaterReservation;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayReservationRes;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayWompiConfig;
import clubs.zerotwo.com.miclubapp.wrappers.pay.PayWompiFont;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubAssociatedReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.ClubMyReservationWaitingList;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.confirmpay.ConfirmPayInfoReservation;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolResHourTeeElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.golf.ClubGolfCourseResElement;
import clubs.zerotwo.com.miclubapp.wrappers.reservations.tickets.TicketDiscount;

/** J15–J19: golf tee times, my reservations, reservation config, reservation payment, payment gateways. */
public class MyReservationsAndPaymentTest extends ClientTestBase {

    @Test // J15
    public void golfCoursesAndFreeTeeTimes() throws Exception {
        ok("getcampos", "[{}, {}]");
        // Each element of the availability reply holds its own response list, and the client
        // returns the first element's, so three tee times are expected rather than one or four.
        ok("getdisponibilidadcampo", "[{\"response\": [{}, {}, {}]}, {\"response\": [{}]}]");

        items(2, ClubGolfCourseResElement.class, client.getGolfCourses("2024-05-01", "AM", "18"));
        has(sent("getcampos"), "IDSocio", "1001", "chosenDate", "2024-05-01", "chosenTimeFrame", "AM", "chosenType", "18");
        items(3, ClubGolResHourTeeElement.class, client.getElementsGolfService("2024-05-01", "AM", "07:10", "9"));
        has(sent("getdisponibilidadcampo"), "IDSocio", "1001", "chosenDate", "2024-05-01", "chosenTimeFrame", "AM",
                "chosenHour", "07:10", "chosenParam", "9");
    }

    @Test // J16
    public void myReservationsByDateIdGroupWaitingListAssociatedEmployeeViewAndRecords() throws Exception {
        ok("getreservasocio", "[{}, {}]");
        ok("getreservasocioinvitado", "[{}, {}, {}]");
        ok("getlistaesperareservasocio", "[{}, {}]");
        ok("getreservaasociada", "[{}, {}, {}]");
        ok("gethistorialmisreservas", "{}");

        items(2, ClubMyReservation.class, client.getReservations("D1"));
        // Without a reservation code the request still carries codeReservation, as an empty
        // string.
        has(sent("getreservasocio"), "memberIdDate", "D1", "idMember", "1001", "codeReservation", "");
        // getReservationById uses the same action as getReservations and differs only by sending
        // the code R9, which is why each check runs right after its call.
        items(2, ClubMyReservation.class, client.getReservationById("D1", "R9"));
        has(sent("getreservasocio"), "memberIdDate", "D1", "idMember", "1001", "codeReservation", "R9");
        // The employee lookup also goes to getreservasocio, but with reservationID, employeeId and
        // bookingStatus instead of the date and code.
        assertNotNull(client.getReservationEmployeeById("R9", "E5", "activa"));
        has(sent("getreservasocio"), "reservationID", "R9", "idMember", "1001", "employeeId", "E5", "bookingStatus", "activa");
        // Group reservations send the given member 77 as idMember with IDClub 17, not the
        // signed-in id.
        items(3, ClubMyReservation.class, client.getReservationsInGroup(activity(), "77"));
        has(sent("getreservasocioinvitado"), "idMember", "77", "IDClub", "17");
        items(2, ClubMyReservationWaitingList.class, client.getReservationsWaitingList(activity(), "77"));
        has(sent("getlistaesperareservasocio"), "idMember", "77", "IDClub", "17");
        items(3, ClubMyReservation.class, client.getAssociatedReservations("R9", "S3", "M1"));
        has(sent("getreservaasociada"), "pCodeReservation", "R9", "pCodeService", "S3", "pModuleId", "M1", "idMember", "1001");
        assertNotNull(client.getMyReservationRecords());
        has(sent("gethistorialmisreservas"), "IDSocio", "1001");
    }

    @Test // J17
    public void reservationConfigCategoriesAndAssociatedClubs() throws Exception {
        ok("getconfiguracionreservas", "[{}, {}]");
        ok("getcategoriasreservas", "[{}, {}, {}]");
        ok("getclubesasociadosreserva", "[{}, {}]");

        assertNotNull(client.getReservationConfig());
        // The three-object categories reply decodes into ClubSection items.
        items(3, ClubSection.class, client.getSectionsReservations());
        items(2, ClubAssociatedReservation.class, client.getClubesAssociatedReservations());
        // The three setup calls take no arguments, so each request is checked for the same club,
        // member and app-type fields.
        for (String action : List.of("getconfiguracionreservas", "getcategoriasreservas", "getclubesasociadosreserva"))
            has(sent(action), "IDClub", "17", "IDSocio", "1001", "TipoApp", "Socio");
    }

    @Test // J18
    public void reservationPayValidatePayParamsDiscountTicketsAndConfirm() throws Exception {
        ok("pagarreserva", "{}");
        reply("validapagoreserva", "{\"status\": false, \"message\": \"pendiente\"}");
        ok("getparametrospagoreserva", "{}");
        ok("getticketsdescuentoservicio", "[{}, {}]");
        ok("confirmarpagoreserva", "{}");

        okEnvelope(client.sendPostPayAction(app, form("pagarreserva")), PayReservationRes.class);
        // The campo field comes from the prepared form and must reach the server unchanged in the
        // POST.
        posted(sent("pagarreserva"), "campo", "x");
        // A false status from this validation is returned in the response with its message rather
        // than thrown.
        ClubServerResponse validation = client.validatePayReservation(activity(), "abc", "R9");
        assertFalse(validation.status);
        assertEquals("pendiente", validation.message);
        // The first argument is sent as paramsSrt and the second as reservationIdActivity.
        has(sent("validapagoreserva"), "reservationIdActivity", "R9", "paramsSrt", "abc", "IDClub", "17");
        okEnvelope(client.getDataPayReservation("RS1"), PayReservationLaterReservation.class);
        has(sent("getparametrospagoreserva"), "reservationSystem", "RS1", "IDSocio", "1001");
        items(2, TicketDiscount.class, client.getTicketsServiceReservation("B1", "2024-05-01", "RS1"));
        has(sent("getticketsdescuentoservicio"), "guidBenefit", "B1", "reservationDate", "2024-05-01",
                "reservationSystem", "RS1", "idMember", "1001");
        okEnvelope(client.confirmReservationpayIngo(form("confirmarpagoreserva")), ConfirmPayInfoReservation.class);
        // Confirmation posts the form and also adds the signed-in IDSocio.
        posted(sent("confirmarpagoreserva"), "campo", "x", "IDSocio", "1001");
    }

    @Test // J19
    public void paymentGatewayWompiSourcesWalletRedemptionCodesAndElectronicBilling() throws Exception {
        ok("getconfiguracionpago", "[{}, {}]");
        ok("getfuentespagowompi", "[{}, {}, {}]");
        reply("validarpagobilletera", "{\"status\": false, \"message\": \"sin saldo\"}");
        ok("getcodigosredenciondisponibles", "{}");
        ok("getconfiguracionfacturaelectronicaenpagos", "{}");

        assertNotNull(client.getPGConfig());
        has(sent("getconfiguracionpago"), "IDSocio", "1001");
        // The server's refusal reaches the caller with its message (it once became TimeOutException).
        reply("getconfiguracionpago", "{\"status\": false, \"message\": \"sin pasarela\"}");
        // Unlike the getAccessParameters refusal, the expected message here has no leading space.
        assertEquals("sin pasarela", assertThrows(ClubServiceClient.ServerDataException.class,
                () -> client.getPGConfig()).getMessage());

        // The config is read from JSON so that its extraParams list holds one key and value,
        // referencia and R1.
        PayWompiConfig config = ClubTestSupport.JSON.readValue(
                "{\"extraParams\": [{\"key\": \"referencia\", \"value\": \"R1\"}]}", PayWompiConfig.class);
        items(3, PayWompiFont.class, client.getWompiPaysFonts(config));
        // Each extra param becomes its own posted field, so referencia=R1 appears next to IDSocio.
        posted(sent("getfuentespagowompi"), "IDSocio", "1001", "referencia", "R1");

        // Wallet validation returns the refusal as a response with status false and the message.
        ClubServerResponse wallet = client.validatePayDigitalWallet(form("validarpagobilletera"));
        assertFalse(wallet.status);
        assertEquals("sin saldo", wallet.message);
        posted(sent("validarpagobilletera"), "campo", "x");

        assertNotNull(client.getListCodesForPay());
        assertNotNull(client.getElectronicBillingConfig());
        has(sent("getcodigosredenciondisponibles"), "IDSocio", "1001");
        has(sent("getconfiguracionfacturaelectronicaenpagos"), "IDSocio", "1001");
    }

    @Test // status true with null data is a server error (getElementsGolfService, J15)
    public void trueStatusWithoutDataIsAServerError() throws Exception {
        // A true status with null data counts as a server error, and the message carries a leading
        // space as in the access-parameters refusal.
        reply("getdisponibilidadcampo", "{\"status\": true, \"message\": \"sin turnos\", \"data\": null}");
        assertEquals(" sin turnos", assertThrows(ClubServiceClient.ServerDataException.class,
                () -> client.getElementsGolfService("2024-05-01", "AM", "07:10", "9")).getMessage());
    }
}
