/*
 * Tests the service client's poll, score-poll and health calls against canned replies. Each test
 * first registers a reply per server action, then calls client methods and checks what they return
 * and the parameters recorded for each action through sent and has. IDClub 17 and IDSocio 1001
 * appear in requests even when no argument supplies them, while explicit ids such as "77" show
 * where a method sends the caller's value instead. Refusals are checked at the end of a test,
 * after the successful calls for the same action.
 */
package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.ClubTestSupport;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubDiagnosic;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollConfig;
import clubs.zerotwo.com.miclubapp.wrappers.poll.ClubPollResponse;
import clubs.zerotwo.com.miclubapp.wrappers.poll.PollHistory;
import clubs.zerotwo.com.miclubapp.wrappers.poll.VotingHistory;
import clubs.zerotwo.com.miclubapp.wrappers.scorePoll.ClubScorePollHistory;
import clubs.zerotwo.com.miclubapp.wrappers.vaccination.ClubVaccineBrand;
import clubs.zerotwo.com.miclubapp.wrappers.workingTools.ClubScorePollResponse;

/** J42–J44: polls & voting, score polls, health (self-diagnosis, contact register, vaccination). */
public class PollsAndHealthTest extends ClientTestBase {

    /** The server's refusal reaches the caller as ServerDataException with its message. */
    void refused(String action, ThrowingRunnable fetch) throws Exception {
        // The status false body is the refusal; each test calls this only at its end, once the
        // successful calls on that action have been checked.
        reply(action, "{\"status\": false, \"message\": \"cerrado\"}");
        // assertThrows hands back the caught exception, so this fails both when nothing is thrown
        // and when the server's text is not the message.
        assertEquals("cerrado", assertThrows(ClubServiceClient.ServerDataException.class, fetch).getMessage());
    }

    // J42
    @Test
    public void pollsVotingConfigsHistoriesAndMandatoryPollCheck() throws Exception {
        ok("getencuestas", TWO);
        ok("getotpencuesta", "{}");
        ok("getconfiguracionvotacion", FIRST);
        ok("getconfiguracionencuesta", FIRST);
        ok("getmisencuestas", TWO);
        ok("getmisvotaciones", TWO);
        ok("validarregistroencuestausuario", "{}");
        Activity activity = activity();

        // The explicit "c1" is what goes out as IDSocio here, next to IDClub 17, and the TWO reply
        // must become two ClubPollResponse items.
        items(2, ClubPollResponse.class, client.getPollsUser(activity, "c1", "junta", "getencuestas"));
        has(sent("getencuestas"), "IDSocio", "c1", "searchString", "junta", "IDClub", "17");
        // An empty search string is accepted; only a non-null result is required and the request
        // is not inspected.
        assertNotNull(client.getPollOtpConfig(activity, "c1", "", "getotpencuesta"));
        assertNotNull(client.getConfigVoting(activity, "77"));
        has(sent("getconfiguracionvotacion"), "IDSocio", "77");
        is(ClubPollConfig.class, client.getConfigPoll(activity, "77", "8"));
        has(sent("getconfiguracionencuesta"), "IDSocio", "77", "searchString", "8");
        // getPollsHistory takes no member id, so the IDSocio 1001 checked below has no argument
        // behind it; "2" goes out as pollOption and the date as dateString.
        items(2, PollHistory.class, client.getPollsHistory("getmisencuestas", "2024-03-01", "2"));
        has(sent("getmisencuestas"), "pollOption", "2", "dateString", "2024-03-01", "IDSocio", "1001");
        // The same date argument is sent under the key date here, not dateString.
        items(2, VotingHistory.class, client.getVotingHistory("getmisvotaciones", "2024-03-01"));
        has(sent("getmisvotaciones"), "date", "2024-03-01", "IDSocio", "1001");
        // The id passed equals the 1001 that also appears when no id is given, so this check can't
        // tell the argument from that default.
        assertNotNull(client.validateUserFillMandatoryPoll("1001"));
        has(sent("validarregistroencuestausuario"), "IDSocio", "1001");

        // Both history calls must raise ServerDataException with the server's message when status
        // is false.
        refused("getmisencuestas", () -> client.getPollsHistory("getmisencuestas", "2024-03-01", "2"));
        refused("getmisvotaciones", () -> client.getVotingHistory("getmisvotaciones", "2024-03-01"));
    }

    // J43
    @Test
    public void scorePollConfigPollAndHistory() throws Exception {
        ok("getconfiguracionencuestacalificacion", FIRST);
        ok("getencuestacalificacion", TWO);
        ok("getmisencuestascalificadashistorial", TWO);

        assertNotNull(client.getConfigScoringPoll(activity(), "77"));
        has(sent("getconfiguracionencuestacalificacion"), "IDSocio", "77");
        items(2, ClubScorePollResponse.class, client.getScorePoll(activity(), "77"));
        has(sent("getencuestacalificacion"), "IDSocio", "77");
        items(2, ClubScorePollHistory.class, client.getScorePollHistory("2024-03"));
        has(sent("getmisencuestascalificadashistorial"), "date", "2024-03", "IDSocio", "1001");
    }

    // J44
    @Test
    public void healthDiagnosisContactRegisterAndVaccination() throws Exception {
        // Two entries, the second without sintomas; the stored copy is compared as a JSON tree, so
        // key order and spacing don't matter but every field does.
        String history = "[{\"fecha\": \"2024-03-01\", \"sintomas\": \"N\"}, {\"fecha\": \"2024-03-02\"}]";
        ok("getdiagnostico", TWO);
        ok("getmisdiagnosticos", history);
        ok("validarautodiagnosticousuario", "{}");
        ok("getconfiguracionregistrocontacto", FIRST);
        ok("getmisregistroscontactos", history);
        ok("getconfiguracionvacunacionv2", FIRST);
        ok("getinformacionvacunacionv2", FIRST);
        ok("getvacunasv2", TWO);

        items(2, ClubDiagnosic.class, client.getDiagnosic(activity(), "77"));
        has(sent("getdiagnostico"), "IDSocio", "77");
        // The return value isn't checked; what is checked is that the reply ends up in shared
        // preferences under KEY_DIAGNOSIC.
        client.getDiagnosicHistory("77");
        has(sent("getmisdiagnosticos"), "IDSocio", "77");
        assertEquals(ClubTestSupport.JSON.readTree(history), stored(ClubContext.KEY_DIAGNOSIC));
        assertNotNull(client.validateUserFillDiagnosic());
        has(sent("validarautodiagnosticousuario"), "IDSocio", "1001");
        assertNotNull(client.getConfigContactRegister("77"));
        has(sent("getconfiguracionregistrocontacto"), "IDSocio", "77");
        // The contact register history is kept the same way, under KEY_CONTACTS_REGISTER, from the
        // same two-entry reply.
        client.getContactsRegisterHistory("77");
        has(sent("getmisregistroscontactos"), "IDSocio", "77");
        assertEquals(ClubTestSupport.JSON.readTree(history), stored(ClubContext.KEY_CONTACTS_REGISTER));
        assertNotNull(client.getConfigVaccine("77"));
        has(sent("getconfiguracionvacunacionv2"), "IDSocio", "77");
        // A different id, 88, shows this method sends its own argument as IDSocio.
        assertNotNull(client.getInfoUserVaccine("88"));
        has(sent("getinformacionvacunacionv2"), "IDSocio", "88");
        // getVaccineBrands takes no argument, yet its request must carry IDSocio 1001.
        items(2, ClubVaccineBrand.class, client.getVaccineBrands());
        has(sent("getvacunasv2"), "IDSocio", "1001");

        // The refusals are registered only here, after every successful call above has already run
        // against the ok replies.
        refused("getmisdiagnosticos", () -> client.getDiagnosicHistory("77"));
        refused("getmisregistroscontactos", () -> client.getContactsRegisterHistory("77"));
    }

    /** What the session keeps under the key, as JSON. */
    Object stored(String key) throws Exception {
        // Reads the raw string from the app's private preferences; getString returns null when
        // nothing was stored under the key.
        String json = app.getSharedPreferences(ClubContext.PREFERENCES, Context.MODE_PRIVATE).getString(key, null);
        // The key doubles as the failure message, so a failure names the missing entry.
        assertNotNull(key, json);
        // Parsed to a tree so callers compare JSON content rather than text.
        return ClubTestSupport.JSON.readTree(json);
    }
}
