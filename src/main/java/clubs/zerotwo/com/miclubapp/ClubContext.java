/*
 * The signed-in session: the current club, the user type, the member, the card configuration and
 * the club's look, kept in the app's SharedPreferences (objects as JSON). The sign-in that fills it
 * is not part of this program.
 */
package clubs.zerotwo.com.miclubapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import clubs.zerotwo.com.miclubapp.modelviewkt.user.dataApi.CardMemberV5Configuration;
import clubs.zerotwo.com.miclubapp.wrappers.ClubMember;
import clubs.zerotwo.com.miclubapp.wrappers.contactRegister.ClubHistoryContactRegister;
import clubs.zerotwo.com.miclubapp.wrappers.diagnosic.ClubHistoryDiagnosic;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Locale;

public class ClubContext {

    public static final String PREFERENCES = "ClubContext";
    public static final String KEY_ID_CLUB = "currentIdClub";
    public static final String KEY_USER_TYPE = "userType";
    public static final String KEY_MEMBER = "memberInfo";
    public static final String KEY_CONFIG_CARD_V5 = "configMemberCardV5";
    public static final String KEY_QR_SIZE_PERCENT = "qrSizePercent";
    public static final String KEY_COLOR_CLUB = "colorClub";
    public static final String KEY_URL_LOGO = "urlLogo";
    public static final String KEY_SESSION_COOKIE = "sessionCookie";
    public static final String KEY_DIAGNOSIC = "diagnosicHistory";
    public static final String KEY_CONTACTS_REGISTER = "contactsRegisterHistory";

    private final Context appContext;
    private final ObjectMapper mapper = new ObjectMapper();

    public ClubContext(Context context) {
        this.appContext = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private String read(String key) {
        return prefs().getString(key, null);
    }

    private void write(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private <T> T readObject(String key, Class<T> type) {
        String json = read(key);
        if (json == null) return null;
        try {
            return mapper.readValue(json, type);
        } catch (Exception e) {
            Log.d("json_Error", e.toString());
            return null;
        }
    }

    private void writeObject(String key, Object value) {
        try {
            write(key, mapper.writeValueAsString(value));
        } catch (Exception e) {
            Log.d("json_Error", e.toString());
        }
    }

    public String getCurrentIdClub() {
        return read(KEY_ID_CLUB);
    }

    /** "Socio" for a member, "Empleado" for an employee. */
    public String getUserType() {
        return read(KEY_USER_TYPE);
    }

    /** The name of the request key that carries the user's id. */
    public String getKeyParamWSUserId() {
        return "Empleado".equalsIgnoreCase(getUserType()) ? "IDEmpleado" : "IDSocio";
    }

    public String getCurrentLocaleLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The stored member. Callers pass null: the session is the app's, whatever the context. */
    public ClubMember getMemberInfo(Context context) {
        return readObject(KEY_MEMBER, ClubMember.class);
    }

    public void writeMemberInfo(ClubMember member) {
        writeObject(KEY_MEMBER, member);
    }

    public CardMemberV5Configuration getInfoConfigurationCardMemberV5() {
        return readObject(KEY_CONFIG_CARD_V5, CardMemberV5Configuration.class);
    }

    public void writeConfigMemberCardV5(CardMemberV5Configuration configuration) {
        writeObject(KEY_CONFIG_CARD_V5, configuration);
    }

    public String getQrSizePercent() {
        return read(KEY_QR_SIZE_PERCENT);
    }

    public String getColorClub() {
        return read(KEY_COLOR_CLUB);
    }

    public String getUrlLogo() {
        return read(KEY_URL_LOGO);
    }

    /** The server's session cookie, as a Cookie header value. */
    public String getSessionCookie() {
        return read(KEY_SESSION_COOKIE);
    }

    public void writeSessionCookie(String cookie) {
        write(KEY_SESSION_COOKIE, cookie);
    }

    /** Stores the self-diagnosis history. */
    public void writeDiagnosic(List<ClubHistoryDiagnosic> diagnosics) {
        writeObject(KEY_DIAGNOSIC, diagnosics);
    }

    /** Stores the contact-register history. */
    public void writeContactsRegister(List<ClubHistoryContactRegister> contactsRegister) {
        writeObject(KEY_CONTACTS_REGISTER, contactsRegister);
    }
}
