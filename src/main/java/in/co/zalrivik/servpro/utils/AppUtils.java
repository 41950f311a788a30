/*
 * Small helpers shared by the screens.
 */
package in.co.zalrivik.servpro.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

public class AppUtils {

    /** The language pack's text when it has one, else the string resource. */
    public static String cleanLangStr(Context context, String text, int resId) {
        // Blank texts fall back to the resource and others are trimmed, so "  Hi " gives "Hi".
        return text == null || text.trim().isEmpty() ? context.getString(resId) : text.trim();
    }

    public static void appStartIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static String text(TextView view) {
        // Trimmed, so a field holding only spaces reads as empty to the required checks.
        return view.getText().toString().trim();
    }
}
