/*
 * Runs the account screen as three panels in one activity: an account menu, a sign-in form and a
 * sign-up form, swapped by the show and cancel click handlers. The submit handlers trim and check
 * the text, hide the keyboard, lock the panels through toggleProgressBar and pass the request to
 * WebManager. Replies come back as Event objects over EventBus, which onEvent unlocks the panels
 * for and routes by key. setLayoutComponents redraws the account rows and buttons from Cache after
 * injection in onCreate and after successful replies, and registration with the bus lasts only
 * from onStart to onStop.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.events.Event;
import air.com.llingo.utils.WebManager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AccountActivity extends ActionBarActivity {
	
	private static final String TAG = AccountActivity.class.getPackage()
			+ "." + AccountActivity.class.getName();
	
	/**
	 * All these fields are filled by ButterKnife.inject in onCreate and stay null before it, so no
	 * handler or setLayoutComponents may run earlier.
	 */
	@InjectView(R.id.acc_subscription) TextView acc_subscription;
	@InjectView(R.id.acc_expirydate) TextView acc_expirydate;
	@InjectView(R.id.acc_user) TextView acc_user;
	@InjectView(R.id.acc_email) TextView acc_email;
	@InjectView(R.id.layout_account_menu) LinearLayout layout_account;
	@InjectView(R.id.layout_signin) LinearLayout layout_signin;
	@InjectView(R.id.layout_signup) LinearLayout layout_signup;
	@InjectView(R.id.edittext_signin_email) EditText signin_email;
	@InjectView(R.id.edittext_signin_password) EditText signin_password;
	@InjectView(R.id.edittext_signup_username) EditText edittext_signup_username;
	@InjectView(R.id.edittext_signup_email) EditText edittext_signup_email;
	@InjectView(R.id.edittext_signup_password) EditText edittext_signup_password;
	@InjectView(R.id.checkbox_signup_newsletter) CheckBox checkbox_signup_newsletter;
	@InjectView(R.id.button_logout) Button button_logout;
	@InjectView(R.id.button_show_new_account) Button button_show_new_account;
	@InjectView(R.id.button_show_login) Button button_show_login;
	/**
	 * Shown by toggleProgressBar for every request the screen sends, not only sign-in.
	 */
	@InjectView(R.id.progress_signin) ProgressBar progress_signin;
	@InjectView(R.id.button_signin) Button button_signin;

    private View rootView;
    private AlertDialog mSignInDialog;
    private AlertDialog mSignUpDialog;
	
	/**
	 * Each show or cancel handler switches exactly two panels; the third panel keeps whatever
	 * visibility it had.
	 */
	@OnClick(R.id.button_show_login) void button_show_login() {
		layout_account.setVisibility(View.GONE);
		layout_signin.setVisibility(View.VISIBLE);
	}
	
	@OnClick(R.id.button_show_new_account) void button_show_new_account() {
		layout_account.setVisibility(View.GONE);
		layout_signup.setVisibility(View.VISIBLE);
	}	
	
	
	@OnClick(R.id.button_sign_in_cancel) void button_sign_in_cancel() {
		layout_account.setVisibility(View.VISIBLE);
		layout_signin.setVisibility(View.GONE);
	}
	
	
	@OnClick(R.id.button_cancel_signup) void button_cancel_signup() {
		layout_account.setVisibility(View.VISIBLE);
		layout_signup.setVisibility(View.GONE);
	}
	
	/**
	 * Disabling a LinearLayout does not disable its child views, so the views inside are disabled
	 * too while the progress bar shows, and no second request is sent. INVISIBLE keeps the bar's
	 * space in the layout, unlike GONE.
	 */
	private void toggleProgressBar(boolean isActive) {
		// Only direct children are switched; a view nested inside a child layout keeps its own
		// enabled state.
		for (LinearLayout layout : new LinearLayout[] { layout_signin, layout_account, layout_signup }) {
			for (int i = 0; i < layout.getChildCount(); i++) layout.getChildAt(i).setEnabled(!isActive);
		}
		if(isActive) {
			progress_signin.setVisibility(View.VISIBLE);
			layout_signin.setEnabled(false);
			layout_account.setEnabled(false);
			layout_signup.setEnabled(false);
		}
		else {
			progress_signin.setVisibility(View.INVISIBLE);
			layout_signin.setEnabled(true);
			layout_account.setEnabled(true);
			layout_signup.setEnabled(true);
		}
	
	}
	
	/**
	 * Sign-up needs all three fields non-empty after trimming; for example a password of only
	 * spaces trims to an empty string, so the toast shows and no request is sent.
	 */
	@OnClick(R.id.button_ok_signup) void button_ok_signup() {
		String usernameString = edittext_signup_username.getText().toString().trim();
		String emailString = edittext_signup_email.getText().toString().trim();
		String passwordString = edittext_signup_password.getText().toString().trim();	
		
		// The keyboard is hidden before the check, so it closes whether or not the request goes
		// out.
		EditText myEditText = (EditText) findViewById(R.id.edittext_signup_password);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(myEditText.getWindowToken(), 0);	
		
		if(!TextUtils.isEmpty(emailString) && !TextUtils.isEmpty(passwordString) && !TextUtils.isEmpty(usernameString)) {
			toggleProgressBar(true);
			// onEvent handles the reply to this request under the key sign_up_dialog.
			WebManager.callSignUpRequest(usernameString, emailString, passwordString, checkbox_signup_newsletter.isChecked());
		} else
		{
			Toast.makeText(this, "All fields required", Toast.LENGTH_LONG).show();
		}
	}
		
	
	/**
	 * Email and password must both be non-empty after trimming; the reply arrives under the key
	 * sing_in_dialog.
	 */
	@OnClick(R.id.button_signin) void button_sign_in() {
		String emailString = signin_email.getText().toString().trim();
		String passwordString = signin_password.getText().toString().trim();
		
		EditText myEditText = (EditText) findViewById(R.id.edittext_signin_password);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(myEditText.getWindowToken(), 0);			
		
		if (!TextUtils.isEmpty(emailString)
				&& !TextUtils.isEmpty(passwordString)) {
			toggleProgressBar(true);
			WebManager.getInstance().callSignInRequest(emailString,
					passwordString);
		} else {
			Toast.makeText(this, "All fields required", Toast.LENGTH_LONG).show();
		}	
	}
	
	/**
	 * The reset email is read from the sign-in email field, so the address must be typed there
	 * first; the reply arrives under forgot_pass_dialog.
	 */
	@OnClick(R.id.textview_forgot_password) void textview_forgot_password() {
		String emailString = signin_email.getText().toString().trim();
		EditText myEditText = (EditText) findViewById(R.id.edittext_signin_password);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(myEditText.getWindowToken(), 0);			
		
		if (!TextUtils.isEmpty(emailString)) {
			toggleProgressBar(true);
			WebManager.callForgotPassRequest(emailString);
		} else {
			Toast.makeText(this, "email required", Toast.LENGTH_LONG).show();
		}	
	}
	
	/**
	 * Unlike the other requests this calls toggleProgressBar(false), so the panels stay enabled
	 * and no progress bar shows while logout runs.
	 */
	@OnClick(R.id.button_logout) void button_logout() {
		toggleProgressBar(false);
		WebManager.callLogoutRequest();
		
	}
	
	/**
	 * Only the seven listed codes are replaced by string resources; any other value is shown as it
	 * arrived. A switch on a null String throws NullPointerException.
	 */
	private void showErrorMessage(String eventMessage) {
		String errorMessage = eventMessage;

		switch (eventMessage) {
		case "emailNotFound":
			errorMessage = getString(R.string.error_email_not_found);
			break;

		case "emailSyntaxWrong":
			errorMessage = getString(R.string.error_email_format);
			break;

		case "emailAlreadyExists":
			errorMessage = getString(R.string.error_email_already_exists);
			break;

		case "nameInvalid":
			errorMessage = getString(R.string.error_username_too_long);
			break;

		case "passwordInvalid":
			errorMessage = getString(R.string.error_password_invalid);
			break;

		case "wrongPassword":
			errorMessage = getString(R.string.error_password_wrong);
			break;
			
		case "notActive":
			errorMessage = getString(R.string.error_account_not_activated);
			break;
		}

		Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onStart() {
		super.onStart();	
		EventBus.getDefault().register(this);
	}
	    
	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}	
	    
	/**
	 * greenrobot EventBus calls onEvent for each Event posted while this activity is registered,
	 * on the posting thread. Every event first unlocks the panels, including keys this screen
	 * ignores.
	 */
	public void onEvent(Event event) {
		toggleProgressBar(false);
		
		if (event.key.equals("sing_in_dialog")) {
			if (event.value.equals("ok")) {
				// Back to the account menu
				layout_account.setVisibility(View.VISIBLE);
				layout_signin.setVisibility(View.GONE);	
				setLayoutComponents();
				Toast.makeText(this, getString(R.string.successfully_logged_in), Toast.LENGTH_LONG).show();
			} else {
				showErrorMessage(event.value);
			}
		}
		
		if (event.key.equals("sign_up_dialog")) {
			if (event.value.equals("ok")) {
				// Back to the account menu
				layout_account.setVisibility(View.VISIBLE);
				layout_signup.setVisibility(View.GONE);	
				setLayoutComponents();
				Toast.makeText(this, getString(R.string.account_signed_up), Toast.LENGTH_LONG).show();
			} else {
				showErrorMessage(event.value);
			}
			
		}
		
		if (event.key.equals("forgot_pass_dialog")) {
			// This branch succeeds on "success" rather than "ok"; saving an empty device key makes
			// setLayoutComponents treat the user as logged out, since it tests the key with
			// TextUtils.isEmpty.
			if (event.value.equals("success")) {
				Cache.saveDeviceKey(this, "");
				setLayoutComponents();
				Toast.makeText(this, getString(R.string.account_password_resent), Toast.LENGTH_LONG).show();
			} else {
				showErrorMessage(event.value);
			}
		}
		
		if (event.key.equals("sign_out")) {
			if (event.value.equals("ok")) {
				Toast.makeText(this, getString(R.string.account_logout), Toast.LENGTH_LONG).show();
				setLayoutComponents();
			} else {
				showErrorMessage(event.value);
			}
		}
		
		// Any value other than "ok" is ignored here, with no toast.
		if (event.key.equals("subs_checked")) {
			if (event.value.equals("ok")) {
				setLayoutComponents();
			}
		}
		
		if (event.key.equals("go_store")) {
			if (event.value.equals("ok")) {
				Intent intent = new Intent(this, StoreActivity.class);
				startActivity(intent);
			}
		}		
	}
	
	private void goMainMenu() {
		Intent mAct = new Intent(this, MainActivity.class);
		startActivity(mAct);
	}	
	
	/**
	 * Every value comes from Cache on each call, so the screen shows whatever the last request
	 * stored.
	 */
	private void setLayoutComponents() {
		String plan = Cache.getPlan(this);
		String status = Cache.getState(this);
		String user = Cache.getUser(this);
		String email = Cache.getEmail(this);

		// Convert time stamp to date
		long expiryInt = Cache.getExpiry(this);
		String expiry = "";
		// Expiry is a count of seconds and is multiplied by 1000 for Date; 0 shows "NA". For
		// example 86400 becomes 86400000 ms, formatted as 02/01/1970 when the device time zone is
		// UTC.
		if (expiryInt == 0) {
			expiry = "NA";
		} else {
			// SimpleDateFormat uses the device's default locale and time zone.
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			expiry = format.format(new Date(((long) expiryInt) * 1000));
		}

		acc_subscription.setText(getString(R.string.account_subscr) + ": " + plan + " ("
				+ status + ")");
		acc_expirydate.setText(getString(R.string.account_expiry) + ": " + expiry);
		acc_email.setText(getString(R.string.email) + ": " + email);
		acc_user.setText(getString(R.string.username) + ": " + user);

		String deviceId = Cache.getDeviceKey(this);
				
		// A non-empty device key counts as logged in: logout is shown and the login and
		// new-account buttons are hidden, otherwise the reverse.
		if (!TextUtils.isEmpty(deviceId)) {
			// User already logged in then show sign out button
			button_logout.setVisibility(View.VISIBLE);
			button_show_login.setVisibility(View.GONE);
			button_show_new_account.setVisibility(View.GONE);
			
	        acc_subscription.setVisibility(View.VISIBLE);
	        acc_expirydate.setVisibility(View.VISIBLE);
	        acc_email.setVisibility(View.VISIBLE);
	        acc_user.setVisibility(View.VISIBLE);
		} else {
			button_logout.setVisibility(View.GONE);
			button_show_login.setVisibility(View.VISIBLE);			
			button_show_new_account.setVisibility(View.VISIBLE);
			
	        acc_subscription.setVisibility(View.GONE);
	        acc_expirydate.setVisibility(View.GONE);
	        acc_email.setVisibility(View.GONE);
	        acc_user.setVisibility(View.GONE);
		}

		// This runs after the login check, so the info rows show only to a logged-in user whose
		// subscription is active.
		if (!TextUtils.isEmpty(deviceId) && Cache.getSubscriptionActive(this)) {
			acc_subscription.setVisibility(View.VISIBLE);
			acc_expirydate.setVisibility(View.VISIBLE);
			acc_email.setVisibility(View.VISIBLE);
			acc_user.setVisibility(View.VISIBLE);
		} else {
			acc_subscription.setVisibility(View.GONE);
			acc_expirydate.setVisibility(View.GONE);
			acc_email.setVisibility(View.GONE);
			acc_user.setVisibility(View.GONE);
		}
	}
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null); 
        
        if(!Application.isTablet) {
	        // Prevent rotation for phones
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.title_activity_account));
        
        // Volume Button controls Music Stream
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        
	    // The layout must be set before ButterKnife.inject, which looks the views up in it, and
	    // injection must come before setLayoutComponents, which reads the fields.
	    setContentView(R.layout.activity_account);

		ButterKnife.inject(this);
		
		setLayoutComponents();
    }
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.account, menu);
        return true;
    }
    

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		// Handled items return true; anything else gets the result of the superclass.
		boolean result = true;

		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
				
			case R.id.action_refresh:
				// No progress bar is shown for this request; the rows are redrawn when a
				// subs_checked event with "ok" arrives.
				WebManager.getInstance().checkSubStatusRequest();
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}

		return result;
	}

}
