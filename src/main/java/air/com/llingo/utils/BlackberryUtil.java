/*
 * Static helpers: one tells whether the app runs on a QNX device with a short screen, the other
 * maps a three-letter language key to a fixed numeric id string.
 */
package air.com.llingo.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class BlackberryUtil {

    /**
     * Reads the default display's metrics and returns true only when the os.name system property
     * is exactly "qnx" and the pixel height is below 800. For example, a height of 720 on QNX
     * gives true and 1280 gives false. Calling equals on the literal means a missing property
     * simply gives false.
     */
    public static boolean isBBQModel(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int height = outMetrics.heightPixels;
        boolean result = "qnx".equals(System.getProperty("os.name")) && height < 800;
        return result;
    }

    /**
     * Compares the key case-sensitively against a fixed set of three-letter codes and returns the
     * matching id. Any other key returns the initial empty id, and a null key throws
     * NullPointerException on the first equals.
     */
    public static String getBBWorldLink(String languageKey) {
        String id = "";
        if (languageKey.equals("ara")) {
            id = "27313948";
        } else if (languageKey.equals("cma")) {
            id = "27273500";
        } else if (languageKey.equals("eng")) {
            id = "27273474";
        } else if (languageKey.equals("fra")) {
            id = "27283193";
        } else if (languageKey.equals("ger")) {
            id = "27283198";
        } else if (languageKey.equals("hin")) {
            id = "27283460";
        } else if (languageKey.equals("ids")) {
            id = "27283465";
        } else if (languageKey.equals("ita")) {
            id = "27283221";
        } else if (languageKey.equals("jpn")) {
            id = "27293133";
        } else if (languageKey.equals("kor")) {
            id = "27313972";
        } else if (languageKey.equals("mly")) {
            id = "27313979";
        } else if (languageKey.equals("mya")) {
            id = "27314058";
        } else if (languageKey.equals("pol")) {
            id = "27314093";
        } else if (languageKey.equals("por")) {
            id = "27283225";
        } else if (languageKey.equals("rus")) {
            id = "27283378";
        } else if (languageKey.equals("spa")) {
            id = "27283382";
        } else if (languageKey.equals("srp")) {
            id = "27314102";
        } else if (languageKey.equals("tga")) {
            id = "27283384";
        } else if (languageKey.equals("tha")) {
            id = "27283388";
        } else if (languageKey.equals("ukr")) {
            id = "27314112";
        } else if (languageKey.equals("vie")) {
            id = "27314088";
        }
        return id;
    }
}
