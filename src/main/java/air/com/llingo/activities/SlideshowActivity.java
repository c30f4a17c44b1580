/*
 * Plays a lesson as a timed slideshow: each slide shows an item's word, picture and translation or
 * transcription and plays its audio, the next slide follows four seconds later, and after the last
 * one the lesson's ExplorerActivity opens. The item list loads on a background thread, and init()
 * runs on the main thread once it is ready. Every later step goes through mHandler, whose tick
 * adds one to mNumber. Timer ticks, swipes and the pause menu all send that same tick, and
 * isPaused decides whether the tick shows the next slide or is undone, so mNumber is the one
 * shared cursor.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.entities.Item;
import air.com.llingo.entities.OnSwipeTouchListener;
import air.com.llingo.utils.AutoResizeTextView;
import air.com.llingo.utils.BlackberryUtil;
import air.com.llingo.utils.FilesUtil;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SlideshowActivity extends ActionBarActivity implements View.OnClickListener {
	private LinearLayout ll_block;
	private AutoResizeTextView word, translation;
	private ImageView image, play;
	/**
	 * Stays null until the load thread assigns it, so views that read it are wired only in init().
	 */
	private List<Item> mItems;
	/**
	 * mNumber is the index of the slide on screen; lessonId defaults to 0 when the intent has no
	 * extra.
	 */
	private int mNumber, lessonId;
	private Handler mHandler;
	private Menu mMenu;
	/**
	 * While true, every tick that reaches mHandler is undone, so the slide stays put.
	 */
	boolean isPaused;
	private Timer delayTimer;
	private ProgressBar progressBar;
	private String lessonName;
	private boolean isPhonetic;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Phones are locked to portrait; tablets may rotate.
		if (!Application.isTablet) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		//запрет автоматического засыпания приложения
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Intent intent = getIntent();
		lessonId = intent.getIntExtra("lessonId", 0);
		lessonName = intent.getStringExtra("lessonName");
		getSupportActionBar().setTitle(getResources().getString(R.string.lesson) + " " + lessonId + ":");
		getSupportActionBar().setSubtitle(lessonName);
		setContentView(R.layout.activity_slideshow);
		RelativeLayout mainView = (RelativeLayout) findViewById(R.id.parent);
		bbScreenAdjustments();

		// Built on the main thread, so init() touches views there after the load thread posts its
		// message.
		Handler initHandler = new Handler(new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				init();
				return false;
			}
		});
		Thread initThread = new Thread(new Runnable(){
			public void run(){
				// The same cached setting later picks the progress bar maximum of 18 or 6.
				if (Cache.isShowAllClusters(SlideshowActivity.this)) {
					mItems = Item.getList(lessonId);
				} else {
					mItems = Item.getList(lessonId, 1);
				}
				initHandler.sendEmptyMessage(0);
			}
		});
		initThread.start();

		mHandler = new Handler(){
			public void handleMessage(Message msg) {
				mNumber++;
				// Example with 6 items: a tick at mNumber 5 makes it 6, which is not below the
				// size, so unless paused the explorer opens.
				if (mNumber < mItems.size() && !isPaused) {
					showSlide();
					delay();
				} else {
					if(isPaused) {
						// Undoing the increment keeps the cursor on the current slide, so a paused
						// show ignores stray ticks.
						mNumber--;
					} else {
						Intent mIntent = new Intent(SlideshowActivity.this, ExplorerActivity.class);
						mIntent.putExtra("lessonId", lessonId);
						mIntent.putExtra("lessonName", lessonName);
						startActivity(mIntent);
						finish();
					}
				}
			}
		};
	}
	
	@Override
	public void onDestroy() {
		//release screen immediately
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}
	
	private void bbScreenAdjustments() {
		// Fixed pixel sizes replace the layout's sizes on that model only.
		if(BlackberryUtil.isBBQModel(this)) {
			ImageView ssImage = (ImageView) findViewById(R.id.image);
			ssImage.getLayoutParams().height = 225;
			ssImage.getLayoutParams().width = 300;
			AutoResizeTextView word = (AutoResizeTextView) findViewById(R.id.word);
			word.getLayoutParams().height = 120;
			word.setTextSize(60);
			word.setPadding(5, 5, 5, 5);
			LinearLayout lblock = (LinearLayout) findViewById(R.id.ll_textblock);
			lblock.getLayoutParams().height = 120;
			TextView translation = (TextView) findViewById(R.id.translation);
			translation.setTextSize(30);
		}
	}
	
	private void init() {
		ImageView transImage = (ImageView) findViewById(R.id.transcription);
		if(FilesUtil.hasTranscription("kor")) {
			transImage.setOnClickListener(this);
		} else {
			transImage.setVisibility(View.GONE);
		}

		play = (ImageView) findViewById(R.id.play);
		play.setOnClickListener(this);
		ll_block = (LinearLayout) findViewById(R.id.ll_textblock);
		word = (AutoResizeTextView) findViewById(R.id.word);
		image = (ImageView) findViewById(R.id.image);
		translation = (AutoResizeTextView) findViewById(R.id.translation);
		isPhonetic = Cache.getScriptMode(this);
		LinearLayout imageContainer = (LinearLayout) findViewById(R.id.image_container);
		imageContainer.setOnTouchListener(new OnSwipeTouchListener(this) {			
			@Override
			public void onSwipeTop() {
			}
			
			public void onSwipeRight() {
				// The tick is only queued; it runs after this method has set isPaused, so it adds
				// and removes one from mNumber and just stops the show.
				mHandler.sendEmptyMessage(0);
				mMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.icon_play));
				play.setVisibility(View.VISIBLE);
				// Stepping is done directly here; the timer started by delay() will also be
				// undone, because the show stays paused.
				if (mNumber < mItems.size() - 1) {
					mNumber++;
					showSlide();
					delay();
					isPaused = true;
				} else {
					// Paused, so the tick sent above does not start the explorer a second time.
					isPaused = true;
					Intent mIntent = new Intent(SlideshowActivity.this, ExplorerActivity.class);
					mIntent.putExtra("lessonId", lessonId);
					mIntent.putExtra("lessonName", lessonName);
					startActivity(mIntent);
					finish();
				}
			}
			
			public void onSwipeLeft() {
				mHandler.sendEmptyMessage(0);
				mMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.icon_play));
				play.setVisibility(View.VISIBLE);
				// On the first slide a swipe left only pauses the show, as the play icon shows.
				if (mNumber > 0) {
					mNumber--;	
					showSlide();
					delay();
					isPaused = true;
				} else {
					isPaused = true;
				}
			}
			
			@Override
			public void onSwipeBottom() {

			}
		});
		progressBar = (ProgressBar) findViewById(R.id.progress);
		if (Cache.isShowAllClusters(this)) {
			// The bar counts slides from 1, see showSlide().
			progressBar.setMax(18);
		} else {
			progressBar.setMax(6);
		}
		progressBar.setProgress(0);
		
		YoYo.with(Techniques.SlideInUp).duration(800).playOn(findViewById(R.id.ll_textblock));

		showSlide();
		delay();
	}

	private void showTextWord(Item item){
		// The script mode chooses between the item's transcription and its translation in the same
		// view.
		if(isPhonetic) {
			translation.setText(item.getTranscription());
		} else {
			translation.setText(item.getTranslationWord());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.slideshow_menu, menu);
		mMenu = menu;
		// Item 0 is the pause and play toggle; it starts as pause because the show starts running.
		mMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.icon_pause));
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.pause) {
			isPaused = !isPaused;
			if(!isPaused) {
				mMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.icon_pause));
				// Resuming backs the cursor up one, so the tick's increment lands on the same
				// slide: at 3 it goes to 2, the tick makes it 3, shows and replays it and starts
				// the timer again.
				mNumber--;
				mHandler.sendEmptyMessage(0);
				play.setVisibility(View.INVISIBLE);
			} else {
				mMenu.getItem(0).setIcon(getResources().getDrawable(R.drawable.icon_play));
				play.setVisibility(View.VISIBLE);
				// Drops the pending tick; delayTimer is null if no slide was shown yet.
				if (delayTimer != null) delayTimer.cancel();
			}
			onPrepareOptionsMenu(mMenu);
		} else if (id == R.id.explorer) {
			Intent intent = new Intent(SlideshowActivity.this, ExplorerActivity.class);
			intent.putExtra("lessonId", lessonId);
			intent.putExtra("lessonName", lessonName);
			startActivity(intent);
			finish();
		} else if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showSlide() {
		Item item = mItems.get(mNumber);
		// Progress is one-based, so the first slide fills one step.
		progressBar.setProgress(mNumber + 1);
		word.setText(item.getLocaleWord());
		image.setImageBitmap(FilesUtil.getImage(item.getAdaptiveResId(),item.isTrial(),this));
		image.setBackgroundColor(getResources().getColor(R.color.white));
		Animation animZoom;
		// The first slide fades in more slowly than the rest.
		if (mNumber == 0) {
			animZoom = AnimationUtils.loadAnimation(this, R.anim.fade_in_slower);
		} else {
			animZoom = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		}
		image.startAnimation(animZoom);
		showTextWord(item);
		FilesUtil.playAudio(item.getAdaptiveResId(),item.isTrial(),this, null);
	}

	private void delay() {
		// Cancelling the old timer keeps at most one pending tick, so quick swipes never stack
		// extra advances.
		if (delayTimer != null) {
			delayTimer.cancel();
		}
		delayTimer = new Timer();
		delayTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer's own thread; the message moves the work to the main thread's
				// handler.
				mHandler.sendEmptyMessage(0);
			}
		}, 4000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Drops the next timer tick while the activity is not in front; onResume schedules it
		// again. A finished show leaves no timer behind.
		if (delayTimer != null) delayTimer.cancel();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A running show goes on with the slide it showed; delayTimer is set once the show began.
		if (!isPaused && delayTimer != null) delay();
	}
	
	public void onClick(View v) {
		Item item;
		switch (v.getId()) {
		case R.id.transcription:
			isPhonetic = !isPhonetic;
			Cache.setScriptMode(getApplicationContext(), isPhonetic);
			changeTranslationWord();
			break;
		case R.id.play:
			// Replays the audio of the slide on screen without moving the cursor.
			item = mItems.get(mNumber);
			FilesUtil.playAudio(item.getAdaptiveResId(),item.isTrial(),SlideshowActivity.this, null);
			break;
		default:
			break;
		}
	}
	
	private void changeTranslationWord() {
		// Guards the index, which can equal the size after the last tick.
		if (mNumber < mItems.size()) {
			Item item = mItems.get(mNumber);
			showTextWord(item);
		}
	}
}
