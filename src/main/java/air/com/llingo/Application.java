/*
 * Sets up app-wide state when the process starts: it opens a BugSense session, resolves the chosen
 * language into the static LOCALE and KEY_LOCALE_WORD, then initializes WebManager and
 * ActiveAndroid, which onTerminate disposes of again.
 */
package air.com.llingo;

import air.com.llingo.activeandroid.ActiveAndroid;
import air.com.llingo.utils.FilesUtil;
import air.com.llingo.utils.WebManager;

import com.bugsense.trace.BugSenseHandler;

public class Application extends android.app.Application {

	public static final String BILLING_KEY = "YOUR_BILLING_PUBLIC_KEY";
	
	public static final String KEY_TRANSLATION_WORD = "kor";	
	public static final String KEY_TRANSCRIPTION = "kor1";
	public static boolean isFullVertion = false;
	public static String LOCALE;
	public static String KEY_LOCALE_WORD;
	public static boolean isTablet;

	@Override
	public void onCreate() {
		super.onCreate();
		BugSenseHandler.initAndStartSession(this, "YOUR_BUGSENSE_API_KEY");
        // Cache.getLanguageNumber returns 0 when nothing is stored, so a fresh install uses the
        // first languages entry; LOCALE and KEY_LOCALE_WORD stay null until this runs.
        String language = FilesUtil.getLanguageKey(getResources().getStringArray(R.array.languages)[Cache.getLanguageNumber(this)]);
        LOCALE = language;
        KEY_LOCALE_WORD = FilesUtil.getLanguageKeyForItems(LOCALE);
		WebManager.init(this);
        ActiveAndroid.initialize(this);
	}

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }
}
