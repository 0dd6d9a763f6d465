package clubs.zerotwo.com.miclubapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BooleanSupplier;

import clubserver.ClubServer;

/** Starts the club stand-in, writes the stored session and waits for replies. */
public abstract class ClubTestSupport {

    public static final ObjectMapper JSON = new ObjectMapper();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected File data;
    protected ClubServer server;

    /** Starts ClubServer on a new folder of replies, points the app at it and writes the session. */
    protected void start(String session) throws Exception {
        data = folder.newFolder();
        server = startServer(data);
        writeSession(RuntimeEnvironment.getApplication(), session);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    /** Starts ClubServer on a free port with the data folder, and points the app at it. */
    public static ClubServer startServer(File dataDir) throws Exception {
        ClubServer server = new ClubServer(0, dataDir).start();
        System.setProperty("club.service.url", server.url());
        return server;
    }

    /** Writes DATA_DIR/action.json. */
    public static void reply(File dataDir, String action, String json) throws Exception {
        Files.write(new File(dataDir, action + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes a session, as the sign-in would, before the app reads it: objects as JSON text. */
    public static void writeSession(Context context, String json) throws Exception {
        SharedPreferences.Editor editor = context.getSharedPreferences(ClubContext.PREFERENCES, Context.MODE_PRIVATE).edit();
        JsonNode session = JSON.readTree(json);
        for (Iterator<Map.Entry<String, JsonNode>> it = session.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> entry = it.next();
            JsonNode value = entry.getValue();
            editor.putString(entry.getKey(), value.isTextual() ? value.asText() : JSON.writeValueAsString(value));
        }
        editor.commit();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
