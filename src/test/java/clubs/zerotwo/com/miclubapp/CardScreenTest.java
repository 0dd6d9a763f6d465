/*
 * Drives the member card screen end to end under Robolectric. Each test writes reply files for the
 * card actions into the data folder, opens MainActivity and runs the main looper until the replies
 * are handled. It then builds pages straight from the fragment's pager adapter and checks their
 * texts, visibilities and colours. The session written in setUp supplies the club, user type,
 * colour, QR size and the stored member that the screen falls back to. Reply files must exist
 * before open() runs, because openWith waits for the requests made on opening.
 */
package clubs.zerotwo.com.miclubapp;

import static clubs.zerotwo.com.miclubapp.ClubTestSupport.reply;
import static clubs.zerotwo.com.miclubapp.ClubTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import clubs.zerotwo.com.miclubapp.modelviewkt.cardmembersecurity.activity.CardDynamicQRActivity;
import clubs.zerotwo.com.miclubapp.modelviewkt.fragments.ClubCardMemberV5Fragment;
import clubserver.ClubServer;

@RunWith(RobolectricTestRunner.class)
public class CardScreenTest extends ClubTestSupport {

    /**
     * writeSession stores the textual fields as strings and memberInfo as JSON text; qrSizePercent
     * 80 later sets the barcode width to 80% of the screen width.
     */
    static final String SESSION = """
            {"currentIdClub": "17", "userType": "Socio", "colorClub": "#0d47a1", "urlLogo": "",
             "qrSizePercent": "80", "memberInfo": {"idMember": "1001", "memberName": "Laura"}}""";
    static final String CONFIG = """
            {"success": true, "response": {"initialDegradeColor": "#1976d2", "finalDegradeColor": "#0d47a1"}}""";
    /**
     * Three people give three cards; the owner's flag N hides the security QR button, while the
     * family flags s and S both show it, and only the first has its own label.
     */
    static final String MEMBER = """
            {"success": true, "response": {"idMember": "1001", "memberName": "Laura", "labelMemberType": "Titular",
             "number": "A-1001", "activeSecurityQRCode": "N", "labelscustom": ["Golf", "2027"],
             "familyMembers": [
               {"idMember": "1002", "memberName": "Andrés", "activeSecurityQRCode": "s", "labelactiveSecurityQRCode": "Ver QR"},
               {"idMember": "1003", "memberName": "Sofía", "activeSecurityQRCode": "S"}]}}""";

    Activity activity;
    ClubCardMemberV5Fragment fragment;

    @Before
    public void setUp() throws Exception {
        start(SESSION);
    }

    void open() {
        // setup() takes the activity through create, start and resume; the cast below assumes
        // MainActivity puts this fragment in android.R.id.content.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (ClubCardMemberV5Fragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Opens the screen with these replies (null: none) and lets them come back and be handled. */
    void openWith(String config, String member) throws Exception {
        if (config != null) reply(data, "getconfiguracioncarnetv5", config);
        reply(data, "getinfosociov5", member);
        open();
        // Two requests means both the configuration fetch and the member fetch reached ClubServer,
        // even when no configuration reply file was written.
        waitUntil(() -> server.requests().size() >= 2);
        // Each waitUntil(() -> true) idles the main looper once and returns at once, so this loop
        // keeps running posted work for half a second and lets late replies be handled.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) waitUntil(() -> true);
    }

    ViewGroup page(int position) {
        // instantiateItem with a throwaway parent builds and binds a fresh page for the position
        // without scrolling the pager, so any card can be read.
        return (ViewGroup) fragment.getViewPager().getAdapter().instantiateItem(new FrameLayout(activity), position);
    }

    String text(ViewGroup page, int id) {
        TextView view = page.findViewById(id);
        // Null for a view that is not VISIBLE, so comparing against an expected text also fails
        // when the view holds that text but is hidden.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    int visibility(ViewGroup page, int id) {
        return page.findViewById(id).getVisibility();
    }

    /** The header gradient and the lower colour of a card. */
    void assertColours(ViewGroup page, String start, String end) {
        GradientDrawable top = (GradientDrawable) ((ImageView) page.findViewById(R.id.imageBgTop)).getBackground();
        // Example: CONFIG gives a top gradient of exactly #1976d2 then #0d47a1, and a bottom
        // colour of #0d47a1.
        assertArrayEquals(new int[]{Color.parseColor(start), Color.parseColor(end)}, top.getColors());
        assertEquals(Color.parseColor(end), ((ColorDrawable) page.findViewById(R.id.imageBgBottom).getBackground()).getColor());
    }

    @Test
    public void launcherShowsTheCardsOfTheStoredMember() throws Exception {
        openWith(CONFIG, MEMBER);

        assertEquals(3, fragment.getViewPager().getAdapter().getCount());
        ClubServer.Request request = server.last("getinfosociov5");
        // IDClub, IDSocio and TipoApp come from the session's currentIdClub, memberInfo.idMember
        // and userType.
        assertEquals("17", request.get("IDClub"));
        assertEquals("1001", request.get("IDSocio"));
        assertEquals("Socio", request.get("TipoApp"));
        assertEquals("17", server.last("getconfiguracioncarnetv5").get("IDClub"));
    }

    @Test
    public void eachPersonGetsACardWithTheConfiguredLook() throws Exception {
        // A real 300 by 100 PNG in the temporary folder gives the card a barcode image that it
        // loads through a file URL.
        File barcode = folder.newFile("barcode.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(barcode)) {
            Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The replace puts the barCodeUrl key just before number, which keeps the JSON valid.
        openWith(CONFIG, MEMBER.replace("\"number\"", "\"barCodeUrl\": \"file://" + barcode.getAbsolutePath() + "\", \"number\""));

        ViewGroup first = page(0);
        assertEquals("Laura", text(first, R.id.memberName));
        assertEquals("Titular", text(first, R.id.memberType));
        assertEquals("A-1001", text(first, R.id.memberRightNumber));
        // Each custom label is followed by a newline, so two labels give two lines plus a trailing
        // newline.
        assertEquals("Golf\n2027\n", text(first, R.id.memberCustomLabels));
        assertEquals("Andrés", text(page(1), R.id.memberName));
        assertEquals("Sofía", text(page(2), R.id.memberName));
        assertColours(first, "#1976d2", "#0d47a1");
        assertEquals(View.VISIBLE, visibility(first, R.id.relativeBarCodeContainer));
        assertEquals(View.GONE, visibility(first, R.id.showgenerateQR));
        View code = first.findViewById(R.id.barCodeImage);
        // Integer percentage of the screen width: for example, a 1080-pixel-wide screen gives 1080
        // * 80 / 100 = 864.
        int width = activity.getResources().getDisplayMetrics().widthPixels * 80 / 100;
        waitUntil(() -> code.getLayoutParams().width == width);
    }

    @Test
    public void securityQrButtonOpensTheDynamicQrOfThatPerson() throws Exception {
        openWith(CONFIG, MEMBER);

        ViewGroup second = page(1);
        // The family entry has no barCodeUrl, so its barcode area is gone.
        assertEquals(View.GONE, visibility(second, R.id.relativeBarCodeContainer));
        assertEquals("Ver QR", text(second, R.id.showgenerateQRText));
        // Without labelactiveSecurityQRCode, the button text falls back to the active_dynamic_qr
        // string.
        assertEquals(activity.getString(R.string.active_dynamic_qr), text(page(2), R.id.showgenerateQRText));

        second.findViewById(R.id.showgenerateQR).performClick();
        // Robolectric records the started intent instead of launching it, so the QR activity is
        // built here from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardDynamicQRActivity.class.getName(), intent.getComponent().getClassName());
        CardDynamicQRActivity qr = Robolectric.buildActivity(CardDynamicQRActivity.class, intent).setup().get();
        // The title is the default string, even though this person's button showed its own label.
        assertEquals(activity.getString(R.string.active_dynamic_qr), qr.getTitle().toString());
        Bitmap bitmap = ((BitmapDrawable) qr.qrImage.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The drawn QR is read back pixel by pixel into a ZXing luminance source; its decoded text
        // must be the id of the family member whose card was clicked.
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals("1002", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void photoChangeFetchesTheMemberAgainAndRebuildsTheCards() throws Exception {
        openWith(CONFIG, MEMBER);
        AtomicInteger told = new AtomicInteger();
        // Counts calls to the fragment's listener; the rebuild must make exactly one.
        fragment.setMlistener(told::incrementAndGet);

        page(0).findViewById(R.id.photoImage).performClick();
        // Tapping the photo must start a content picker for images and wait for its result.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // Replaced before the result arrives, so the refetch gets a member with a new name and no
        // family.
        reply(data, "getinfosociov5", """
                {"success": true, "response": {"idMember": "1001", "memberName": "Laura G.", "familyMembers": []}}""");
        // Called directly with request code 2 and no data, as a picked photo's result would be;
        // this sends the second member fetch.
        fragment.onActivityResult(2, Activity.RESULT_OK, null);
        // A single card left shows that the pager was rebuilt from the new reply.
        waitUntil(() -> fragment.getViewPager().getAdapter().getCount() == 1);

        assertEquals("Laura G.", text(page(0), R.id.memberName));
        assertEquals(1, told.get());
        assertEquals(View.VISIBLE, fragment.getParentLayout().getVisibility());
        assertEquals(View.GONE, fragment.getMServiceProgressView().getVisibility());
    }

    @Test
    public void aFailedOrUnansweredFetchShowsTheStoredMemberAloneAndHidesTheLoadingView() throws Exception {
        // The stored member has no family list: the member's own card is still shown.
        openWith("{\"success\": false, \"message\": \"no\"}", "{\"success\": false, \"message\": \"no\"}");
        // With both replies failing, the stored session member still gives one card.
        assertEquals(1, fragment.getViewPager().getAdapter().getCount());
        assertEquals("Laura", text(page(0), R.id.memberName));
        assertEquals(View.GONE, fragment.getMServiceProgressView().getVisibility());
        assertEquals(View.VISIBLE, fragment.getParentLayout().getVisibility());

        // With ClubServer stopped, the requests cannot connect; a newly opened screen must still
        // end with one card and no loading view.
        server.stop();
        open();
        // Only waits for an adapter, since no request reaches the server to be counted.
        waitUntil(() -> fragment.getViewPager().getAdapter() != null);
        assertEquals(1, fragment.getViewPager().getAdapter().getCount());
        assertEquals(View.GONE, fragment.getMServiceProgressView().getVisibility());
        assertEquals(View.VISIBLE, fragment.getParentLayout().getVisibility());
    }

    @Test
    public void emptyTextsAreHiddenAndMissingConfigurationGivesDefaultColours() throws Exception {
        // No configuration reply file; the member has an empty name and labels, no type, number or
        // barcode URL, and no family.
        openWith(null, """
                {"success": true, "response": {"idMember": "1001", "memberName": "", "labelscustom": [], "familyMembers": []}}""");

        ViewGroup first = page(0);
        // Empty or absent texts must be GONE rather than shown blank.
        for (int id : new int[]{R.id.memberName, R.id.memberType, R.id.memberRightNumber, R.id.memberCustomLabels}) {
            assertEquals(View.GONE, visibility(first, id));
        }
        assertEquals(View.GONE, visibility(first, R.id.relativeBarCodeContainer));
        // These default colours apply when there is no configuration reply.
        assertColours(first, "#d9d9d9", "#5c5c5c");
        // The session's urlLogo is empty, yet the header still shows a drawable.
        assertTrue(((ImageView) first.findViewById(R.id.logoHeader)).getDrawable() != null);
    }
}
