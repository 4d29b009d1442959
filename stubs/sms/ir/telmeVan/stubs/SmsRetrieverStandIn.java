package ir.telmeVan.stubs;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the device side of Google Play services' SMS Retriever, which Robolectric does not
 * have (there is no Play services process, so the app's retriever never delivers anything). The
 * host (a test, or the start runner) calls it to deliver to the app the SMS text that the stand-in
 * server sent (GET /stub/sms/last?phone=... at TELMEVAN_API_URL), as Play services would: the
 * broadcast SmsRetriever.SMS_RETRIEVED_ACTION to the app's package, with EXTRA_STATUS (a Status
 * with CommonStatusCodes.SUCCESS) and EXTRA_SMS_MESSAGE (the message).
 */
public final class SmsRetrieverStandIn {
    private SmsRetrieverStandIn() {
    }

    /** The text of the last SMS the stand-in server sent to this number. */
    public static String lastSms(String phone) throws IOException {
        String base = System.getenv("TELMEVAN_API_URL");
        if (base == null) throw new IllegalStateException("TELMEVAN_API_URL is not set");
        if (!base.endsWith("/")) base += "/";
        URL url = new URL(base + "stub/sms/last?phone=" + URLEncoder.encode(phone, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != 200) throw new IOException("no SMS sent to " + phone);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getString("text");
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Delivers the last SMS sent to this number to the app; returns its text. */
    public static String deliverLastSms(Context context, String phone) throws IOException {
        String text = lastSms(phone);
        deliver(context, text);
        return text;
    }

    /** Sends the broadcast that Play services sends when it has retrieved an SMS for the app. */
    public static void deliver(Context context, String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
