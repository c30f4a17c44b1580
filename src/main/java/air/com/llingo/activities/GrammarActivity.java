/*
 * Shows a lesson's grammar notes, passed in the "grammar" extra as HTML, inside a fragment that
 * fades in. The fragment reaches the hosting activity through getActivity(), restyles its mText
 * with inline font tags, stores the result back and renders it with Html.fromHtml. The menu can
 * replace this screen with the lesson slideshow.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

@SuppressLint("ValidFragment") public class GrammarActivity extends ActionBarActivity {
	private int mLessonId;
	private String mText;
	private String mLessonName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passing null instead of the saved state keeps old fragments from being restored, so the
		// fragment added below is the only one in the container.
		super.onCreate(null);
		if (!Application.isTablet) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_grammar);
		
		Intent intent = getIntent();
		mLessonId = intent.getIntExtra("lessonId", 0);
		mText = intent.getStringExtra("grammar");
		mLessonName = intent.getStringExtra("lessonName");
		
		getSupportActionBar().setTitle(getString(R.string.grammar_notes_title));
		getSupportActionBar().setSubtitle(getString(R.string.lesson)+" "+mLessonId);
		
		getSupportFragmentManager().beginTransaction()
				.add(R.id.container, new PlaceholderFragment()).commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.grammar, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The settings item is consumed with no action. Slideshow opens SlideshowActivity with the
		// same lesson and closes this screen. Up acts as Back.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		} else if (id == R.id.action_slideshow) {
			Intent intent = new Intent(GrammarActivity.this, SlideshowActivity.class);
			intent.putExtra("lessonId", mLessonId);
			intent.putExtra("lessonName", mLessonName);
			startActivity(intent);
			finish();
		} else if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		/**
		 * The fragment is a static class with a public no-argument constructor, so it holds no
		 * reference to the activity and reads the activity's state through getActivity().
		 */
		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			
			View rootView = inflater.inflate(R.layout.fragment_grammar,
					container, false);
			
			TextView textView = (TextView) rootView.findViewById(R.id.grammarTextView);
			
			
			// The cast requires this fragment to be hosted by GrammarActivity.
			GrammarActivity activity = (GrammarActivity) getActivity();
			// The styled text replaces the activity's mText before it is rendered.
			activity.mText = styling(activity.mText);
			textView.setText(Html.fromHtml(activity.mText));
			
			// The text fades in each time the view is created.
			Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
			textView.startAnimation(fadeInAnimation);
			
			return rootView;
		}
		
		/**
		 * Returns null for null input. Otherwise it wraps heading contents in coloured bold font
		 * tags and replaces each opening p with a font tag. For example, "<p>x</p>" becomes "<font
		 * color='#3f3f3f' leading='10sp' size='28dp'>x</font></p>".
		 */
		private String styling(String mText) {
			return mText != null? mText.replace("<h1>", "<h1><font color='#357AA3' size='40sp'> <b>")
					 .replace("</h1>","</font></h1></b>")
					 .replace("<p>", "<font color='#3f3f3f' leading='10sp' size='28dp'>")
					 .replace("</p>", "</font></p>")
					 .replace("<h2>", "<h2><font color='#357AA3' size='32sp'> <b>")
					 .replace("</h2>","</font></h2></b>") : null;
		}
	}

}
