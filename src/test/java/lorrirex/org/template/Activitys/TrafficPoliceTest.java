/*
 * Drives the fines inquiry (mainBranelix) and the negative-points inquiry (mainAlmeRel) through
 * Robolectric, with the answers preloaded into rahvar's maps keyed by barcode. Each inquiry waits
 * for the captcha text recorded for the screen's captchaId, types it with a barcode, submits, and
 * then checks the result screen, the dialog shown or the Intent started. One BackendServer is
 * started for the class and shared by every test. Granting or denying CALL_PHONE on the
 * application shadow decides whether paying a fine dials at once or asks for the permission first.
 */
package lorrirex.org.template.Activitys;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.yoozcar.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import common.util.TextFormatter;
import lorrirex.org.template.Activitys.AlmeRel.mainAlmeRel;
import lorrirex.org.template.Activitys.Barcode.BarcodeReader;
import lorrirex.org.template.Activitys.branelix.ContentBranelix;
import lorrirex.org.template.Activitys.branelix.mainBranelix;
import lorrirex.org.template.datas.DataBranelix;
import start.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppDriver.*;

/** The traffic-police inquiries: fines (mainBranelix) and negative points (mainAlmeRel), against the site's stand-in. */
@RunWith(AppRunner.class)
public class TrafficPoliceTest {

    /**
     * One fine row of twelve fields. Index 3 is the amount in rials (1000000, shown as 100000
     * toman), and indexes 11 and 10 are the two numbers that end up in the USSD string, in that
     * order.
     */
    static final String[] FINE = {"عبور از چراغ قرمز", "دوربین", "2002", "1000000", "میدان آزادی", "تهران",
            "1403/02/11_10:30", "A123", "1234567", "88", "430012", "1900123"};

    static BackendServer server;

    /**
     * Runs once per class, so every test here reads and writes the same server state; each test
     * therefore uses its own mobile numbers and barcodes.
     */
    @BeforeClass
    public static void backend() throws IOException {
        server = server();
    }

    /** Waits for the screen's captcha image, and returns the text the site put on it. */
    static String captcha(String id) {
        // The assertion fails if the key never appears within WAIT, which means the screen did not
        // load a captcha image for this id.
        assertTrue("captcha requested", waitFor(() -> rahvar.captchas.containsKey(id), WAIT));
        return rahvar.captchas.get(id);
    }

    @Test
    public void finesOfATypedBarcodeArePaidByUssd() {
        // A copy with the amount set to zero, so the second result row must show "۰ تومان" and is
        // not just the first row repeated.
        String[] free = FINE.clone();
        free[3] = "0";
        rahvar.fines.put("8401234567", Arrays.asList(FINE, free));
        // With the permission already granted, the pay button can start the call directly instead
        // of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        saveSignedInUser(server, "09130000201", 0);
        mainActive main = MainAccountTest.signedIn();
        clickText(main, "خدمات");
        clickText(main, "استعلام تخلفات رانندگی");
        mainBranelix fines = (mainBranelix) next(main, WAIT);
        captcha(fines.captchaId);
        type(root(fines), R.id.etHashtraghami, "8401234567");
        // "00000" is typed on purpose as a wrong captcha, so the error dialog must be answered
        // before the real try.
        type(root(fines), R.id.etCapcha, "00000");
        click(root(fines), R.id.btnConfirm);
        answer("متن تصویر اشباه است", "تایید");
        // A wrong try costs the captcha: a new one is shown.
        type(root(fines), R.id.etCapcha, captcha(fines.captchaId));
        click(root(fines), R.id.btnConfirm);
        ContentBranelix result = (ContentBranelix) next(fines, WAIT);
        RecyclerView rows = result.findViewById(R.id.rv);
        // Both rows that were put under this barcode come back, one with the paid-looking amount
        // and one with zero.
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView money = rows.getChildAt(0).findViewById(R.id.txtMoney);
        // Rials on the site, toman on the screen.
        assertEquals(TextFormatter.localizeDigits(TextFormatter.formatPrice(100000)) + " تومان", money.getText().toString());
        assertEquals("۰ تومان", ((TextView) rows.getChildAt(1).findViewById(R.id.txtMoney)).getText().toString());
        click(rows.getChildAt(0), R.id.btnPay);
        // Paying first asks for confirmation, and only the positive answer starts the call.
        clickText(result, "بله");
        Intent dial = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The string carries FINE[11] (1900123) and then FINE[10] (430012), and the closing '#' is
        // percent-encoded as %23 inside the tel: URI.
        assertEquals("tel:*733*3*3*1900123*430012%23", dial.getData().toString());
    }

    @Test
    public void aRefusedCallPermissionIsNotAskedForAgainAtOnce() {
        // Denied up front, so clicking pay has to request the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        DataBranelix fine = new DataBranelix();
        fine.price = "1000000";
        Intent data = new Intent(RuntimeEnvironment.getApplication(), ContentBranelix.class)
                .putExtra("data", new Gson().toJson(Arrays.asList(fine)));
        ContentBranelix result = Robolectric.buildActivity(ContentBranelix.class, data).setup().get();
        click(((RecyclerView) result.findViewById(R.id.rv)).getChildAt(0), R.id.btnPay);
        ShadowActivity.PermissionsRequest asked = shadowOf(result).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // The denial is delivered back to the activity, just as the system would after the user
        // refuses.
        result.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame checks that it is still the same request object, which shows that handling
        // the denial did not start a second request.
        assertSame(asked, shadowOf(result).getLastRequestedPermission());
    }

    @Test
    public void scannedUnknownBarcodeIsNotFound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        mainBranelix fines = Robolectric.buildActivity(mainBranelix.class).setup().get();
        click(root(fines), R.id.btnBarCode);
        BarcodeReader reader = (BarcodeReader) next(fines, WAIT);
        // The scan is handed straight to the reader as a CODE_128 result; reader.handleResult
        // should put the text back into the inquiry's barcode field.
        reader.handleResult(new Result("8409999999", null, null, BarcodeFormat.CODE_128));
        assertEquals("8409999999", fines.etHashtraghami.getValue());
        type(root(fines), R.id.etCapcha, captcha(fines.captchaId));
        click(root(fines), R.id.btnConfirm);
        // 8409999999 has no entry in rahvar.fines, so the inquiry ends in the not-found dialog
        // instead of opening ContentBranelix.
        expectDialog("اطلاعات مربوط به تخلف این وسیله نقلیه یافت نشد");
    }

    @Test
    public void negativePointsAreListed() {
        List<String[]> none = new ArrayList<>();
        rahvar.points.put("7700001", Arrays.<String[]>asList(new String[]{"1403/01/20", "سرعت غیرمجاز", "3"}));
        // An empty list means that a barcode which is known but has no points is told apart from
        // one with entries.
        rahvar.points.put("7700002", none);
        saveSignedInUser(server, "09130000202", 0);
        mainActive main = MainAccountTest.signedIn();
        clickText(main, "خدمات");
        clickText(main, "استعلام نمره منفی");
        mainAlmeRel points = (mainAlmeRel) next(main, WAIT);
        type(root(points), R.id.etBarcode, "7700002");
        // Each submit needs the captcha that is current at that moment, so it is read again before
        // every confirm.
        type(root(points), R.id.etCapcha, captcha(points.captchaId));
        click(root(points), R.id.btnConfirm);
        answer("نمره منفی برای شما ثبت نشده است", "تایید");
        type(root(points), R.id.etBarcode, "7700001");
        type(root(points), R.id.etCapcha, captcha(points.captchaId));
        click(root(points), R.id.btnConfirm);
        TextView lines = expectDialog("سرعت غیرمجاز").findViewById(R.id.txtResult);
        // The one entry's three fields are joined with " : " in the order date, reason, points.
        assertEquals("1403/01/20 : سرعت غیرمجاز : 3", lines.getText().toString());
    }
}
