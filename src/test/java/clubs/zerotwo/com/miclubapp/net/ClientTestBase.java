package clubs.zerotwo.com.miclubapp.net;

import android.app.Activity;
import android.app.Application;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clubs.zerotwo.com.miclubapp.ClubContext;
import clubs.zerotwo.com.miclubapp.ClubTestSupport;
import clubserver.ClubServer;

/** The client as the app gets it, against ClubServer with the replies that a test writes. */
@RunWith(RobolectricTestRunner.class)
public abstract class ClientTestBase extends ClubTestSupport {

    static final String SESSION = """
            {"currentIdClub": "17", "userType": "Socio", "memberInfo": {"idMember": "1001"}}""";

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
}
