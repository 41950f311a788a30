/*
 * Every screen's backend call runs through call(). It builds the URL from base_url plus the path
 * and sends any form as a URL-encoded body with the stored token. It parses the answer with GSON
 * into the requested type. showAnswer is the shared callback for calls whose answer is only a
 * message.
 */
package in.co.zalrivik.servpro.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import in.co.zalrivik.servpro.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** Calls the backend off the main thread; the answer comes back on it, or null once the error is shown. */
public class ApiClient {
    /**
     * Snake_case JSON keys map to camelCase fields, e.g. start_date to startDate; ListRow parcels
     * use this instance too.
     */
    public static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    public interface Callback<T> {
        void done(T result);
    }

    public static <T> void call(Context context, String path, Class<T> type, Callback<T> callback, String... form) {
        String url = context.getString(R.string.base_url) + path;
        String token = PreferenceStorage.getKey("user_token");
        Handler main = new Handler(Looper.getMainLooper());
        // The thread name "api" is what AppRunner.settle waits on.
        new Thread(() -> {
            T result = null;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // With no form the request has no body and carries no token.
                if (form.length > 0) {
                    StringBuilder body = new StringBuilder("token=" + token);
                    // form alternates key and value; keys go in raw and values are encoded, so
                    // title "A B" with token t1 gives token=t1&title=A+B.
                    for (int i = 0; i < form.length; i += 2) body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
                }
                // Codes from 400 up read the error stream and take its message field as the error.
                boolean ok = connection.getResponseCode() < 400;
                // The \A delimiter makes next() return the whole body.
                String answer = new Scanner(ok ? connection.getInputStream() : connection.getErrorStream(), "UTF-8").useDelimiter("\\A").next();
                if (ok) result = GSON.fromJson(answer, type);
                else error = GSON.fromJson(answer, JsonObject.class).get("message").getAsString();
            } catch (Exception e) {
                // Any failure, including a malformed answer, becomes the toast text and leaves
                // result null.
                error = e.toString();
            }
            T finalResult = result;
            String finalError = error;
            main.post(() -> {
                if (finalError != null) Toast.makeText(context, finalError, Toast.LENGTH_LONG).show();
                callback.done(finalResult);
            });
        }, "api").start();
    }

    /** Shows the backend's message; a screen whose job is then done closes. */
    public static Callback<JsonObject> showAnswer(Activity activity, boolean finishOnSuccess) {
        return result -> {
            if (result == null) return;
            Toast.makeText(activity, result.get("message").getAsString(), Toast.LENGTH_LONG).show();
            if (finishOnSuccess) activity.finish();
        };
    }
}
