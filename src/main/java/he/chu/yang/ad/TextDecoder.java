package he.chu.yang.ad;

import android.content.Context;
import android.content.SharedPreferences;

import he.chu.yang.App;

/**
 * Text helper of the ad package, and the personalised-ad setting. No decoder is written: the
 * bundled data.db holds its riddle text as plain text, so decode hands it back unchanged.
 */
public class TextDecoder {

    private static final String PREFS = "ad_settings";
    private static final String PERSONALIZED = "personalized";

    /**
     * Returns its argument as it is; null stays null.
     */
    public static String decode(String text) {
        return text;
    }

    /**
     * On until the user turns it off; kept in SharedPreferences so it lasts.
     */
    public static boolean isPersonalized() {
        // True when nothing is stored yet, for example on first launch.
        return prefs().getBoolean(PERSONALIZED, true);
    }

    public static void setPersonalized(boolean personalized) {
        prefs().edit().putBoolean(PERSONALIZED, personalized).apply();
    }

    private static SharedPreferences prefs() {
        // Needs App.onCreate to have run, as getInstance is null before it.
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
