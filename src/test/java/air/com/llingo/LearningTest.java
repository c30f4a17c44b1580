/*
 * Robolectric tests that take lesson 1 through its learning screens the way a user would.
 * startFromLesson1 launches the main screen, taps the lesson's row, presses an entry of the lesson
 * menu and returns the activity that entry started. Each test then drives that activity with
 * clicks, menu items and the touch events that swipe sends. The quiz helpers answers and answer
 * read the Korean word in a quiz header, look up its Item in the database and pick a button by
 * comparing texts, so no test depends on where the right option sits. Waits are passed to
 * AppRun.run in milliseconds, and the assertions check the screen after each wait.
 */
package air.com.llingo;

import air.com.llingo.activeandroid.query.Select;
import air.com.llingo.activities.ExplorerActivity;
import air.com.llingo.activities.MainActivity;
import air.com.llingo.activities.QuizActivity;
import air.com.llingo.activities.QuizResultActiviry;
import air.com.llingo.activities.QuizzesActivity;
import air.com.llingo.activities.SlideshowActivity;
import air.com.llingo.entities.Bookmark;
import air.com.llingo.entities.Item;
import air.com.llingo.entities.LessonLog;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LearningTest {

	/** Opens an entry of lesson 1's menu, from the app's start. */
	static <T extends Activity> T openFromLesson1(int entry, Class<T> type) throws Exception {
		return startFromLesson1(entry, type).get();
	}

	/**
	 * Returns the controller rather than the activity so that a test can pause, resume or recreate
	 * the started screen. Row 1 is lesson 1 because row 0 of the lesson list holds a stage header.
	 * The row's view is built only so that performItemClick gets a real row, as a tap would give
	 * it.
	 */
	static <T extends Activity> ActivityController<T> startFromLesson1(int entry, Class<T> type) throws Exception {
		MainActivity main = AppRun.launch();
		ListView list = main.listLessonsFragment.list;
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		QuizzesActivity menu = AppRun.next(main, QuizzesActivity.class);
		menu.findViewById(entry).performClick();
		return AppRun.started(menu, type);
	}

	/** A fling of the finger across the view, from right to left when dx is negative. */
	static void swipe(View view, float dx) {
		// Calls the listener that the screen set on the view, so the view must already have one:
		// otherwise getOnTouchListener gives null and onTouch throws. All three events share
		// downTime t, which makes them one gesture. They are a down at x=300, a move halfway and
		// an up 100 ms after the down, so with dx=400 the finger passes x=300, 500 and 700.
		View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
		long t = SystemClock.uptimeMillis();
		listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
		listener.onTouch(view, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300, 0));
		listener.onTouch(view, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300 + dx, 300, 0));
	}

	/**
	 * Throws ClassCastException if the view with that id is not a TextView, and
	 * NullPointerException if the screen has no view with that id.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void slideshowAdvancesPausesAndEndsInExplorer() throws Exception {
		// Kept as a controller so that the pause and resume below go through the activity's
		// lifecycle.
		ActivityController<SlideshowActivity> show = startFromLesson1(R.id.slideshow, SlideshowActivity.class);
		SlideshowActivity slideshow = show.get();
		ProgressBar progress = (ProgressBar) slideshow.findViewById(R.id.progress);
		assertEquals("apple", text(slideshow, R.id.word));
		assertEquals("사과", text(slideshow, R.id.translation));

		// Away from the screen a moment, and back: the show goes on.
		show.pause().resume();
		// After 4300 ms the show has moved on one slide, so progress reads 2 and the word is
		// banana. A tap on the transcription then puts the word's syllables in the translation
		// view.
		AppRun.run(4300);
		assertEquals(2, progress.getProgress());
		assertEquals("banana", text(slideshow, R.id.word));
		slideshow.findViewById(R.id.transcription).performClick();
		assertEquals("ba-na-na", text(slideshow, R.id.translation));

		// The pause item brings up the play control. Another 4300 ms still leave progress at 2,
		// which shows the timer has stopped.
		shadowOf(slideshow).clickMenuItem(R.id.pause);
		assertEquals(View.VISIBLE, slideshow.findViewById(R.id.play).getVisibility());
		AppRun.run(4300);
		assertEquals(2, progress.getProgress());

		// A second click on the same item resumes the show. Four swipes with dx=400 move forward
		// four slides, from 2 to 6. One swipe with dx=-400 goes back to 5, so here a positive dx
		// means forward.
		shadowOf(slideshow).clickMenuItem(R.id.pause);
		AppRun.run(100);
		View images = slideshow.findViewById(R.id.image_container);
		for (int i = 0; i < 4; i++) swipe(images, 400);
		assertEquals(6, progress.getProgress());
		swipe(images, -400);
		assertEquals(5, progress.getProgress());
		swipe(images, 400);
		// Running again on the last slide, a swipe on opens the explorer once.
		AppRun.run(100);
		shadowOf(slideshow).clickMenuItem(R.id.pause);
		AppRun.run(100);
		swipe(images, 400);
		ExplorerActivity explorer = AppRun.next(slideshow, ExplorerActivity.class);
		assertEquals("Lesson 1:", explorer.getSupportActionBar().getTitle());
		AppRun.run(100);
		// No second activity is found after the explorer, even after another 100 ms.
		assertNull(shadowOf(slideshow).getNextStartedActivity());
	}

	@Test
	public void explorerShowsTappedWordAndSwipesBetweenClusters() throws Exception {
		ExplorerActivity explorer = openFromLesson1(R.id.explorer, ExplorerActivity.class);
		AppRun.run(100);
		ListView words = (ListView) explorer.findViewById(R.id.words);
		// The first cluster of lesson 1 lists six words. Tapping row 2 shows that word's Korean
		// form and loads its picture into the image view.
		assertEquals(6, words.getAdapter().getCount());

		words.performItemClick(words.getAdapter().getView(2, null, words), 2, 2);
		assertEquals("포도", text(explorer, R.id.translation));
		assertNotNull(((ImageView) explorer.findViewById(R.id.image)).getDrawable());

		// One forward swipe reaches the cluster whose first word is dog. Two back swipes from
		// there reach the cluster that begins with red.
		swipe(explorer.findViewById(R.id.parent), 400);
		AppRun.run(100);
		words = (ListView) explorer.findViewById(R.id.words);
		assertEquals("dog", ((Item) words.getAdapter().getItem(0)).eng);
		swipe(explorer.findViewById(R.id.parent), -400);
		swipe(explorer.findViewById(R.id.parent), -400);
		AppRun.run(100);
		assertEquals("red", ((Item) ((ListView) explorer.findViewById(R.id.words)).getAdapter().getItem(0)).eng);

		// The explorer's slideshow item starts QuizActivity with type 1, not SlideshowActivity.
		shadowOf(explorer).clickMenuItem(R.id.action_slideshow);
		assertEquals(1, AppRun.next(explorer, QuizActivity.class).getIntent().getIntExtra("type", -1));
	}

	/** The answer buttons of the page that the quiz shows now. */
	static ViewGroup answers(QuizActivity quiz) {
		// Waits 700 ms before looking, and fails at once if the answer row is still hidden after
		// that wait.
		AppRun.run(700);
		ViewGroup answers = (ViewGroup) quiz.findViewById(R.id.tr_parent);
		assertEquals(View.VISIBLE, answers.getVisibility());
		return answers;
	}

	/** The answer whose text is (or is not) the English word of the Korean one in the header. */
	static View answer(QuizActivity quiz, boolean right) {
		// The Item is looked up by the Korean word that the header shows before the wait. Each
		// button's trimmed text is then compared with item.eng. With right=false the first button
		// that does not match is returned. The AssertionError is thrown when no button fits, for
		// example with right=true when none of the options is the word.
		Item item = new Select().from(Item.class).where("kor = ?", text(quiz, R.id.translation)).executeSingle();
		ViewGroup answers = answers(quiz);
		for (int i = 0; i < answers.getChildCount(); i++) {
			TextView option = (TextView) answers.getChildAt(i);
			if (option.getText().toString().trim().equals(item.eng) == right) return option;
		}
		throw new AssertionError("no such answer");
	}

	@Test
	public void translationQuizWithOneMistakeEndsInResult() throws Exception {
		// Delay 0 leaves nothing for the countdown to count, where
		// pictureQuizCountsDownAndJokerFadesWrongAnswers sees a countdown of 2 with delay 2.
		Cache.saveQuizDelay(org.robolectric.RuntimeEnvironment.getApplication(), 0);
		QuizActivity quiz = openFromLesson1(R.id.translation_quiz, QuizActivity.class);

		answer(quiz, false).performClick();
		// Read after the wrong click because the header still shows the same word, which is then
		// answered right. The title then counts one right answer and one wrong one.
		Item missed = new Select().from(Item.class).where("kor = ?", text(quiz, R.id.translation)).executeSingle();
		answer(quiz, true).performClick();
		assertEquals("✓ 1 -  ✗1", quiz.getSupportActionBar().getTitle());
		AppRun.run(2000);
		answer(quiz, true).performClick();
		AppRun.run(2000);
		// Three answers with one mistake give 2 right out of 3, and the result shows this as 66%,
		// so the ratio is cut, not rounded. The action_next clicks skip the rest of the quiz to
		// reach the result.
		for (int step = 0; step < 5; step++) {
			shadowOf(quiz).clickMenuItem(R.id.action_next);
		}

		ActivityController<QuizResultActiviry> results = AppRun.started(quiz, QuizResultActiviry.class);
		QuizResultActiviry result = results.get();
		assertEquals("Success ratio: 66%", text(result, R.id.ratio));
		ListView mistakes = (ListView) result.findViewById(R.id.words);
		assertEquals(1, mistakes.getAdapter().getCount());
		assertEquals(missed.eng, mistakes.getAdapter().getItem(0));
		mistakes.performItemClick(mistakes.getAdapter().getView(0, null, mistakes), 0, 0);
		assertEquals(missed.kor, text(result, R.id.translation));
		result.findViewById(R.id.transcription).performClick();
		assertEquals(missed.kor1, text(result, R.id.translation));
		// The result stored for lesson 1 under KEY_RESULT is the same 66.
		assertEquals(66, Cache.getLastResult(1, result).get(Cache.KEY_RESULT));
		// Turned on a tablet, the result screen is built again and logs the quiz once.
		result = results.recreate().get();
		// recreate runs the result screen's creation a second time, yet the database holds one
		// LessonLog row.
		assertEquals(1, new Select().from(LessonLog.class).execute().size());

		// Repeat starts a new quiz of type 2, the translation quiz by the order MainScreenTest
		// checks. The static wrongItems list of QuizActivity is empty again.
		shadowOf(result).clickMenuItem(R.id.repeat);
		QuizActivity again = AppRun.next(result, QuizActivity.class);
		assertEquals(2, again.getIntent().getIntExtra("type", -1));
		assertTrue(QuizActivity.wrongItems.isEmpty());
	}

	@Test
	public void skippedStepStartsAtItsFirstItemWithItsOwnWords() throws Exception {
		Cache.saveQuizDelay(org.robolectric.RuntimeEnvironment.getApplication(), 0);
		QuizActivity quiz = openFromLesson1(R.id.translation_quiz, QuizActivity.class);
		ProgressBar progress = (ProgressBar) quiz.findViewById(R.id.progress);
		answer(quiz, true).performClick();
		AppRun.run(2000);
		// Skipped at its second item, step 1 gives way to step 2, and that at once to step 3.
		shadowOf(quiz).clickMenuItem(R.id.action_next);
		shadowOf(quiz).clickMenuItem(R.id.action_next);
		// Each of the five words then asked belongs to cluster 3, and after them progress reads
		// 17.
		for (int item = 0; item < 5; item++) {
			Item asked = new Select().from(Item.class).where("kor = ?", text(quiz, R.id.translation)).executeSingle();
			assertEquals(3, asked.clusterId);
			answer(quiz, true).performClick();
			AppRun.run(2000);
		}
		assertEquals(17, progress.getProgress());
	}

	@Test
	public void pictureQuizCountsDownAndJokerFadesWrongAnswers() throws Exception {
		// Delay 2 is what the step-4 countdown later shows, as "2" followed by four spaces.
		Cache.saveQuizDelay(org.robolectric.RuntimeEnvironment.getApplication(), 2);
		QuizActivity quiz = openFromLesson1(R.id.picture_quiz, QuizActivity.class);
		AppRun.run(700);
		// A trial lesson's sound stays closed, so the answers wait for a tap.
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.touch_layout).getVisibility());
		// The tap on the sensor reveals the rows of picture answers, which are found as the parent
		// of R.id.one.
		quiz.findViewById(R.id.touch_sensor).performClick();
		ViewGroup rows = (ViewGroup) quiz.findViewById(R.id.one).getParent();
		assertEquals(View.VISIBLE, rows.getVisibility());

		// Menu item 0 disables three answer buttons in all; the nested loop counts them across
		// every row. After item 162 is clicked, the database holds one Bookmark.
		shadowOf(quiz).clickMenuItem(0);
		int disabled = 0;
		for (int r = 0; r < rows.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(r);
			for (int i = 0; i < row.getChildCount(); i++) if (!row.getChildAt(i).isEnabled()) disabled++;
		}
		assertEquals(3, disabled);
		shadowOf(quiz).clickMenuItem(162);
		assertEquals(1, Bookmark.getBookmarks().size());

		// Three clicks, for step running from 1 to 3, move the quiz from step 1 to step 4.
		for (int step = 1; step < 4; step++) {
			shadowOf(quiz).clickMenuItem(R.id.action_next);
		}
		AppRun.run(700);
		// Step 4 has no sound: the countdown shows the delay, then the answers.
		assertEquals("2    ", ((TextView) quiz.findViewById(R.id.touch_count)).getText().toString());
		AppRun.run(2500);
		assertEquals(View.GONE, quiz.findViewById(R.id.touch_layout).getVisibility());
		// After 2500 ms the touch layer is gone and row one holds answers.
		assertFalse(((ViewGroup) quiz.findViewById(R.id.one)).getChildCount() == 0);
	}
}
