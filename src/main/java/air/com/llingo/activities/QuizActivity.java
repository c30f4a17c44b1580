/*
 * Runs a vocabulary quiz over the steps of a lesson: each step shows six items in turn, and each
 * item is a prompt with a set of image or text answers. onCreate picks the step configuration from
 * the "type" extra and loads the first step's items on a background thread. A handler then runs
 * init on the UI thread, which wires the views and calls next(true). next builds each page from a
 * ViewStub and either plays audio or starts a countdown; the answers appear when the countdown
 * ends or the user taps. A correct tap starts a one-second timer that moves to the next item, the
 * next step or the result screen. Most fields are state shared by these callbacks, and the static
 * wrongItems list collects missed items across quiz instances.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.entities.Bookmark;
import air.com.llingo.entities.Configuration;
import air.com.llingo.entities.GuidedQuizConfiguration;
import air.com.llingo.entities.Item;
import air.com.llingo.entities.PictureQuizConfiguration;
import air.com.llingo.entities.Step;
import air.com.llingo.entities.TranslationQuizConfiguration;
import air.com.llingo.utils.AutoResizeTextView;
import air.com.llingo.utils.BlackberryUtil;
import air.com.llingo.utils.FilesUtil;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens for taps on the answer views built by addView and addTRView, and for audio completion,
 * which starts the countdown for audio steps.
 */
public class QuizActivity extends ActionBarActivity implements OnClickListener, OnCompletionListener {

	private RelativeLayout touchLayout;
	private Button touchSensor;
	private Button touchCount;
	private AutoResizeTextView original;
	private ImageView play;
	private int lessonId;
	private int typeQuiz;
	/**
	 * Shuffled items of the current step; mCurrentItem indexes into it and wrong answers are drawn
	 * from it.
	 */
	private List<Item> currentItems;
	/**
	 * Position of the shown item within the step, from 0 to 5; startTimer resets it to 0 after 5
	 * and moves to the next step.
	 */
	private int mCurrentItem;
	private int mCurrentStep;
	/**
	 * Slot of the correct answer, drawn from 0 up to the step's answer count minus one; it is
	 * compared with each answer view's R.id.about tag.
	 */
	private int correctPosition;
	/**
	 * Set by the first correct tap; further taps are then ignored and the pending timer task
	 * advances the quiz.
	 */
	private boolean isCorrect;
    /**
     * Answer views of the current page in slot order, so index n holds the view tagged n; hide
     * depends on this.
     */
    private ArrayList<View> views;
	/**
	 * Volatile because background threads write it and the UI thread reads it in next.
	 */
	private volatile List<Item> nextItems;
	/**
	 * Whole seconds counted by the current countdown; showAnswers sets it back to 0 for the next
	 * one.
	 */
	private int mSeconds;

    private AlphaAnimation alphaUp;
	/**
	 * Allows one joker per item; next clears it.
	 */
	private boolean isJokerUsed;
	private static final int MENU_SUB = 161;
	private static final int MENU_BM = 162;

	private ViewStub viewStub;
	private Item currentItem;
	private View inflatedView;
	private Timer timer;
	private Configuration configuration;
	private MenuItem joker;
	private ProgressBar progressBar;
	private MenuItem bookmark;
	private boolean isPhonetics;
	private ImageView transcription;
	/**
	 * Set when the user taps to skip the countdown, so a tick that is still pending does nothing.
	 */
	private boolean isDelayBreak;
	/**
	 * Static, so it outlives this activity and gathers missed items from every quiz; an item is
	 * added at most once.
	 */
	public static ArrayList<Item> wrongItems = new ArrayList<Item>();
	/**
	 * Indices in currentItems already used as wrong answers on the page being built, so the same
	 * wrong answer is not drawn twice.
	 */
	private ArrayList<Integer> itemsNumbers = new ArrayList<Integer>();
    private AlphaAnimation alphaDown;
	private String TAG = "QuizActivity";
	private int correctCount = 0;
	private int wrongCount = 0;
	/**
	 * True when the loaded layout holds R.id.layout_landscape, which picks the fade animations
	 * over the slide ones.
	 */
	private boolean isLandscape = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Phones stay in portrait, while tablets may rotate and load the landscape layout.
        if(!Application.isTablet){
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Title shows the correct count after a check mark and the wrong count after a cross; both
		// start at 0.
		getSupportActionBar().setTitle("\u2713 " + correctCount + " -  \u2717" + wrongCount);
		setContentView(R.layout.activity_quiz);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initAnimation();
		Intent intent = getIntent();
		lessonId = intent.getIntExtra("lessonId", 0);
		typeQuiz = intent.getIntExtra("type", 0);
		mCurrentStep = 0;
		final LinearLayout  parent = (LinearLayout) findViewById(R.id.parent);
		parent.setVisibility(View.VISIBLE);
		LinearLayout ll_land = (LinearLayout) findViewById(R.id.layout_landscape);
		if(ll_land == null){
			isLandscape = false;
		}else{
			isLandscape = true;
		}
		// Created on the UI thread, so init runs there once the background load posts its message.
		final Handler initHandler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				parent.setVisibility(View.VISIBLE);
				init();
				return false;
			}
		});

		// Load the configuration and first step items off the UI thread
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				if (typeQuiz == 0) {
					configuration = new GuidedQuizConfiguration();
				} else if (typeQuiz == 1) {
					configuration = new PictureQuizConfiguration();
				} else if (typeQuiz == 2) {
					configuration = new TranslationQuizConfiguration();
				}
				// Items of the first step's cluster; next(true) compares the cluster id before
				// using them.
				nextItems = Item.getList(lessonId, configuration.getSteps().get(mCurrentStep).getCluster());
				initHandler.sendEmptyMessage(0);
			}
		});
		thread.start();

	}

	private void init() {
		touchLayout = (RelativeLayout) findViewById(R.id.touch_layout);
		touchCount = (Button) findViewById(R.id.touch_count);
		touchSensor = (Button) findViewById(R.id.touch_sensor);


		isPhonetics = Cache.getScriptMode(this);

		// All three touch targets end the countdown early and show the answers.
		touchLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				breakDelay();
			}
		});
		touchCount.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				breakDelay();
			}
		});
		touchSensor.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				breakDelay();
			}
		});
		transcription = (ImageView) findViewById(R.id.transcription);
		// The script toggle is offered only when the "kor" transcription exists; each tap stores
		// the new mode and rewrites the shown text.
		if (FilesUtil.hasTranscription("kor")) {
			transcription.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					isPhonetics = !isPhonetics;
					Cache.setScriptMode(getApplicationContext(), isPhonetics);
					showTextWord();
				}
			});
		} else {
			transcription.setVisibility(View.GONE);
		}

		play = (ImageView) findViewById(R.id.play);
		play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Replays the item's audio with no completion listener, unlike next, which passes
				// this activity, so a replay does not start another countdown.
				FilesUtil.playAudio(currentItem.getAdaptiveResId(),currentItem.isTrial(), QuizActivity.this, null);
			}
		});
		original = (AutoResizeTextView) findViewById(R.id.translation);

		viewStub = (ViewStub) findViewById(R.id.viewStub);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		// Six items per step, so a lesson of 4 steps gives a maximum of 24.
		progressBar.setMax(configuration.getSteps().size() * 6);
		progressBar.setProgress(0);
		//bbq screen size fix
		bbScreenAdjustments();



		// The first page must be built only after the views above are found, because next uses all
		// of them.
		next(true);
	}

	// Hard-codes layout height and font size on BlackBerry Q screens
	private void bbScreenAdjustments() {
		if(BlackberryUtil.isBBQModel(this)){
			RelativeLayout rl = (RelativeLayout)findViewById(R.id.include);
			rl.setMinimumHeight(120);
			TextView word =(TextView)findViewById(R.id.translation);
			word.setTextSize(30);
			word.setPadding(5, 5, 5, 5);

		}
	}

	/**
	 * Enables the joker and reveals the answers; isDelayBreak keeps a later countdown tick from
	 * acting.
	 */
	private void breakDelay() {
		isDelayBreak = true;
		if (joker != null) {
			joker.setEnabled(true);
		}
		showAnswers();
	}

	private void initAnimation() {
		// The joker uses alphaDown to dim eliminated answers to 30 %; fillAfter keeps them dimmed
		// once the animation ends.
		alphaDown = new AlphaAnimation(1.f, 0.3f);
		alphaDown.setDuration(500);
		alphaDown.setFillAfter(true);

		alphaUp = new AlphaAnimation(0.1f, 1.0f);
		alphaUp.setDuration(500);
	}

	/**
	 * Rewrites the shown text after the script mode changes. For image steps and "<" steps, the
	 * prompt shows the transcription or the translation word. For ">" steps the prompt is the
	 * locale word and the answers carry the translation, so their texts are swapped instead.
	 */
	private void showTextWord() {
		Step step = configuration.getSteps().get(mCurrentStep);

		if (step.getQuizType().equals("PP")) {
			if (isPhonetics) {
				original.setText(currentItem.getTranscription());
			} else {
				original.setText(currentItem.getTranslationWord());
			}
		} else if (step.getDirection().equals("<")) {
			if (isPhonetics) {
				original.setText(currentItem.getTranscription());
			} else {
				original.setText(currentItem.getTranslationWord());
			}
		} else {
			transcriptionSet(isPhonetics);
		}
	}

	// Swaps each answer's text with the alternative script stored in its tag
	private void transcriptionSet(boolean isTrLocal) {
		LinearLayout trParent = (LinearLayout) inflatedView.findViewById(R.id.tr_parent);
		for (int i = 0; i < trParent.getChildCount(); i++) {
			TextView textView = (TextView) trParent.getChildAt(i);
			// The tag holds the other script, and text and tag trade places on each call. Two
			// calls restore the first text, so what is shown depends on how many calls were made
			// for this page.
			String hint = (String) textView.getTag(R.id.word);
			String text = (String) textView.getText();
			textView.setTag(R.id.word, text);
			textView.setText(hint);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The untitled item is the joker. It starts disabled, and breakDelay and showAnswers
		// enable it once the answers are visible.
		joker = menu.add("");
		joker.setIcon(getResources().getDrawable(R.drawable.ic_star_half_white_48dp));
		joker.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		joker.setEnabled(false);

		bookmark = menu.add(300, MENU_BM, 300, "bookmark");
		bookmark.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		bookmark.setEnabled(true);

		SubMenu sub = menu.addSubMenu(299, MENU_SUB, 400, "test");
		sub.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		sub.getItem().setIcon(R.drawable.menu_icon);
		getMenuInflater().inflate(R.menu.quiz_menu, sub);
		// The icon shows whether the current item is bookmarked; next calls invalidateOptionsMenu
		// after picking an item, so this runs again for it.
		if (currentItem != null) {
			if (currentItem.isBookmark) {
				bookmark.setIcon(getResources().getDrawable(R.drawable.ic_bookmark_white_48dp));
			} else {
				bookmark.setIcon(getResources().getDrawable(R.drawable.ic_bookmark_border_white_48dp));
			}
		}
		return true;
	}

	/**
	 * Switches the saved bookmark and the icon first, then flips the item's flag, so both branches
	 * read the state from before the tap.
	 */
	private void setBookmark() {
		if (currentItem.isBookmark) {
			bookmark.setIcon(getResources().getDrawable(R.drawable.ic_bookmark_border_white_48dp));
			Bookmark.removeFromBookmarks(currentItem);
		} else {
			bookmark.setIcon(getResources().getDrawable(R.drawable.ic_bookmark_white_48dp));
			Bookmark.saveBookmark(currentItem);
		}
		currentItem.isBookmark = !currentItem.isBookmark;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_lessons) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		} else if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			touchCount.setVisibility(View.GONE);
		} else if (item.getItemId() == R.id.action_next) {
			// Cancels a pending tick or advance so it cannot also move the quiz after this skip.
			if (timer != null) {
				timer.cancel();
			}
			touchLayout.setVisibility(View.GONE);
			// A skipped step ends like a finished one, so the new step starts at its first item.
			mCurrentItem = 0;
			mCurrentStep++;
			next(true);
		} else if (item.getItemId() == R.id.action_quizzes) {
			finish();
		} else if (item.getItemId() == MENU_BM) {
			setBookmark();
		} else if (item.getSubMenu() == null && !isJokerUsed) {
			// Joker: fade out some of the wrong answers
			isJokerUsed = true;
			// The joker hides 1 answer when there are up to 3, 2 when there are 4 or 5, and 3 when
			// there are 6 or more. With 6 answers, hide(2, 6) leaves the correct one and two
			// others.
			int size = configuration.getSteps().get(mCurrentStep).getTitleSize();
			if (size <= 3) {
				hide(0,size);
			} else if (size <= 5) {
				hide(1,size);
			} else {
				hide(2,size);
			}
		}
		return true;
	}

	/**
	 * Dims i + 1 distinct wrong answers picked at random among the first size views; it needs i +
	 * 1 to be less than size, or the retry loop finds no slot.
	 */
	private void hide(int i, int size) {

        ArrayList<Integer> hides = new ArrayList<Integer>();
        for(int j = 0;j<=i;j++){
        	View view = null;
        	 do{
            	 // Math.random() * size gives an index from 0 to size - 1, which is also the
            	 // view's slot tag.
            	 view = views.get((int)(Math.random() * size));
            }while(((Integer) view.getTag(R.id.about)==correctPosition) || hides.contains(view.getTag(R.id.about)));
            view.startAnimation(alphaDown);
            view.setEnabled(false);
        	 hides.add((Integer)view.getTag(R.id.about));
        }
	}

	/**
	 * Puts slot i into a row. In landscape or on BlackBerry Q, 4 answers go two per row (0–1, 2–3)
	 * and other counts three per row (0–2, 3–5). In portrait, answers go two per row over three
	 * rows. setRowNumber shows the matching rows.
	 */
	private void calculatePPView(int i, int correctPosition, int sizeTitle) {
		if(this.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE || BlackberryUtil.isBBQModel(this)){
			if(sizeTitle == 4){
				if (i <= 1) {
					addView(i, i == correctPosition, (LinearLayout) inflatedView.findViewById(R.id.one),sizeTitle);
				} else if (i <= 3) {
					addView(i, i == correctPosition, (LinearLayout) inflatedView.findViewById(R.id.two),sizeTitle);
				}
			}else{
				if (i <= 2) {
					addView(i, i == correctPosition, (LinearLayout) inflatedView.findViewById(R.id.one),sizeTitle);
				} else if (i <= 5) {
					addView(i, i == correctPosition, (LinearLayout) inflatedView.findViewById(R.id.two),sizeTitle);
				}
			}
		}else{
			if (i <= 1) {
				addView(i, i == correctPosition, (LinearLayout) inflatedView.findViewById(R.id.one),sizeTitle);
			} else if (i <= 3) {
				addView(i, i == correctPosition, (LinearLayout) inflatedView.findViewById(R.id.two),sizeTitle);
			} else if (i <= 5) {
				addView(i, i == correctPosition, (LinearLayout) inflatedView.findViewById(R.id.three),sizeTitle);
			}
		}

	}

	private int getScreenWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

		return outMetrics.widthPixels;

   }
	
	private int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);

		return outMetrics.heightPixels;
	}
	/**
	 * The density is cut to a whole number, so 1.5 becomes 1 and 0.75 becomes 0.
	 */
	private int getScreenDensity() {
        float density  = getResources().getDisplayMetrics().density;
		return (int) density;
	}

	/**
	 * Sizes each image from the screen. In landscape there are two rows: with a 1080 px high
	 * screen, a 200 px text block and no menu key, h = (1080 − 200 − 195) / 2 = 342 and w = 456 at
	 * 4:3. In portrait, w is half the screen width and h is 3/4 of w.
	 */
	private void addView(int i, boolean correct, final LinearLayout layout, int sizeTitle) {

		int w, h;
		LinearLayout txB = (LinearLayout) findViewById(R.id.text_block);

        if(this.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE){
        	int height = 0;
        	if(ViewConfiguration.get(this).hasPermanentMenuKey()){
				height = Math.round((getScreenHeight()-txB.getHeight()-120)/2);
			}else{
				height = Math.round((getScreenHeight()-txB.getHeight()-195)/2);
			}

        	h = height;
        	w = (int) Math.round(h*1.3333);

        }else{
        	// Space for one of three rows. For a 1080×1776 screen with a 400 px text block, this
        	// is (1776 − 220 − 400) / 3 = 385. h = 405 exceeds it, so the band over 1400 gives h =
        	// (1776 − 400 − 250) / 3 = 375 and w = 500.
        	int rowHeight = (getScreenHeight()-220-txB.getHeight())/3;
        	w = Math.round(getScreenWidth()/2);
        	h = (int) Math.round(w*0.75);
        	if(h > rowHeight){
        		if(getScreenHeight()>1400){
            		h = Math.round((getScreenHeight()-txB.getHeight()-250)/3);
            	}else if(getScreenHeight()>1000){
            		h = Math.round((getScreenHeight()-txB.getHeight()-180)/3);
            	}else{
            		h = Math.round((getScreenHeight()-txB.getHeight()-100)/3);
            	}
        		w = (int) Math.round(h*1.3333);
        	}
        }

        // TableRow.LayoutParams extends LinearLayout.LayoutParams; weight 1 shares the row width
        // evenly among its images.
        LinearLayout.LayoutParams layoutParams = new TableRow.LayoutParams(w,h, 1.0f);
        
        layoutParams.setMargins(2, 2, 2, 2);
        layoutParams.weight = 1.0f;


		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER); 
		imageView.setAdjustViewBounds(true);
		imageView.setLayoutParams(layoutParams);
		// Padding grows with the density, e.g. 2 + 3 × 2 = 8 px at density 2.
		imageView.setPadding(2+3*getScreenDensity(), 2+3*getScreenDensity(), 2+3*getScreenDensity(), 2+3*getScreenDensity());
		imageView.setTag(R.id.about, i);

		if (correct) {
			imageView.setImageBitmap(FilesUtil.getImage(currentItem.getAdaptiveResId(),currentItem.isTrial(), this));
		} else {
			// Draws a random item that is neither the shown one nor used already on this page. It
			// needs at least as many items in currentItems as there are answers, or the loop never
			// ends.
			int itemNumber = 0;
			do{
				itemNumber = (int) (Math.random() * currentItems.size());
			}while(itemNumber==mCurrentItem || itemsNumbers.contains(itemNumber));
			itemsNumbers.add(itemNumber);
			Item item = currentItems.get(itemNumber);
			imageView.setImageBitmap(FilesUtil.getImage(item.getAdaptiveResId(),item.isTrial(), this));

		}
		imageView.setOnClickListener(this);
		imageView.setBackgroundResource(R.color.white);
		imageView.invalidate();
		layout.addView(imageView);
		layout.invalidate();
		// Slots are added in ascending order, which keeps views in slot order.
		views.add(imageView);
		imageView.setBackgroundResource(R.color.white);
	}

	/**
	 * Shows the rows that calculatePPView fills. Landscape or BlackBerry Q: one row for 3 answers,
	 * two for 4 or 6. Portrait: two rows for 3 or 4, three for 6. Other counts leave the rows as
	 * inflated.
	 */
	private void setRowNumber(int size) {
		if(this.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE || BlackberryUtil.isBBQModel(this)){
			 switch(size){
			 	case 3:
				 {
					 inflatedView.findViewById(R.id.one).setVisibility(View.VISIBLE);
					 inflatedView.findViewById(R.id.two).setVisibility(View.GONE);
					 inflatedView.findViewById(R.id.three).setVisibility(View.GONE);
					 break;
				 }
	            case 4:
	            {
	            	inflatedView.findViewById(R.id.one).setVisibility(View.VISIBLE);
	                inflatedView.findViewById(R.id.two).setVisibility(View.VISIBLE);
	                inflatedView.findViewById(R.id.three).setVisibility(View.GONE);
	                break;
	            }
	            case 6:
	            {
	                inflatedView.findViewById(R.id.one).setVisibility(View.VISIBLE);
	                inflatedView.findViewById(R.id.two).setVisibility(View.VISIBLE);
	                inflatedView.findViewById(R.id.three).setVisibility(View.GONE);
	                break;
	            }
	        }
		}else{
			 switch(size){
			 case 3:
				 {
					 inflatedView.findViewById(R.id.one).setVisibility(View.VISIBLE);
					 inflatedView.findViewById(R.id.two).setVisibility(View.VISIBLE);
					 inflatedView.findViewById(R.id.three).setVisibility(View.GONE);
					 break;
				 }
			 	case 4:
				 {
					 inflatedView.findViewById(R.id.one).setVisibility(View.VISIBLE);
					 inflatedView.findViewById(R.id.two).setVisibility(View.VISIBLE);
					 inflatedView.findViewById(R.id.three).setVisibility(View.GONE);
					 break;
				 }
	         case 6:
	         {
	        	 inflatedView.findViewById(R.id.one).setVisibility(View.VISIBLE);
	             inflatedView.findViewById(R.id.two).setVisibility(View.VISIBLE);
	             inflatedView.findViewById(R.id.three).setVisibility(View.VISIBLE);
	             break;
	         }
	     }
		}
	
	}

	@Override
	public void onClick(final View v) {
		Log.e(this.getPackageName() + ".Quiz", "Click!!! " + isCorrect);
		if (!isCorrect) {
			// The Integer tag is unboxed and compared with the correct slot index.
			if ((Integer) v.getTag(R.id.about) == correctPosition) {
				isCorrect = true;
				correctCount++;
				v.setBackgroundResource(R.color.green_primary);
				original.setVisibility(View.VISIBLE);
				// The prompt shows the "correct" text at 26sp, and next sets it back to 60sp.
				original.setTextSize(TypedValue.COMPLEX_UNIT_SP,26);
				original.setText(getString(R.string.correct));
				updateBar();
				// With no handler, the timer task only advances the quiz one second later.
				startTimer(null);
			} else {
				wrongCount++;
				FilesUtil.playWrongAudio(this);
				v.setBackgroundResource(R.color.red_primary);
				YoYo.with(Techniques.Shake).duration(300).playOn(v);
				if(!wrongItems.contains(currentItem)){
					wrongItems.add(currentItem);	
				}
				updateBar();
			}
		}

	}

	private void updateBar() {
		getSupportActionBar().setTitle("\u2713 " + correctCount + " -  \u2717" + wrongCount);
	}

	/**
	 * Cancels any earlier timer, so one task is pending at a time, then runs one task after 1000
	 * ms. The task posts its UI work to the UI thread and may also send one message to a countdown
	 * handler. A correct tap therefore also cancels any countdown tick still waiting.
	 */
	private void startTimer(final Handler localhandler) {
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {

			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (isCorrect) {
							Log.e(getPackageName() + ".Quiz", "Next!!!");
							// Index 5 is the sixth and last item of a step, so the next step
							// starts at its first item.
							if (mCurrentItem == 5) {
								mCurrentItem = 0;
								mCurrentStep++;
								next(true);
		
							} else {
									// mCurrentItem is raised only when the exit animation ends, so
									// the next page is built after the old one has left.
									if(isLandscape){
										YoYo.with(Techniques.FadeOut).withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {

												@Override
												public void onAnimationStart(final com.nineoldandroids.animation.Animator animation) {

												}

												@Override
												public void onAnimationRepeat(final com.nineoldandroids.animation.Animator animation) {

												}

												@Override
												public void onAnimationEnd(final com.nineoldandroids.animation.Animator animation) {
													mCurrentItem++;
													next(false);
												}

												@Override
												public void onAnimationCancel(final com.nineoldandroids.animation.Animator animation) {

												}
											}).duration(600).playOn(findViewById(R.id.parent));
									}else{
										YoYo.with(Techniques.SlideOutLeft).withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {

											@Override
											public void onAnimationStart(final com.nineoldandroids.animation.Animator animation) {

											}

											@Override
											public void onAnimationRepeat(final com.nineoldandroids.animation.Animator animation) {

											}

											@Override
											public void onAnimationEnd(final com.nineoldandroids.animation.Animator animation) {
												mCurrentItem++;
												next(false);
											}

											@Override
											public void onAnimationCancel(final com.nineoldandroids.animation.Animator animation) {

											}
										}).duration(600).playOn(findViewById(R.id.parent));
									}

							}
						}
					}
				});

				if (localhandler != null) {
					localhandler.sendEmptyMessage(0);
				}
			}
		}, 1000);
	}

	@SuppressWarnings("deprecation")
	private void next(boolean nextStep) {
		//bbq screen size fix
		bbScreenAdjustments();

		// Countdown length from Cache; each tick adds one to mSeconds.
		final int delay = Cache.getDelay(this);
		original.setTextSize(TypedValue.COMPLEX_UNIT_SP,60);
		isCorrect = false;
        // A fresh list for the new page, so hide and slot indices refer only to this page's
        // answers.
        views = new ArrayList<View>();
		isJokerUsed = false;
		isDelayBreak = false;
		touchCount.setText("");

		if (nextStep) {
			// Entering step 2 of 4 sets progress to 12 of 24, and each later item adds one,
			// reaching 17 on item 5.
			progressBar.setProgress(mCurrentStep * 6);
		} else {
			progressBar.setProgress(progressBar.getProgress() + 1);
		}
		// After the last step, the result screen gets the lesson, the quiz type and both counts,
		// and this activity ends.
		if (mCurrentStep >= configuration.getSteps().size()) {
			Intent intent = new Intent(this, QuizResultActiviry.class);
			intent.putExtra("id", lessonId);
			intent.putExtra("type", typeQuiz);
			intent.putExtra("correct", correctCount);
			intent.putExtra("wrong", wrongCount);
			startActivity(intent);
			finish();
		} else {


			final Step step = configuration.getSteps().get(mCurrentStep);

			touchLayout.setVisibility(View.VISIBLE);
			// The touch overlay covers the answers until showAnswers hides it, and tapping it
			// skips the countdown.
			YoYo.with(Techniques.ZoomIn).duration(1000).playOn(findViewById(R.id.touch_layout));
			LinearLayout txB = (LinearLayout) findViewById(R.id.text_block);
			txB.setVisibility(View.VISIBLE);


				YoYo.with(Techniques.SlideInUp).withListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

					}

					@Override
					public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
						// With no delay, the answers appear as soon as the text block has slid in.
						if (delay == 0) {
							touchCount.setVisibility(View.GONE);
							breakDelay();
						}
					}

					@Override
					public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

					}

					@Override
					public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

					}
				}).duration(450).playOn(findViewById(R.id.text_block));

			// Disabled until the answers are shown.
			if (joker != null) {
				joker.setEnabled(false);
			}
			if (inflatedView != null) {
				// Put the stub back in place of the previously inflated page
				ViewGroup parent = (ViewGroup) inflatedView.getParent();
				// inflate removes the stub from its parent, so putting it back at the same index
				// lets it be inflated again with the next layout.
				int index = parent.indexOfChild(inflatedView);
				parent.removeView(inflatedView);
				parent.addView(viewStub, index);

			}
			if (nextStep) {
				// nextItems is shuffled in place and then shared as currentItems. The preload in
				// getNextItems later replaces nextItems with a new list and does not touch this
				// one. A step entered before its preload ran loads its own cluster here.
				List<Item> items = nextItems;
				// Expects a non-empty list, since its first item gives the cluster id.
				if (items.get(0).getClusterId() != step.getCluster()) {
					items = Item.getList(lessonId, step.getCluster());
				}
				Collections.shuffle(items);
				currentItems = items;
			}
			currentItem = currentItems.get(mCurrentItem);
			Bookmark.checkForBookmark(currentItem);
			// Rebuilds the menu for the new item's bookmark state, which also recreates the joker
			// item disabled.
			invalidateOptionsMenu();

			if (step.getQuizType().equals("PP")) {
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				viewStub.setLayoutParams(lp);
				viewStub.setLayoutResource(R.layout.page_images);
				viewStub.invalidate();
				inflatedView = viewStub.inflate();
				inflatedView.invalidate();
				// Stays hidden under the touch overlay until showAnswers makes it visible.
				inflatedView.setVisibility(View.GONE);
				inflatedView.bringToFront();
				setRowNumber(step.getTitleSize());

				Log.i(TAG, "PP Step: " + mCurrentStep + " Item: " + mCurrentItem);
				showTextWord();
				int sizeTitle = step.getTitleSize();
				// For example, 4 answers and a random value of 0.6 place the correct image in slot
				// 2.
				correctPosition = (int) (Math.random() * sizeTitle);
				for (int n = 0; n < sizeTitle; n++) {
					calculatePPView(n, correctPosition, sizeTitle);
				}
				// Cleared after the page is built, so wrong answers are unique within one page
				// only.
				itemsNumbers = new ArrayList<Integer>();
			} else {
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				lp.addRule(RelativeLayout.CENTER_VERTICAL);
				viewStub.setLayoutParams(lp);
				viewStub.setLayoutResource(R.layout.page_translation);
				viewStub.invalidate();
				inflatedView = viewStub.inflate();
				inflatedView.setVisibility(View.GONE);
				LinearLayout trParent = (LinearLayout) inflatedView.findViewById(R.id.tr_parent);
				// A "<" step shows the translation or transcription and asks for the locale word;
				// a ">" step shows the locale word and asks for the translation.
				if (step.getDirection().equals("<")) {
					if (isPhonetics) {
						original.setText(currentItem.getTranscription());
					} else {
						original.setText(currentItem.getTranslationWord());
					}
				} else {
					original.setText(currentItem.getLocaleWord());
				}
				int sizeTitle = step.getTitleSize();
				correctPosition = (int) (Math.random() * sizeTitle);
				for (int n = 0; n < sizeTitle; n++) {
					addTRView(n, correctPosition, trParent, step.getDirection());
				}
				itemsNumbers = new ArrayList<Integer>();
				// addTRView wrote the translation words with their transcriptions in the tags, so
				// one swap shows the transcriptions.
				if (step.getDirection().equals(">") && isPhonetics) {
					transcriptionSet(isPhonetics);
				}
			}

			
			if (delay == 0) {
				touchCount.setVisibility(View.GONE);
			} else {
				touchCount.setVisibility(View.VISIBLE);
			}

			// Audio steps start the countdown from onCompletion, since this activity is passed as
			// the listener; other steps start it now.
			if (step.isAudio()) {
				FilesUtil.playAudio(currentItem.getAdaptiveResId(),currentItem.isTrial(),this,this);
				play.setVisibility(View.VISIBLE);
			} else {
				play.setVisibility(View.INVISIBLE);
				touchCount.setText(String.valueOf(delay) + "    ");
				createHandler(delay);
			}

			if(!step.isText()){
				original.setVisibility(View.GONE);
				transcription.setVisibility(View.INVISIBLE);
			}else{
				transcription.setVisibility(View.VISIBLE);
				original.setVisibility(View.VISIBLE);
			}

			// Preloads the following step's items only when a step begins and another step
			// follows.
			if (nextStep && mCurrentStep + 1 < configuration.getSteps().size()) {
				getNextItems(configuration.getSteps().get(mCurrentStep + 1));
			}
			// Hides the toggle again even when the text branch above showed it.
			if (!FilesUtil.hasTranscription("kor")) {
				transcription.setVisibility(View.GONE);
			}
			original.setTypeface(Typeface.SANS_SERIF);
		}
	}
	@Override
	protected void onStop() {
		// Stops playback when the screen is no longer visible.
		FilesUtil.stopAudio();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// A pending countdown tick or advance must not drive a screen that is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
	// Preloads the items of the following step after a short delay
	private void getNextItems(final Step step) {
		final Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				// The write goes to the volatile field, so the UI thread sees the new list in
				// next.
				nextItems = Item.getList(lessonId, step.getCluster());
			}
		});
		// The load starts 2 s later on another thread. If the next step begins before it finishes,
		// next(true) sees that nextItems holds another cluster and loads the step's own.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				thread.start();
			}
		}, 2000);
	}

	@SuppressWarnings("deprecation")
	private void addTRView(int i, int correctPosition, LinearLayout layout, String direction) {
		AutoResizeTextView textView = new AutoResizeTextView(this);
		textView.setTextColor(getResources().getColor(android.R.color.white));
		textView.setBackgroundColor(getResources().getColor(R.color.blue_primary));
		textView.setTag(R.id.about, i);

		if (i == correctPosition) {
			if (direction.equals("<")) {
				textView.setText(" " + currentItem.getLocaleWord() + " ");
			} else {
				textView.setText(" " + currentItem.getTranslationWord() + " ");
				textView.setTag(R.id.word, currentItem.getTranscription());
			}
		} else {
			int itemNumber = 0;
			do{
				itemNumber = (int) (Math.random() * currentItems.size());
			}while(itemNumber==mCurrentItem || itemsNumbers.contains(itemNumber));
			itemsNumbers.add(itemNumber);
			Item item = currentItems.get(itemNumber);

			if (direction.equals("<")) {
				textView.setText(" " + item.getLocaleWord() + " ");
			} else {
				textView.setText(" " + item.getTranslationWord() + " ");
				textView.setTag(R.id.word, item.getTranscription());
			}
		}

		final Step step = configuration.getSteps().get(mCurrentStep);
		textView.setOnClickListener(this);
		layout.addView(textView);

		// The cast applies to calcHeight() before the division. On a 1920 px high screen, (1920 −
		// 330) × 0.8 = 1272, so 4 answers get 318 px each.
		LinearLayout.LayoutParams layoutParams = new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)calcHeight()/step.getTitleSize(), 1.0f);
		layoutParams.setMargins(0, 3, 0, 3);
		textView.setLayoutParams(layoutParams);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,60);
		textView.setMaxLines(5);
		textView.setLines(3);
		textView.setGravity(Gravity.CENTER);
		textView.setTypeface(Typeface.SANS_SERIF);
		views.add(textView);
	}

	public double calcHeight(){
		
		Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        double screenHeight = outMetrics.heightPixels;
       
		// Keeps 80 % of the screen height left after 330 px are reserved.
		return (screenHeight-330)*0.8;
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		Log.e("air.com.llingo.utils", "Player onCompletion ");
		// Releases the finished player and starts the countdown with the delay saved at that
		// moment.
		mp.release();
		int delay = Cache.getDelay(this);
		touchCount.setText(String.valueOf(delay) + "    ");
		createHandler(delay);

	}
	
	// Counts down the delay one second per tick, then shows the answers
	private Handler createHandler(final int delay) {
		Handler handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				if (!isDelayBreak) {
					mSeconds++;
					if (mSeconds >= delay) {
						showAnswers();
					} else {
						touchCount.setText(String.valueOf(delay-mSeconds) + "    ");
						createHandler(delay);
					}
				}
				return false;
			}
		});
		startTimer(handler);
		return handler;
	}

	private void showAnswers() {
		if (joker != null) {
			joker.setEnabled(true);
		}
		touchLayout.setVisibility(View.GONE);
		// Shows the page that next built hidden, with a fade in landscape and a slide in portrait.
		inflatedView.setVisibility(View.VISIBLE);
		if(isLandscape){
			YoYo.with(Techniques.FadeIn).duration(600).playOn(findViewById(R.id.parent));
				
		}else{
			YoYo.with(Techniques.SlideInRight).duration(600).playOn(findViewById(R.id.parent));
		}
		// Resets the count so the next item's countdown starts from zero.
		mSeconds = 0;
	}

}
