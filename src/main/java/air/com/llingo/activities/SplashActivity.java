/*
 * Shows a splash screen for at least two seconds while a background thread finishes one-time
 * setup, then opens MainActivity. Before that it records whether the installed version name
 * differs from the one stored in the cache. The setup works out whether grammar in English exists
 * only while the cached state is UNDEFINED, stores YES or NO, and in the full version marks stages
 * 1 and 2 available.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.entities.Grammar;
import air.com.llingo.utils.FilesUtil;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	private Handler mHandler;
	private boolean isTimerDone, isTaskDone;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String id = getApplicationContext().getPackageName();
		// The path is built only for the log line.
		String path = "/data/data/" + id + "/" + id.replace("air.", "").replace("_", "-") + "/Local Store/ll_conf.xml";
		Log.i(getPackageName() + ".SplashActivity", "Config path: " + path);
		checkAppVersion();
		setContentView(R.layout.activity_splash);
		// The setup thread sends message 0 when it is done; whichever of it and the timer finishes
		// second calls done(). Both hold the activity's lock, so exactly one of them sees both flags.
		mHandler = new Handler(new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				synchronized (SplashActivity.this) {
					isTaskDone = true;
					// isTaskDone is set for any message, but only message 0 can lead to done().
					if (msg.what == 0) {
						if(isTimerDone) {
							done();
						}
					}
				}
				return false;
			}
		});
		Thread newThread = new Thread(new Runnable(){
			public void run(){
				Grammar.GRAMMAR_IN_ENGLISH_STATE stored_state = Cache.getGrammarInEnglishState(SplashActivity.this);
				// After the first run the stored answer is reused, so the check runs once.
				if (stored_state == Grammar.GRAMMAR_IN_ENGLISH_STATE.UNDEFINED) {
					boolean result = Grammar.hasGrammarInEnglish(SplashActivity.this);
					if(result) {
						Cache.setGrammarInEnglishState(SplashActivity.this, Grammar.GRAMMAR_IN_ENGLISH_STATE.YES);
					} else {
						Cache.setGrammarInEnglishState(SplashActivity.this, Grammar.GRAMMAR_IN_ENGLISH_STATE.NO);
					}
				}
				if (Application.isFullVertion) {
					Cache.setAvailabilityForStage(1, true, SplashActivity.this);
					Cache.setAvailabilityForStage(2, true, SplashActivity.this);
				}
				mHandler.sendEmptyMessage(0);
			}
		});
		newThread.start();
		// Two seconds is the shortest time the splash stays up, however fast the setup is.
		Timer timer = new Timer();
		timer.schedule(new TimerTask(){
			@Override
			public void run(){
				synchronized (SplashActivity.this) {
					isTimerDone = true;
					if(isTaskDone) {
						done();
					}
				}
			}
		}, 2000);
	}
	
	private void checkAppVersion() {
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String versionName = pInfo.versionName;
			String lastVersion = Cache.getAppVersion(this);
			// True when the stored and installed version names differ; if the package lookup
			// fails, the flag keeps its old value.
			FilesUtil.isAppUpdated = !lastVersion.equals(versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	private void done() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);		
		// Finishing removes the splash, so Back from MainActivity does not return to it.
		finish();
	}
}
