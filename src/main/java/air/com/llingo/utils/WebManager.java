/*
 * Sends account requests to a JSON HTTP API through AQuery: sign-up, sign-in, forgot password,
 * sign-out and subscription check. Each outcome is reported by posting an Event on the default
 * EventBus, carrying a dialog key and either "ok"/"success" or an error text. Every request and
 * Cache call uses the Application stored by init, so init must run first. The device key saved
 * after sign-up or sign-in is later sent as the Authorization token for sign-out and the
 * subscription check. Sign-in and the subscription check both pass the parsed plan, state and
 * expiry through setAllowance, which locks or unlocks the three stages before the values are
 * cached.
 */
package air.com.llingo.utils;

import air.com.llingo.Cache;
import air.com.llingo.entities.Stages;
import air.com.llingo.events.Event;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebManager {

    private static final String TAG = WebManager.class.getPackage() + "." + WebManager.class.getName();
    /**
     * Stays null until init is called; every request method and its response callback read it to
     * build AQuery and to reach Cache.
     */
    private static Application smApplication;

    public static void init(Application application) {
        smApplication = application;
    }

    public interface OnParseCompleteListener {
        void onSetupProgressBar(int max);

        void onProgressUpdate(int current);

        void onServiceError(String string);

        void onUnknownError(String string);
    }

    private static final String KEY_DEVICE_ID = "device_id";
    private static final int OK_CODE = 200;

    /**
     * Public and non-final: each request concatenates HOST, API and an endpoint path at call time,
     * so HOST + API + "account/signup" gives the sign-up URL, and reassigning either field changes
     * every later request.
     */
    public static String HOST = "https://language-app.example";
    public static String API = "/api/v1/";

    private static WebManager smManager = new WebManager();

    /**
     * Hands out the eagerly created instance only after init has stored an Application; otherwise
     * it throws RuntimeException.
     */
    public static synchronized WebManager getInstance() {
        if (smApplication != null) {
            return smManager;
        }
        throw new RuntimeException("Application cannot be null. call init before using this method.");
    }

    /**
     * Posts {target, native, user:{name, email, password, newsletter}} to account/signup. A
     * JSONException while the body is being built is only printed, and the request is still sent
     * with whatever keys were already put.
     */
    public static void callSignUpRequest(String usernameString, String emailString, String passwordString,
                                         boolean isSubscribe) {

        AQuery aq = new AQuery(smApplication);

        JSONObject input = new JSONObject();
        try {
            fillTargetAndNativeData(input);
            JSONObject userJsonObject = new JSONObject();
            userJsonObject.put("name", usernameString);
            userJsonObject.put("email", emailString);
            userJsonObject.put("password", passwordString);
            userJsonObject.put("newsletter", isSubscribe);
            input.put("user", userJsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        aq.post(HOST + API + "account/signup", input, JSONObject.class,
                new AjaxCallback<JSONObject>() {

                    @Override
                    public void callback(String url, JSONObject object, AjaxStatus status) {
                        Log.v(TAG, "callback");
                        Log.v(TAG, url + ": " + status.getCode());

                        // Only exactly 200 counts as success; any other code, including other 2xx
                        // codes, goes through processingError under the same dialog key.
                        if (status.getCode() == OK_CODE) {
                            try {
                                // If the response lacks device_key, getString throws, the
                                // exception is printed, and no event is posted for this call.
                                Cache.saveDeviceKey(smApplication, object.getString("device_key"));
                                EventBus.getDefault().post(new Event("sign_up_dialog", "ok"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            processingError(status, "sign_up_dialog");
                        }
                    }
                }
        );
    }

    /**
     * Like sign-up, but it also sends the device model as device_id, and on success it reads
     * meta.current_user and meta.subscription from the response. Listeners must match the event
     * key "sing_in_dialog" exactly as written.
     */
    public static void callSignInRequest(String emailString, String passwordString) {
        AQuery aq = new AQuery(smApplication);

        JSONObject input = new JSONObject();
        try {
            fillTargetAndNativeData(input);
            input.put(KEY_DEVICE_ID, Build.MODEL);
            JSONObject userJsonObject = new JSONObject();
            userJsonObject.put("email", emailString);
            userJsonObject.put("password", passwordString);
            input.put("user", userJsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        aq.post(HOST + API + "account/signin", input, JSONObject.class,
                new AjaxCallback<JSONObject>() {

                    @Override
                    public void callback(String url, JSONObject object, AjaxStatus status) {
                        Log.d(TAG, url + ": " + status.getCode());

                        if (status.getCode() == OK_CODE) {
                            try {
                                String user_name = object.getJSONObject("meta").getJSONObject("current_user")
                                        .getString("name");
                                String user_email = object.getJSONObject("meta").getJSONObject("current_user")
                                        .getString("email");
                                String subscription_plan = object.getJSONObject("meta").getJSONObject("subscription")
                                        .getString("plan_name");
                                String subscription_state = object.getJSONObject("meta").getJSONObject("subscription")
                                        .getString("state");
                                int subscription_expiry;
                                // A JSON null expiry_date becomes 0, which setAllowance treats as
                                // "no expiry"; otherwise the value is read as an int that
                                // setAllowance compares against epoch seconds.
                                if (object.getJSONObject("meta").getJSONObject("subscription").isNull("expiry_date")) {
                                    subscription_expiry = 0;
                                } else {
                                    subscription_expiry = object.getJSONObject("meta").getJSONObject("subscription")
                                            .getInt("expiry_date");
                                }
                                // String.matches tests the whole string as a regex, so only a plan
                                // exactly equal to "trial" is non-premium ("trial_x" counts as
                                // premium), and only a state exactly equal to "active" counts as
                                // active.
                                setAllowance(!subscription_plan.matches("trial"),
                                        subscription_state.matches("active"), subscription_expiry);

                                // These Cache writes and the success event run only if every JSON
                                // lookup above succeeded; one missing field skips all of them,
                                // although setAllowance may already have run.
                                Cache.saveDeviceKey(smApplication, object.getString("device_key"));
                                Cache.saveEmail(smApplication, user_email);
                                Cache.saveUser(smApplication, user_name);
                                Cache.savePlan(smApplication, subscription_plan);
                                Cache.saveState(smApplication, subscription_state);
                                Cache.saveExpiry(smApplication, subscription_expiry);

                                EventBus.getDefault().post(new Event("sing_in_dialog", "ok"));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            processingError(status, "sing_in_dialog");
                        }
                    }
                }

        );
    }

    /**
     * Set permission for user depending on the subscription status
     * (active or not) and expiration date.
     */
    private static void setAllowance(boolean isPremium, boolean subStatus, int expiryDate) {
        // Records the check date before deciding, so the date is stored even when every stage ends
        // up locked.
        Cache.saveLastSubCheckDate(smApplication);

        // Works in epoch seconds, the same unit as expiryDate.
        long currTime = System.currentTimeMillis() / 1000;
        // Zero means no expiry date, so it is pushed 100 seconds past now and an active premium
        // plan counts as unexpired. For example, with currTime 1000, expiry becomes 1100 and the
        // stages unlock.
        if (expiryDate == 0) {
            expiryDate = (int) currTime + 100;
        }

        if (subStatus && isPremium) {
            // A real expiry of 900 against currTime 1000 fails this test and locks the stages even
            // though the state is active.
            if (expiryDate > currTime) {
                setStages(true);
            } else {
                setStages(false);
            }
        } else {
            setStages(false);
            // Only the trial or inactive branch can ask for the store screen, and only when Cache
            // reports in-app purchases.
            if (Cache.hasInApps(smApplication)) {
                EventBus.getDefault().post(new Event("go_store", "ok"));
            }
        }
    }

    /**
     * Set conditions for all stages
     */
    public static void setStages(boolean available) {
        // Writes the overall subscription flag and then the same availability for STAGE1, STAGE2
        // and STAGE3, so all three stages always end up with one shared value.
        Cache.setSubscriptionActive(smApplication, available);
        Cache.setAvailabilityForStage(Stages.STAGE1.getStageNumber(), available, smApplication);
        Cache.setAvailabilityForStage(Stages.STAGE2.getStageNumber(), available, smApplication);
        Cache.setAvailabilityForStage(Stages.STAGE3.getStageNumber(), available, smApplication);
    }

    private static void fillTargetAndNativeData(JSONObject input) throws JSONException {
        // The target is fixed to "kor" and native comes from Application.KEY_LOCALE_WORD; put
        // overwrites any earlier value for these keys.
        input.put("target", "kor");
        input.put("native", air.com.llingo.Application.KEY_LOCALE_WORD);
    }

    /**
     * Chooses one error text per failure, in this order: "no internet" for AQuery's network error
     * code, then the "error" field of a JSON error body, then the raw body if it is not JSON, then
     * the status message, and finally "Unknown error".
     */
    private static void processingError(AjaxStatus status, String keyEvent) {
        if (status.getCode() == AjaxStatus.NETWORK_ERROR) {
            EventBus.getDefault().post(new Event(
                    keyEvent, "no internet"));
        } else {
            if (!TextUtils.isEmpty(status.getError())) {

                String error;
                try {
                    // A body of {"error":"x"} posts "x". A body that is not JSON throws here, and
                    // its raw text is posted instead.
                    error = new JSONObject(status.getError()).getString("error");
                } catch (JSONException e) {
                    error = status.getError();
                    e.printStackTrace();
                }

                // An empty "error" field, or an empty raw body, falls through to the status
                // message instead of returning.
                if (!TextUtils.isEmpty(error)) {
                    EventBus.getDefault().post(
                            new Event(keyEvent, error));
                    return;
                }
            }

            if (!TextUtils.isEmpty(status.getMessage())) {
                EventBus.getDefault().post(
                        new Event(keyEvent, status.getMessage()));
            } else {
                EventBus.getDefault().post(
                        new Event(keyEvent, "Unknown error"));
            }
        }
    }


    /**
     * Posts the email with target and native to account/forgot. On 200 it overwrites the stored
     * device key and posts "success" under "forgot_pass_dialog".
     */
    public static void callForgotPassRequest(String emailString) {
        Log.v(TAG, "callForgotPassRequest");
        AQuery aq = new AQuery(smApplication);

        JSONObject input = new JSONObject();
        try {

            input.put("email", emailString);
            fillTargetAndNativeData(input);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        aq.post(HOST + API + "account/forgot", input, JSONObject.class,
                new AjaxCallback<JSONObject>() {
                    @Override
                    public void callback(String url, JSONObject object, AjaxStatus status) {
                        Log.d(TAG, url + ": " + status.getCode());
                        if (status.getCode() == OK_CODE) {
                            Log.v(TAG, "activation email resend");
                            Cache.saveDeviceKey(smApplication, "");
                            EventBus.getDefault().post(new Event("forgot_pass_dialog", "success"));
                        } else {
                            processingError(status, "forgot_pass_dialog");
                        }
                    }
                });
    }

    /**
     * Sends the stored device key both as the device_id parameter and in an "Authorization: Token
     * token=<key>" header to account/signout. On 200 it overwrites the key and posts sign_out ok,
     * while failures are reported under "forgot_pass_dialog".
     */
    public static void callLogoutRequest() {

        //ajax stuff
        AQuery aq = new AQuery(smApplication);

        Map<String, Object> input = new HashMap<String, Object>();
        try {
            // If reading the key throws, the exception is printed and the request goes out without
            // the device_id parameter.
            input.put(KEY_DEVICE_ID, Cache.getDeviceKey(smApplication));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // handler calls "callback" on this object by reflection, so that method name and
        // signature must stay unchanged. The handler is held strongly until the answer comes,
        // since nothing else refers to it once this method returns.
        Object handler = new Object() {
            public void callback(String url, JSONObject object, AjaxStatus status) {
                Log.d(TAG, url + ": " + status.getCode());
                if (status.getCode() == OK_CODE) {
                    Cache.saveDeviceKey(smApplication, "");
                    EventBus.getDefault().post(new Event("sign_out", "ok"));
                } else {
                    processingError(status, "forgot_pass_dialog");
                }
            }
        };
        AjaxCallback<JSONObject> callB = new AjaxCallback<JSONObject>() {
        };
        // The key is read again here, so the header and the parameter each reflect the cached key
        // at the moment they are read.
        callB.header("Authorization", "Token token=" + Cache.getDeviceKey(smApplication)).url(HOST + API + "account/signout")
                .type(JSONObject.class).handler(handler, "callback").params(input);
        aq.ajax(callB);
    }

    /**
     * Asks account/subscription with only the Authorization header and no parameters. On 200 it
     * applies setAllowance and caches the user and subscription fields in the same way as sign-in,
     * but it does not touch the device key.
     */
    public static void checkSubStatusRequest() {

        AQuery aq = new AQuery(smApplication);
        Log.d(TAG, "checkSubStatusRequest start");

        Map<String, Object> input = new HashMap<String, Object>();
        try {
            input.put(KEY_DEVICE_ID, Cache.getDeviceKey(smApplication));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "Exception 1 " + e);
        }

        Object handler = new Object() {
            public void callback(String url, JSONObject object, AjaxStatus status) {
                Log.d(TAG, url + ": " + status.getCode());
                Log.d(TAG, "Start 2 ");
                if (status.getCode() == OK_CODE) {
                    Log.d(TAG, object.toString());
                    try {
                        // The value is discarded, but a missing meta.target throws and skips both
                        // setAllowance and every Cache write below.
                        object.getJSONObject("meta").getString("target");
                        String subscription_state = object.getJSONObject("meta").getJSONObject("subscription")
                                .getString("state");
                        String user_name = object.getJSONObject("meta").getJSONObject("current_user")
                                .getString("name");
                        String user_email = object.getJSONObject("meta").getJSONObject("current_user")
                                .getString("email");
                        String subscription_plan = object.getJSONObject("meta").getJSONObject("subscription")
                                .getString("plan_name");
                        int subscription_expiry;
                        if (object.getJSONObject("meta").getJSONObject("subscription").isNull("expiry_date")) {
                            subscription_expiry = 0;
                        } else {
                            subscription_expiry = object.getJSONObject("meta").getJSONObject("subscription")
                                    .getInt("expiry_date");
                        }
                        setAllowance(!subscription_plan.matches("trial"),
                                subscription_state.matches("active"), subscription_expiry);

                        Cache.saveEmail(smApplication, user_email);
                        Cache.saveUser(smApplication, user_name);
                        Cache.savePlan(smApplication, subscription_plan);
                        Cache.saveState(smApplication, subscription_state);
                        Cache.saveExpiry(smApplication, subscription_expiry);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Exception 2 " + e);
                    }

                    // Posted outside the try, so "subs_checked" fires on every 200 response, even
                    // when parsing failed and nothing was updated.
                    EventBus.getDefault().post(new Event("subs_checked", "ok"));
                } else {
                    // Failures of this check are reported under the "forgot_pass_dialog" key, so
                    // they reach listeners of that key.
                    processingError(status, "forgot_pass_dialog");
                }
            }
        };
        AjaxCallback<JSONObject> callB = new AjaxCallback<JSONObject>() {
        };
        callB.header("Authorization", "Token token=" + Cache.getDeviceKey(smApplication)).url(HOST + API + "account/subscription")
                .type(JSONObject.class).handler(handler, "callback");
        aq.ajax(callB);
    }

}
