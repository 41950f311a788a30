/*
 * Static wrapper over one private preferences file, holding the sign-in token, user_id and
 * subscription type across screens.
 */
package in.co.zalrivik.servpro.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStorage {
    private static SharedPreferences preferences;

    /**
     * Must run before any getter or setter; ServProApp.onCreate calls it.
     */
    public static void init(Context context) {
        preferences = context.getSharedPreferences("servpro", Context.MODE_PRIVATE);
    }

    public static String getKey(String key) {
        // Null when the key was never set; getIntKey gives 0 in that case.
        return preferences.getString(key, null);
    }

    public static void setKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static int getIntKey(String key) {
        return preferences.getInt(key, 0);
    }

    public static void setIntKey(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
