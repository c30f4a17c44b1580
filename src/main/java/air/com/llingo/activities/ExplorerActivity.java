/*
 * Shows a lesson's word list, or the bookmarked words, next to an image and a translation or
 * transcription of the selected word. onCreate loads the items on a background thread, and a
 * Handler created on the main thread then runs init, which builds a new adapter and selects and
 * shows the first item. Swiping left or right on a lesson reloads one of three clusters and runs
 * init again. Tapping a row shows and plays that word. The transcription button switches the
 * script mode, and Cache stores that choice.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.adapters.ExplorerListAdapter;
import air.com.llingo.entities.Bookmark;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

public class ExplorerActivity extends ActionBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	private int lessonId;
	private ImageView image;
	private AutoResizeTextView translation;
	private boolean isPhonetic;
	private boolean isBookmarks;
	/**
	 * Index into mItems of the word on screen; the transcription toggle redraws this entry.
	 */
	private int mCurrent;

	/**
	 * Cluster number of the lesson, kept in the range 1..3 by the swipe handlers.
	 */
	private int mCurrentCluster = 1;

	/**
	 * Replaced as a whole list on every load rather than changed in place.
	 */
	private List<Item> mItems;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Phones are locked to portrait; tablets keep free rotation.
		if (!Application.isTablet) {
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		
		Intent intent = getIntent();
		// Lesson id and name are read only outside bookmarks mode, so lessonId keeps its default
		// of 0 for bookmarks.
		isBookmarks = intent.getBooleanExtra(Bookmark.BOOKMARKS, false);
		if (!isBookmarks) {
			lessonId = intent.getIntExtra("lessonId",0);
			String lessonName = intent.getStringExtra("lessonName");
			getSupportActionBar().setTitle(getResources().getString(R.string.lesson)+" "+lessonId+":");
			getSupportActionBar().setSubtitle(lessonName);
		} else {
			getSupportActionBar().setTitle(getResources().getString(R.string.title_activity_bookmark));

		}
		
		setContentView(R.layout.activity_explorer);
		
		if (isBookmarks) {
			TextView tvEmpty = (TextView) findViewById(R.id.empty_view);
			tvEmpty.setVisibility(View.VISIBLE);
		}


		YoYo.with(Techniques.SlideInUp)
				.duration(3000)
				.playOn(findViewById(R.id.block));

		YoYo.with(Techniques.SlideInUp)
				.duration(3000)
				.playOn(findViewById(R.id.words));

		final RelativeLayout parent = (RelativeLayout) findViewById(R.id.parent);

		bbScreenAdjustments();

		// Because the Handler is built here on the main thread, init runs on the main thread even
		// when the message comes from the loader thread.
		final Handler initHandler= new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message message) {
				init();

				return false;
			}
		});

		// Items are loaded off the main thread; init is signalled only after mItems has been
		// assigned.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				if (isBookmarks) {
					mItems = Bookmark.getBookmarks();
					
					if (mItems.isEmpty()) {
						// Views are changed on the main thread only.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								RelativeLayout lblock = (RelativeLayout) findViewById(R.id.block);
								lblock.setVisibility(View.GONE);
								ImageView imageV = (ImageView)findViewById(R.id.image);
								imageV.setVisibility(View.GONE);
							}
						});
					}
				} else {
					mItems = Item.getList(lessonId, mCurrentCluster);
				}

				// The signal is sent even for an empty list; init then leaves the empty view
				// showing.
				initHandler.sendEmptyMessage(0);
			}
		});
		thread.start();



		// On this device model the image is hidden after bbScreenAdjustments has already resized
		// it.
		if (BlackberryUtil.isBBQModel(this)) {
			((ImageView)findViewById(R.id.image)).setVisibility(View.GONE);
		}

		parent.setOnTouchListener(new OnSwipeTouchListener(this) {

			public void onSwipeTop() {}

			// Bookmarks are one list, with no clusters to swipe between.
			public void onSwipeRight() {
				if (isBookmarks) return;
				mCurrentCluster++;

				// Moving forward wraps around: cluster 3 becomes 4 and is reset to 1.
				if (mCurrentCluster == 4) mCurrentCluster = 1;

				// Here the list is loaded directly in the touch handler, not on the background
				// thread, before init rebuilds the adapter.
				mItems = Item.getList(lessonId, mCurrentCluster);

				initHandler.sendEmptyMessage(0);
			}

			public void onSwipeLeft() {
				if (isBookmarks) return;
				mCurrentCluster--;

				// Moving back wraps around: cluster 1 becomes 0 and is set to 3.
				if (mCurrentCluster == 0) mCurrentCluster = 3;

				mItems = Item.getList(lessonId, mCurrentCluster);

				initHandler.sendEmptyMessage(0);
			}

			public void onSwipeBottom() {}

		});
	}
	
	/**
	 * Fixed pixel sizes for the image, block and word on this model only.
	 */
	private void bbScreenAdjustments() {
		if(BlackberryUtil.isBBQModel(this)){

			ImageView ssImage = (ImageView)findViewById(R.id.image);
			ssImage.getLayoutParams().height = 225;
			ssImage.getLayoutParams().width = 300;

			RelativeLayout blockLayout = (RelativeLayout)findViewById(R.id.block);
			blockLayout.setMinimumHeight(100);

			TextView word = (TextView) findViewById(R.id.translation);
			word.setTextSize(30);
			word.setPadding(2, 2, 2, 2);

		}
	}
	
	/**
	 * Each call creates a new adapter from the current mItems and resets the selection to the
	 * first row.
	 */
	private void init() {

		ListView wordsList = (ListView)findViewById(R.id.words);
        wordsList.setEmptyView(findViewById(R.id.empty_view));
        wordsList.setOnItemClickListener(this);

        image = (ImageView)findViewById(R.id.image);
        translation = (AutoResizeTextView)findViewById(R.id.translation);

        // The script mode is read again from Cache on every init, so a choice saved by the toggle
        // survives a cluster change.
        isPhonetic = Cache.getScriptMode(this);
        
        ImageView transcription = (ImageView)findViewById(R.id.transcription);
        // The toggle is shown only when a "kor" transcription exists; otherwise isPhonetic still
        // decides which text showTextWord uses.
        if (FilesUtil.hasTranscription("kor")) {
        	transcription.setOnClickListener(this);
        } else {
        	transcription.setVisibility(View.GONE);
        }
        
        
        ExplorerListAdapter eAdapter = new ExplorerListAdapter(this,R.id.word,isBookmarks);
        eAdapter.addAll(mItems);
        
        wordsList.setAdapter(eAdapter);
        wordsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
        // With an empty list, mItems.get(0) in showWord throws, and the empty catch leaves the
        // empty view on screen without showing a word.
        try {
        	eAdapter.getView(0, null, null).setSelected(true);
			wordsList.setSelection(0);
			wordsList.setItemChecked(0, true);
			eAdapter.notifyDataSetChanged();
        	mCurrent = 0;
        	
        	// Bookmarks open without playing audio; a lesson plays the first word at once.
        	if (isBookmarks) {
    			showWord(mCurrent, false);
    		} else {
    			showWord(mCurrent, true);
    		}
        	
        } catch (Exception e) {}
	}
	
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Bookmarks get no menu, so the quiz link below can only be reached from a lesson.
    	if (!isBookmarks) {
	        // Inflate the menu; this adds items to the action bar if it is present.
	        getMenuInflater().inflate(R.menu.grammar, menu);
        }
        return true;
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
            onBackPressed();
            break;
		// Any menu item other than Up opens QuizActivity with type 1 for this lesson and closes
		// this screen.
		default:
			Intent intent = new Intent(this, QuizActivity.class);
            intent.putExtra("lessonId", lessonId);
            intent.putExtra("type", 1);
            startActivity(intent);
            finish();
		}
	    return true;
	}
	 
	private void showWord(int number, boolean isPlay) {
		showTextWord(number);
		
		// The number must be a valid index into mItems; an out-of-range value throws.
		Item selectedItem = mItems.get(number);

		image.setImageBitmap(FilesUtil.getImage(selectedItem.getAdaptiveResId(), selectedItem.isTrial(), this));
		image.setVisibility(View.VISIBLE);
		
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		image.startAnimation(fadeInAnimation);
		
		if (isPlay) FilesUtil.playAudio(selectedItem.getAdaptiveResId(), selectedItem.isTrial(), ExplorerActivity.this, null);
	}
	
	private void showTextWord(int number) {
		if (isPhonetic) {
    		translation.setText(mItems.get(number).getTranscription());
    	} else {
    		translation.setText(mItems.get(number).getTranslationWord());
    	}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.transcription:
			// The new mode is saved in Cache and only the text is redrawn; the image and audio are
			// left unchanged.
			isPhonetic = !isPhonetic;
			Cache.setScriptMode(getApplicationContext(), isPhonetic);
    		showTextWord(mCurrent);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Storing the position lets the transcription toggle redraw the word the user last tapped.
		mCurrent = position;
		
		showWord(mCurrent, true);
	}

}
