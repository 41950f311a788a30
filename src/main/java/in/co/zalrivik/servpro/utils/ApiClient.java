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

/**
 * Calls the backend at base_url off the main thread and hands the answer back on it: a GET
 * without form fields, else a form POST with the stored user_token. A 4xx answer's message, or
 * the failure, comes back as the error.
 */
public class ApiClient {
    public static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    public interface Callback<T> {
        void done(T result, String error);
    }

    public static <T> void call(Context context, String path, Class<T> type, Callback<T> callback, String... form) {
        String url = context.getString(R.string.base_url) + path;
        String token = PreferenceStorage.getKey("user_token");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            T result = null;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (form.length > 0) {
                    StringBuilder body = new StringBuilder("token=" + token);
                    for (int i = 0; i < form.length; i += 2) body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
                }
                boolean ok = connection.getResponseCode() < 400;
                String answer = new Scanner(ok ? connection.getInputStream() : connection.getErrorStream(), "UTF-8").useDelimiter("\\A").next();
                if (ok) result = GSON.fromJson(answer, type);
                else error = GSON.fromJson(answer, JsonObject.class).get("message").getAsString();
            } catch (Exception e) {
                error = e.toString();
            }
            T finalResult = result;
            String finalError = error;
            main.post(() -> callback.done(finalResult, finalError));
        }, "api").start();
    }

    /** Shows the backend's message, or the error; a screen whose job is done then closes. */
    public static Callback<JsonObject> showAnswer(Activity activity, boolean finishOnSuccess) {
        return (result, error) -> {
            Toast.makeText(activity, result != null ? result.get("message").getAsString() : error, Toast.LENGTH_LONG).show();
            if (result != null && finishOnSuccess) activity.finish();
        };
    }
}
