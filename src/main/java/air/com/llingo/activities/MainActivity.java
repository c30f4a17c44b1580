/*
 * Main screen: hosts the lesson list and, when the layout has a quizzes container, a quizzes pane
 * that marks the device as a tablet. onCreate sets the content locale, rebuilds the fragments,
 * checks the subscription, and compares stored content versions so it can invalidate stale stage
 * downloads. The billing callbacks (lock/unlock per stage) update Cache flags and refresh the list
 * adapter and store panels. Menu items open the other activities. EventBus is registered between
 * onStart and onStop so onEvent can open the store.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.activeandroid.ActiveAndroid;
import air.com.llingo.entities.BillingListener;
import air.com.llingo.entities.Bookmark;
import air.com.llingo.entities.Lesson;
import air.com.llingo.events.Event;
import air.com.llingo.fragments.ListLessonsFragment;
import air.com.llingo.fragments.QuizzesFragment;
import air.com.llingo.utils.BlackberryUtil;
import air.com.llingo.utils.ContentUpdater;
import air.com.llingo.utils.FilesUtil;
import air.com.llingo.utils.WebManager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Locale;

public class MainActivity extends BasicPurchaseActivity implements BillingListener {

	private MenuItem about;
	private MenuItem action_settings;
	public ListLessonsFragment listLessonsFragment;
	public QuizzesFragment quizzesFragment;

	private int lastOrientation;

	/**
	 * Makes the logo bounce-in animation play only once per activity instance.
	 */
	private boolean bounce = true;

	@Override
	protected void onStart() {
		super.onStart();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before the superclass onCreate, so it is already in place if the purchase setup
		// there reads it.
		billingListener = this;
		super.onCreate(savedInstanceState);

		lastOrientation = getResources().getConfiguration().orientation;

		// Uses the first two characters of the default locale string, e.g. "en_US" gives "en", to
		// choose the content locale and word key.
		String code = Locale.getDefault().toString().substring(0, 2);
		Application.LOCALE = FilesUtil.mainLocales(code);
		Application.KEY_LOCALE_WORD = FilesUtil.getLanguageKeyForItems(Application.LOCALE);

		setContentView(R.layout.activity_main);

		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setTitle("L-Lingo " + getString(R.string.app_name));
		// Removes fragments tagged "0" and "1" that may remain from a previous instance before new
		// ones are added under the same tags.
		checkForClearFragments();
		listLessonsFragment = new ListLessonsFragment(this);
		quizzesFragment = new QuizzesFragment(listLessonsFragment.mLessonId, listLessonsFragment.mLessonName);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getSupportFragmentManager().beginTransaction().add(R.id.list_lessons, listLessonsFragment, "0").commit();

		FrameLayout quizzesContainer = (FrameLayout) findViewById(R.id.quizzes);
		// Only the tablet layout has this container; its presence sets the global isTablet flag
		// that later code checks.
		if (quizzesContainer != null) {
			Application.isTablet = true;
			getSupportFragmentManager().beginTransaction().add(R.id.quizzes, quizzesFragment, "1").commit();
		}

		if (!Application.isTablet){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if (bounce) {
				YoYo.with(Techniques.BounceInDown).duration(3000).playOn(findViewById(R.id.imageView));
				bounce = false;
			}
		}

		if (BlackberryUtil.isBBQModel(this)) ((ImageView) findViewById(R.id.imageView)).setVisibility(View.GONE);

		// SUBSCRIPTION CHECK
		if (Cache.getSubscriptionActive(this))	checkSubStatus(); // if subscription active -> check date
		File imagesFolder = new File(getFilesDir() + "/images");
		File oldImagesFolder = new File(getCacheDir() + "/images");
		// With no images folder in internal storage, stages 1 to 3 lose their download dates and
		// count as not downloaded. The toast appears only when the cache-dir folder from the older
		// layout exists.
		if (!imagesFolder.exists()){
			Cache.removeLastDownloadedDate(1, this);
			Cache.removeLastDownloadedDate(2, this);
			Cache.removeLastDownloadedDate(3, this);
			if (oldImagesFolder.exists()) Toast.makeText(this, "This update requires re-download of content files. Sorry for the inconvenience.", Toast.LENGTH_LONG).show();
		}

		boolean download = false;
		String downloadStage = "";
		// Each available stage whose stored version differs from the current content version loses
		// its download date and is added to the message. Example: stale stages 1 and 3 give
		// downloadStage "1, 3".
		if (!Cache.getVersionForStage(1, this).equals(FilesUtil.getContentVersion("kor")) && Cache.isStageAvailable(1, this)) {
			Cache.removeLastDownloadedDate(1, this);
			download = true;
			downloadStage = "1";
		}
		if (!Cache.getVersionForStage(2, this).equals(FilesUtil.getContentVersion("kor")) && Cache.isStageAvailable(2, this)) {
			Cache.removeLastDownloadedDate(2, this);
			download = true;
			if (downloadStage.length() > 0) downloadStage = downloadStage + ", 2";
			else  downloadStage = "2";
		}
		if (!Cache.getVersionForStage(3, this).equals(FilesUtil.getContentVersion("kor")) && Cache.isStageAvailable(3, this)) {
			Cache.removeLastDownloadedDate(3, this);
			download = true;
			if (downloadStage.length() > 0) downloadStage = downloadStage + ", 3";
			else  downloadStage = "3";
		}
		// Update content that is not tied to a lesson stage
		if (!Cache.getVersionForStage(99, this).equals(FilesUtil.getContentVersion("kor"))) {
			// Stage 99 holds content not tied to a lesson stage. It is updated in one transaction,
			// and its version is stored afterwards so the update runs only after a version change.
			ActiveAndroid.beginTransaction();
			ContentUpdater.tgaUpdate();
			ActiveAndroid.setTransactionSuccessful();
			ActiveAndroid.endTransaction();
			Cache.setVersionForStage(99, FilesUtil.getContentVersion("kor"), this);
		}

		// LETS COMMUNICATE TO USER!!
		if (download) Toast.makeText(this, "Please download content update for Stage: " + downloadStage, Toast.LENGTH_LONG).show();

	}

	/**
	 * Times are in seconds. A device key longer than two characters counts as present, and only
	 * then is anything checked.
	 */
	private void checkSubStatus() {
		int currTime = (int) (System.currentTimeMillis()/1000);
		if (Cache.getDeviceKey(this).length() > 2) {	// Check if there is a device key
			if (isNetworkAvailable()) {								// Check for network availability
				WebManager.checkSubStatusRequest();
			}
			 else {
				// Offline for more than 432000 s (5 days) since the last check shows the dialog.
				// After more than 864000 s (10 days) the stages are also locked first. Example: 6
				// days shows only the dialog; 11 days locks and then shows it.
				if(currTime - Cache.getLastSubCheckDate(this) > 432000) {	// Is 5 days passed since last sub check -> Warn user and offer to connect
					if (currTime - Cache.getLastSubCheckDate(this) > 864000) WebManager.setStages(false);	// Is 10 days passed -> Lock access
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("Please connect to the internet to verify your subscription. Then click Check.").setCancelable(false)
							.setPositiveButton("Check", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									WebManager.checkSubStatusRequest();
									dialog.dismiss();
								}
							}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				}
			}
		}
	}

	/** Check the internet connection. **/
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, hence the null check.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// On large screens, About (id 3) and Settings (id 4) become always-visible icons, which
		// onOptionsItemSelected handles by those ids. Every screen gets the overflow submenu (id
		// 5) filled from R.menu.main.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
			about = menu.add(Menu.FIRST, 3, 1, "");
			about.setIcon(getResources().getDrawable(R.drawable.action_about));
			about.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			about.setEnabled(true);
			action_settings = menu.add(Menu.FIRST, 4, 1, "");
			action_settings.setIcon(getResources().getDrawable(R.drawable.action_settings));
			action_settings.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			action_settings.setEnabled(true);
		}

		SubMenu sub = menu.addSubMenu(Menu.FIRST, 5, 1, "");
		sub.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		sub.getItem().setIcon(R.drawable.menu_icon);
		getMenuInflater().inflate(R.menu.main, sub);
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The billing helper from the superclass gets first chance at purchase results; only
		// results it does not handle go to the default handling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
			startActivity(intent);
			return true;
		} else if (id == R.id.about) {
			Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
			startActivity(intent);
			return true;
		} else if (id == R.id.store) {
			Intent intent = new Intent(MainActivity.this, StoreActivity.class);
			startActivity(intent);
			return true;
		} else if (id == R.id.bookmark) {
			Intent intent = new Intent(MainActivity.this, ExplorerActivity.class);
			intent.putExtra(Bookmark.BOOKMARKS, true);
			startActivity(intent);
			return true;
		} else if (id == R.id.logs) {
			Intent intent = new Intent(MainActivity.this, LessonLogActivity.class);
			startActivity(intent);
			return true;
		} else if (id == R.id.quit) {


			// Saves the list's scroll position so it can be restored after the process is killed.
			int firstVisiblePosition = listLessonsFragment.list.getFirstVisiblePosition();
			Cache.saveFirstVisiblePosition(firstVisiblePosition, this);

			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		} else if (id == 3) {
			Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
			startActivity(intent);
			return true;
		} else if (id == 4) {
			Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPriceUpdateForStage(int stageNumber) {

	}

	@Override
	public void onLockForStage(int stageNumber) {
		// In the full version only stage 3 can be locked; otherwise any stage passed in is locked.
		// The tablet's store panel is then shown.
		if (Application.isFullVertion){
			if (stageNumber == 3) Cache.setAvailabilityForStage(stageNumber, false, this);
		}else Cache.setAvailabilityForStage(stageNumber, false, this);
		listLessonsFragment.mAdapter.notifyDataSetChanged();
		if (Application.isTablet){
			quizzesFragment.llingoStore.setVisibility(View.VISIBLE);
		}

	}

	private void checkForClearFragments() {

		if (getSupportFragmentManager().getFragments() != null) {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag("0");
			if (fragment != null) getSupportFragmentManager().beginTransaction().remove(fragment).commit();
			fragment = getSupportFragmentManager().findFragmentByTag("1");
			if (fragment != null) getSupportFragmentManager().beginTransaction().remove(fragment).commit();
		}

	}

	@Override
	public void onUnlockForStage(int stageNumber, boolean isStartLesson) {
		// Acts only when the stage has a non-empty download date. On a phone with isStartLesson
		// set, the selected lesson starts if it belongs to the unlocked stage. On a tablet the
		// quizzes store panel is hidden. The list's store panel is hidden in both cases.
		if (!Cache.getLastDownloadedDate(stageNumber, this).equals("")) {
			if (!Application.isTablet && isStartLesson){
				Lesson selectedLesson = listLessonsFragment.getSelectedLesson();
				if (selectedLesson.getStageNumber() == stageNumber) listLessonsFragment.startLesson(selectedLesson.getLessonId());
			}
			else {
				if (Application.isTablet) {
					quizzesFragment.llingoStore.setVisibility(View.GONE);
				}
			}

			listLessonsFragment.llingoStore.setVisibility(View.GONE);
			listLessonsFragment.mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onLockAll() {
		listLessonsFragment.mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onStop() {
		// Paired with the register call in onStart, so events are delivered only while the
		// activity is started.
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	public void onEvent(Event event){
		// Only a "go_store" event with value "ok" opens the store; other events are ignored.
		if (event.key.equals("go_store") && event.value.equals("ok")){
			Intent intent = new Intent(MainActivity.this, StoreActivity.class);
			startActivity(intent);
		}
	}


}
