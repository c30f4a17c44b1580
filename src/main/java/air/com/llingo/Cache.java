/*
 * Persists the app's settings, per-lesson scores, per-stage availability, prices and download
 * dates, and subscription and device details in one private SharedPreferences file named by
 * SHARED_NAME. Each method reopens that file by name, so every getter sees what any setter wrote,
 * and setters write through commit(), which stores synchronously before returning. Getters fall
 * back to fixed defaults (0, false, "" or 3) when a key was not written. Several value families
 * share a key prefix plus a number, so the same number must be used when saving and reading a
 * given lesson or stage.
 */
package air.com.llingo;

import air.com.llingo.entities.Grammar;
import air.com.llingo.entities.Stages;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Cache {

	/**
	 * Map keys of the HashMap returned by getLastResult, not preference keys; the stored values
	 * live under the lesson number plus "r", "d" or "n".
	 */
	public static String KEY_RESULT = "result";
    public static String KEY_DATE = "date";
    public static String KEY_RUNS = "runs";
    /**
     * Being public, these key names can be used outside this class to address the same entries in
     * the file, as can KEY_DEVICE_KEY and the keys that follow it.
     */
    public static final String INTDATE_LASTSUB_CHECK = "last_sub_check";
    private static final String KEY_CONTENT = "content";
    public static final String HAS_INAPPS = "has_inapps";
    public static final String SUB_ACTIVE = "sub_active";
    private static String KEY_POSITION = "position";
    private static final String SHARED_NAME = "llingo_cache";
    private static String KEY_DELAY = "delay";
    private static String KEY_SCRIPT = "script_mode";
    private static String KEY_BANNER = "banner";
    private static String KEY_ORIENTATION = "orientation";
    private static String KEY_LANGUAGE = "language";
    private static String KEY_LESSONS = "isLessonsCached";
    private static String KEY_LESSONS_SIZE = "lessonsSize";
    private static String KEY_PRICE = "price";
    private static String KEY_POSITION_SELECTED = "position_selected";
    /**
     * Prefix for per-stage availability flags, so stage 3 is stored as "version3". Per-stage
     * version strings use KEY_CONTENT instead, and KEY_VERSION_NAME holds the app's own version
     * name, so these three must not be mixed up when changing stage code.
     */
    private static final String KEY_VERSION = "version";
    private static String KEY_VERSION_NAME = "version_name";
    private static final String KEY_FONTS = "fonts";
    private static final String LAST_DATE = "last_date";
	private static final String KEY_ALL_CLUSTERS = "all_clusters";
	private static final String KEY_GRAMMAR_IN_ENGLISH = "grammar_in_english";
	private static final String KEY_GRAMMAR_IN_ENGLISH_STATE = "grammar_in_english_state";
    /**
     * Pattern for the string written by saveLastDownloadedDate: two-digit day, two-digit month and
     * four-digit year separated by slashes.
     */
    private static final String DATE_FORMAT = "dd/MM/yyyy";
    public static final String KEY_DEVICE_KEY = "device_key";
    public static final String KEY_DEVICE_USER = "user_key";
    public static final String KEY_DEVICE_EMAIL = "email_key";
    public static final String KEY_PLAN = "plan_key";
    public static final String KEY_EXPIRY = "expiry_key";
    public static final String KEY_STATE = "state_key";
    /**
     * Reads false until setSubscriptionActive has stored a value.
     */
    public static boolean getSubscriptionActive(Context context){
        SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        boolean result = pref.getBoolean(SUB_ACTIVE, false);
        return result;
    }
    public static void setSubscriptionActive(Context context, boolean isEnabled){
        SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(SUB_ACTIVE, isEnabled);
        edit.commit();
    }
    public static boolean hasInApps(Context context){
        SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        boolean result = pref.getBoolean(HAS_INAPPS, false);
        return result;
    }
    public static void setInApps(Context context, boolean isEnabled){
        SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(HAS_INAPPS, isEnabled);
        edit.commit();
    }
    public static void setScriptMode(Context context, boolean isEnabled){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putBoolean(KEY_SCRIPT, isEnabled);
    	edit.commit();
    }
    public static boolean getScriptMode(Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	boolean result = pref.getBoolean(KEY_SCRIPT, false);
    	return result;
    }
    /**
     * Writes three entries keyed by the lesson number: the score under "r", the current time in
     * milliseconds under "d" and the run count under "n". The count is read first and written back
     * plus one, so for lesson 7 with no prior runs "7n" goes from the default 0 to 1, and a second
     * call makes it 2. All three land in one commit.
     */
    public static void saveResult(int lessonNumber, int result, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	int number = pref.getInt(String.valueOf(lessonNumber) + "n", 0);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putInt(String.valueOf(lessonNumber) + "r", result);
    	Date currentDate = new Date();
    	edit.putLong(String.valueOf(lessonNumber) + "d", currentDate.getTime());
    	edit.putInt(String.valueOf(lessonNumber) + "n", number + 1);
    	edit.commit();
    }
    
    /*
     * result, runs, date
     * latestScore, numberRuns, latestDate
     */
    public static void saveLessonStatistic(Context context,HashMap<String, String> lessonStat) throws ParseException{
    	// Unlike saveResult, the run count is stored as given, not incremented. If "lesson_number"
    	// is absent, string concatenation yields keys starting with "null". A missing or
    	// non-numeric score or run count makes Integer.parseInt throw NumberFormatException.
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	String lessonNumber = lessonStat.get("lesson_number");
    	edit.putInt(lessonNumber + "r", Integer.parseInt(lessonStat.get("latestScore")));
    	
    	String dateToParse = lessonStat.get("latestDate");
    	String formatString = "EEE MMM d HH:mm:ss 'GMT'Z yyyy";
    	// No Locale is passed, so weekday and month names in the text must match the device's
    	// default locale for parsing to succeed.
    	SimpleDateFormat formater = new SimpleDateFormat(formatString);
    	// On a ParseException nothing is stored: the score was only put into the editor, and the
    	// commit below is not reached.
    	Date date = formater.parse(dateToParse);
    	
    	edit.putLong(lessonNumber + "d", date.getTime());
    	edit.putInt(lessonNumber + "n", Integer.parseInt(lessonStat.get("numberRuns")));
    	edit.commit();
    }
    
    /**
     * Returns score and run count as Integer and the date as Long milliseconds; a lesson with
     * nothing saved yields 0 for all three, so a date of 0 means there is no result.
     */
    public static HashMap<String, Object> getLastResult(int lessonNumber, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	int result = pref.getInt(String.valueOf(lessonNumber) + "r", 0);
    	long date = pref.getLong(String.valueOf(lessonNumber) + "d", 0);
    	int runs = pref.getInt(String.valueOf(lessonNumber) + "n", 0);
    	HashMap<String, Object> hashMap = new HashMap<String, Object>();
    	hashMap.put(KEY_RESULT, result);
    	hashMap.put(KEY_DATE, date);
    	hashMap.put(KEY_RUNS, runs);
    	return hashMap;
    }
    public static void saveFirstVisiblePosition(int position, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putInt(KEY_POSITION, position);
    	edit.commit();
    }
    public static int getFirstVisiblePosition(Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	int pos = pref.getInt(KEY_POSITION, 0);
    	return pos;
    }
    /**
     * Returns 3 until saveQuizDelay stores another value.
     */
    public static int getDelay(Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	int delay = pref.getInt(KEY_DELAY, 3);
    	return delay;
    }
    // Subscription Checks
    public static void saveLastSubCheckDate(Context context){
    	// Stored as whole seconds since the epoch, not milliseconds, so any comparison with
    	// getLastSubCheckDate must also use seconds; 0 from that getter means no check was
    	// recorded.
    	int currTime = (int) (System.currentTimeMillis()/1000);
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putInt(INTDATE_LASTSUB_CHECK, currTime);
    	edit.commit();
    }
    public static int getLastSubCheckDate(Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	int lastCheckTime = pref.getInt(INTDATE_LASTSUB_CHECK, 0);
    	return lastCheckTime; 
    }

    
    public static boolean getBannerMode(Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	boolean result = pref.getBoolean(KEY_BANNER, false);
    	return result;
    }
    public static void setBannerMode(Context context, boolean isEnabled){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putBoolean(KEY_BANNER, isEnabled);
    	edit.commit();
    }
    public static void saveQuizDelay(Context context, int delay){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putInt(KEY_DELAY, delay);
    	edit.commit();
    }
    public static void saveOrientation(Context context, int orientation){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putInt(KEY_ORIENTATION, orientation);
    	edit.commit();
    }
    public static int getOrientation(Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	int orientation = pref.getInt(KEY_ORIENTATION, 0);
    	return orientation;
    }
    public static void saveLanguage(Context context, int langNum){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putInt(KEY_LANGUAGE, langNum);
    	edit.commit();
    }
    
    /**
     * The default 0 picks the first language; Application.onCreate uses this number as an index
     * into the languages string array.
     */
    public static int getLanguageNumber(Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	int langNum = pref.getInt(KEY_LANGUAGE, 0);
    	return langNum;
    }
    
    public static void setCachedFlag(Context context, boolean isCached){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putBoolean(KEY_LESSONS, isCached);
    	edit.commit();
    }
    /**
     * Reads false until setCachedFlag stores true.
     */
    public static boolean getCachedFlag(Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	boolean isCached = pref.getBoolean(KEY_LESSONS, false);
    	return isCached;
    }
    public static void saveLessonsSize(Context context, int size){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putInt(KEY_LESSONS_SIZE, size);
    	edit.commit();
    }
    /**
     * Reads 0 until saveLessonsSize has stored a size.
     */
    public static int getLessonsSize(Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	int size = pref.getInt(KEY_LESSONS_SIZE, 0);
    	return size;
    }
    /**
     * Key is KEY_VERSION followed by the stage number, the same form read by isStageAvailable and
     * written by setAvailabilityForAllStages.
     */
    public static void setAvailabilityForStage(int stageNumber, boolean isSaved, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putBoolean(KEY_VERSION+String.valueOf(stageNumber), isSaved);
    	edit.commit();
    }
    /**
     * Reads false for any stage that was not marked, so stages start out unavailable.
     */
    public static boolean isStageAvailable(int stageNumber, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	boolean status = pref.getBoolean(KEY_VERSION+String.valueOf(stageNumber), false);
    	return status;
    }
    /**
     * Stored under KEY_CONTENT plus the stage number; getVersionForStage returns "" for a stage
     * with no stored version.
     */
    public static void setVersionForStage(int stageNumber, String version, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putString(KEY_CONTENT + String.valueOf(stageNumber), version);
    	edit.commit();
    }
    public static String getVersionForStage(int stageNumber, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	String version = pref.getString(KEY_CONTENT+String.valueOf(stageNumber), "");
    	return version;
    }
    /**
     * Takes the context first and the stage number last, the reverse of getPriceForStage; the key
     * is KEY_PRICE plus the stage number.
     */
    public static void savePriceForStage(Context context, String price, int stageNumber){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putString(KEY_PRICE + String.valueOf(stageNumber), price);
    	edit.commit();
    }
    /**
     * Returns "" when no price has been saved for that stage.
     */
    public static String getPriceForStage(int stageNumber, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	String price = pref.getString(KEY_PRICE+String.valueOf(stageNumber), "");
    	return price;
    }
    public static void saveSelectedLesson(int position, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
    	edit.putInt(KEY_POSITION_SELECTED, position);
    	edit.commit();
    }
    public static int getSelectedPosition(Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	int position = pref.getInt(KEY_POSITION_SELECTED, 0);
    	return position;
    }
    public static String getAppVersion(Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	String version = pref.getString(KEY_VERSION_NAME, "");
    	return version;
    }
    /**
     * Stores the installed package's versionName under KEY_VERSION_NAME, which getAppVersion reads
     * back. If the package manager throws NameNotFoundException, the trace is printed and nothing
     * is written, so getAppVersion keeps its previous value or "".
     */
    public static void saveCurrentAppVersion(Context context){
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(KEY_VERSION_NAME, pInfo.versionName);
            edit.commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets every stage listed in Stages to the same flag in a single commit; keys come from
     * getStageNumber(), so they match isStageAvailable only when callers pass those same numbers.
     */
    public static void setAvailabilityForAllStages(Context context, boolean isAvailable){
        SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        for (Stages value: Stages.values()) {
            edit.putBoolean(KEY_VERSION+ value.getStageNumber(), isAvailable);
        }
        edit.commit();
    }
    public static void saveLastDownloadedDate(int stageNumber, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
        // Records the current date in the device's default time zone, formatted by DATE_FORMAT;
        // the time of day is dropped.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
        edit.putString(LAST_DATE+String.valueOf(stageNumber), formatter.format(new Date()));
    	edit.commit();
    }
    public static void removeLastDownloadedDate(int stageNumber, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor edit = pref.edit();
        // On Android, a null value passed to putString acts as remove for that key, so afterwards
        // getLastDownloadedDate returns "".
        edit.putString(LAST_DATE+String.valueOf(stageNumber), null);
    	edit.commit();
    }
    /**
     * Returns "" both when no date was saved and after removeLastDownloadedDate.
     */
    public static String getLastDownloadedDate(int stageNumber, Context context){
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	String date = pref.getString(LAST_DATE+String.valueOf(stageNumber), "");
    	return date;
    }
    
    public static boolean isShowAllClusters(Context context) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	boolean result = pref.getBoolean(KEY_ALL_CLUSTERS, false);
		return result;
	}
    
    public static void setShowAllClusters(Context context, boolean isShow) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	editor.putBoolean(KEY_ALL_CLUSTERS, isShow);
    	editor.commit();
	}
    
    public static boolean isGrammarInEnglishChecked(Context context) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	boolean result = pref.getBoolean(KEY_GRAMMAR_IN_ENGLISH, false);
		return result;
	}
    
    public static void setCheckedGrammarInEnglish(Context context, boolean isInEnglish) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	editor.putBoolean(KEY_GRAMMAR_IN_ENGLISH, isInEnglish);
    	editor.commit();
	}
    
    public static Grammar.GRAMMAR_IN_ENGLISH_STATE getGrammarInEnglishState(Context context) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	// The state is kept as the enum constant's name, defaulting to UNDEFINED; Enum.valueOf
    	// throws IllegalArgumentException if the stored text no longer names a constant, for
    	// example after one is renamed.
    	Grammar.GRAMMAR_IN_ENGLISH_STATE result = Grammar.GRAMMAR_IN_ENGLISH_STATE.valueOf(pref.getString(KEY_GRAMMAR_IN_ENGLISH_STATE, Grammar.GRAMMAR_IN_ENGLISH_STATE.UNDEFINED.name()));
		return result;
	}
    
    public static void setGrammarInEnglishState(Context context, Grammar.GRAMMAR_IN_ENGLISH_STATE state) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	editor.putString(KEY_GRAMMAR_IN_ENGLISH_STATE, state.name());
    	editor.commit();
	}
    
    /**
     * The device key, user, email, plan and state strings below each read "" when unsaved, while
     * expiry is an int that reads 0.
     */
    public static void saveDeviceKey(Context context, String device_key) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	editor.putString(KEY_DEVICE_KEY, device_key);
    	editor.commit();
    }
    public static String getDeviceKey(Context context) {
		return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getString(KEY_DEVICE_KEY, ""); 
    }
    public static void savePlan(Context context, String plan) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	editor.putString(KEY_PLAN, plan);
    	editor.commit();
    }
    public static String getPlan(Context context) {
		return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getString(KEY_PLAN, ""); 
    }
    public static void saveUser(Context context, String user) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	editor.putString(KEY_DEVICE_USER, user);
    	editor.commit();
    }
    public static String getUser(Context context) {
		return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getString(KEY_DEVICE_USER, ""); 
    }
    public static void saveEmail(Context context, String email) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	editor.putString(KEY_DEVICE_EMAIL, email);
    	editor.commit();
    }
    public static String getEmail(Context context) {
		return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getString(KEY_DEVICE_EMAIL, ""); 
    }
    public static void saveExpiry(Context context, int expiry) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	editor.putInt(KEY_EXPIRY, expiry);
    	editor.commit();
    }
    public static int getExpiry(Context context) {
		return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getInt(KEY_EXPIRY, 0); 
    }
    public static void saveState(Context context, String state) {
    	SharedPreferences pref = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = pref.edit();
    	editor.putString(KEY_STATE, state);
    	editor.commit();
    }
    public static String getState(Context context) {
		return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getString(KEY_STATE, ""); 
    }
}
