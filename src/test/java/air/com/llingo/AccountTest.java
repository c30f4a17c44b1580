/*
 * Goes to the account screen the way a user does, through launch, the settings menu and the
 * account button. It checks the toast each tap leaves, which buttons become visible, and what
 * Cache holds after sign-up, sign-in, log-out, refresh and the subscription check when the main
 * screen starts. Each network tap is followed by a 400 ms run, so background replies reach the
 * main looper before the toast is read. The offline test writes the last-check time straight into
 * the llingo_cache preferences, to place it days in the past.
 */
package air.com.llingo;

import air.com.llingo.activities.AccountActivity;
import air.com.llingo.activities.MainActivity;
import air.com.llingo.activities.SettingsActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/** The account screen, through settings, from the app's start. */
	private static AccountActivity openAccount() throws Exception {
		// launch resets the app's static state first, so each test starts from the splash screen
		// on a clean process.
		MainActivity main = AppRun.launch();
		shadowOf(main).clickMenuItem(R.id.action_settings);
		SettingsActivity settings = AppRun.next(main, SettingsActivity.class);
		settings.findViewById(R.id.bt_account).performClick();
		return AppRun.next(settings, AccountActivity.class);
	}

	private static void type(AccountActivity account, int id, String text) {
		((EditText) account.findViewById(id)).setText(text);
	}

	/** Taps the view and waits for the stand-in server's answer. */
	private static String tap(AccountActivity account, int id) {
		// ShadowToast reports the latest toast of the run, so a tap that shows none returns
		// whatever an earlier tap left.
		account.findViewById(id).performClick();
		AppRun.run(400);
		return ShadowToast.getTextOfLatestToast();
	}

	private static void signUp(AccountActivity account, String email) {
		// Opens the sign-up form; its own return value is ignored.
		tap(account, R.id.button_show_new_account);
		type(account, R.id.edittext_signup_username, "Mina");
		type(account, R.id.edittext_signup_email, email);
		type(account, R.id.edittext_signup_password, "secret1");
		assertEquals("Account created", tap(account, R.id.button_ok_signup));
	}

	@Test
	public void signUpLogOutSignInAndRefresh() throws Exception {
		AccountActivity account = openAccount();
		tap(account, R.id.button_show_new_account);
		// Submitting the empty form is refused with this toast and creates no account.
		assertEquals("All fields required", tap(account, R.id.button_ok_signup));
		// Cancelling closes the form, and signUp opens it again from the start.
		tap(account, R.id.button_cancel_signup);
		signUp(account, "mina@example.com");
		assertEquals(View.VISIBLE, account.findViewById(R.id.button_logout).getVisibility());

		assertEquals("You are logged out", tap(account, R.id.button_logout));
		assertEquals(View.VISIBLE, account.findViewById(R.id.button_show_login).getVisibility());
		tap(account, R.id.button_show_login);
		type(account, R.id.edittext_signin_email, "nobody@example.com");
		// The forgotten-password link looks the e-mail up, and an unknown address gives this
		// toast.
		assertEquals("E-mail not found", tap(account, R.id.textview_forgot_password));
		type(account, R.id.edittext_signin_email, "mina@example.com");
		type(account, R.id.edittext_signin_password, "wrong");
		assertEquals("Wrong password", tap(account, R.id.button_signin));
		type(account, R.id.edittext_signin_password, "secret1");
		assertEquals("Successfully logged in", tap(account, R.id.button_signin));
		assertEquals(View.VISIBLE, account.findViewById(R.id.button_logout).getVisibility());
		// A newly created account signs in on the trial plan.
		assertEquals("trial", Cache.getPlan(account));

		// The plan is cleared first, so "trial" after the refresh proves the refresh fetched it
		// again.
		Cache.savePlan(account, "");
		shadowOf(account).clickMenuItem(R.id.action_refresh);
		AppRun.run(400);
		assertEquals("trial", Cache.getPlan(account));
		assertEquals("Mina", Cache.getUser(account));
	}

	@Test
	public void subscriptionCheckOnStartLocksStagesOnTrialPlan() throws Exception {
		AccountActivity account = openAccount();
		signUp(account, "jun@example.com");
		// These flags are set by hand so the test can see the start-up check undo them for a trial
		// account.
		Cache.setSubscriptionActive(account, true);
		Cache.setAvailabilityForStage(2, true, account);

		// Building a new main screen runs the subscription check that its start triggers.
		Robolectric.buildActivity(MainActivity.class).setup();
		AppRun.run(400);
		assertFalse(Cache.getSubscriptionActive(account));
		assertFalse(Cache.isStageAvailable(2, account));
	}

	private static void startOffline() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
		// A null active network makes the device look offline before the screen starts.
		shadowOf(main.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		main.setup();
	}

	@Test
	public void offlineSubscriptionWarnsAfterFiveDaysAndLocksAfterTen() throws Exception {
		// Only the process state is reset here; the screen is built directly, without the splash
		// screen.
		AppRun.freshProcess();
		Context context = RuntimeEnvironment.getApplication();
		Cache.saveDeviceKey(context, "offline-device");
		Cache.setSubscriptionActive(context, true);
		Cache.setAvailabilityForStage(2, true, context);
		// The stored check time is in seconds, so a day is 86400.
		int now = (int) (System.currentTimeMillis() / 1000);

		// Six days back is 518400 s, past five days and under ten: a warning dialog shows and
		// stage 2 stays open.
		context.getSharedPreferences("llingo_cache", Context.MODE_PRIVATE).edit().putInt(Cache.INTDATE_LASTSUB_CHECK, now - 6 * 86400).commit();
		startOffline();
		assertTrue(((AlertDialog) ShadowAlertDialog.getLatestDialog()).isShowing());
		assertTrue(Cache.isStageAvailable(2, context));

		// Eleven days back passes ten, so the next offline start locks the stage and clears the
		// subscription flag.
		context.getSharedPreferences("llingo_cache", Context.MODE_PRIVATE).edit().putInt(Cache.INTDATE_LASTSUB_CHECK, now - 11 * 86400).commit();
		startOffline();
		assertFalse(Cache.isStageAvailable(2, context));
		assertFalse(Cache.getSubscriptionActive(context));
	}
}
