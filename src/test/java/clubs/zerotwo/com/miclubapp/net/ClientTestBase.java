package clubs.zerotwo.com.miclubapp.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.util.List;
import java.util.Locale;

import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.ClubTestSupport;
import clubs.zerotwo.com.miclubapp.wrappers.ClubServerResponse;
import clubserver.ClubServer;

/** The client as the app gets it, against ClubServer with the replies that a test writes. */
@RunWith(RobolectricTestRunner.class)
public abstract class ClientTestBase extends ClubTestSupport {

    static final String SESSION = """
            {"currentIdClub": "17", "userType": "Socio", "memberInfo": {"idMember": "1001"}}""";

    /** Two items; FIRST has only its first item, so a non-null result is data.get(0). */
    static final String TWO = "[{}, {}]", FIRST = "[{}, null]";

    Application app;
    ClubServiceClient client;

    @Before
    public void setUp() throws Exception {
        start(SESSION);
        app = RuntimeEnvironment.getApplication();
        client = ClubServiceClient_.getInstance_(app);
    }

    /** Signs the session in as an employee. */
    void employee() throws Exception {
        ClubTestSupport.writeSession(app, "{\"userType\": \"Empleado\"}");
    }

    Activity activity() {
        return Robolectric.buildActivity(Activity.class).get();
    }

    ClubContext session() {
        return ((clubs.zerotwo.com.miclubapp.ClubApplication) app).getContext();
    }

    void reply(String action, String json) throws Exception {
        ClubTestSupport.reply(data, action, json);
    }

    /** A reply with status true and this data. */
    void ok(String action, String dataJson) throws Exception {
        reply(action, "{\"status\": true, \"message\": \"\", \"data\": " + dataJson + "}");
    }

    /** The last request for the action, failing when there was none. */
    ClubServer.Request sent(String action) {
        ClubServer.Request request = server.last(action);
        if (request == null) throw new AssertionError("no request for " + action + " in " + server.requests());
        return request;
    }

    /** n items, each of the type. */
    static void items(int n, Class<?> type, List<?> list) {
        assertEquals(n, list.size());
        for (Object item : list) assertEquals(type, item.getClass());
    }

    static void is(Class<?> type, Object value) {
        assertEquals(type, value.getClass());
    }

    /** The request carries each key with its value (key, value, key, value…). */
    static void has(ClubServer.Request request, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) assertEquals(pairs[i], pairs[i + 1], request.get(pairs[i]));
    }

    /** A form POST with the general params of a member's session (club, version, device, user type, language), and the pairs. */
    static void posted(ClubServer.Request request, String... pairs) {
        assertEquals("POST", request.method);
        has(request, "IDClub", "17", "AppVersion", "223", "Dispositivo", "Android", "TipoApp", "Socio",
                "LANG", Locale.getDefault().getLanguage());
        has(request, pairs);
    }

    /** The caller's own form: its action and one value. */
    static MultiValueMap<String, Object> form(String action) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("action", action);
        form.add("campo", "x");
        return form;
    }

    /** An envelope with status true and data of the type. */
    static void okEnvelope(ClubServerResponse<?> response, Class<?> type) {
        assertTrue(response.status);
        assertEquals(type, response.data.getClass());
    }
}
