/*
 * Robolectric tests of the main screen's lesson list and of what it leads to: the options menu,
 * the lesson menu with its six entries, the grammar notes, the store prompt for a locked lesson
 * and the two-pane layout of large screens. Each test launches MainActivity through AppRun.launch
 * and acts on listLessonsFragment.list or on a menu. It then reads either the intent that the
 * shadow recorded or the activity that AppRun.next returns for it. tap builds the row's view so
 * that performItemClick gets the arguments a real tap would give, and icon reads back which
 * drawable resource a row's icon was made from.
 */
package air.com.llingo;

import air.com.llingo.activeandroid.query.Select;
import air.com.llingo.activities.ExplorerActivity;
import air.com.llingo.activities.GrammarActivity;
import air.com.llingo.activities.LessonLogActivity;
import air.com.llingo.activities.MainActivity;
import air.com.llingo.activities.QuizActivity;
import air.com.llingo.activities.QuizzesActivity;
import air.com.llingo.activities.SettingsActivity;
import air.com.llingo.activities.SlideshowActivity;
import air.com.llingo.activities.StoreActivity;
import air.com.llingo.entities.Bookmark;
import air.com.llingo.entities.Item;
import air.com.llingo.entities.LessonsListItem;
import air.com.llingo.fragments.QuizzesFragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private static void tap(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static int icon(View row) {
		return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void mainScreenListsLessonsUnderStageHeaders() throws Exception {
		MainActivity main = AppRun.launch();
		ListView list = main.listLessonsFragment.list;
		// The result is stored after launch, and the row view built below reads it, so lesson 1
		// shows 95% and the correct icon.
		Cache.saveResult(1, 95, main);

		// 108 rows: headers at rows 0, 36 and 72, each followed by 35 lessons. So row 37 is lesson
		// 36, the first lesson of stage 2, and its icon is the encrypted drawable.
		assertEquals(108, list.getAdapter().getCount());
		for (int header : new int[] { 0, 36, 72 }) {
			assertEquals(LessonsListItem.Type.Header, ((LessonsListItem) list.getAdapter().getItem(header)).getType());
		}
		View lesson1 = list.getAdapter().getView(1, null, list);
		assertEquals("Lesson 1: Fruit", ((TextView) lesson1.findViewById(R.id.lessom_name)).getText().toString());
		assertTrue(((TextView) lesson1.findViewById(R.id.lessom_grammar)).getText().toString().contains("Correct: 95%"));
		assertEquals(R.drawable.correct, icon(lesson1));
		assertEquals(R.drawable.encrypted, icon(list.getAdapter().getView(37, null, list)));
		// The first run filled the database and ran the content update once.
		assertTrue(Cache.getCachedFlag(main));
		assertEquals("c", Cache.getVersionForStage(99, main));
	}

	@Test
	public void optionsMenuOpensScreensAndQuitKeepsListPosition() throws Exception {
		MainActivity main = AppRun.launch();
		// The two arrays are paired by index. Each intent is taken off the shadow's queue at once,
		// so the next check sees only the screen that the next click started.
		Class<?>[] screens = { SettingsActivity.class, StoreActivity.class, ExplorerActivity.class, LessonLogActivity.class };
		int[] items = { R.id.action_settings, R.id.store, R.id.bookmark, R.id.logs };
		for (int i = 0; i < items.length; i++) {
			shadowOf(main).clickMenuItem(items[i]);
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}

		// Row 40 is selected, and after 100 ms quit stores it as the first visible position. A
		// fresh MainActivity built below scrolls back to that row.
		main.listLessonsFragment.list.setSelection(40);
		AppRun.run(100);
		shadowOf(main).clickMenuItem(R.id.quit);
		assertEquals(40, Cache.getFirstVisiblePosition(main));

		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRun.run(100);
		assertEquals(40, again.listLessonsFragment.list.getFirstVisiblePosition());
	}

	@Test
	public void contentVersionToastNamesOutdatedStage() throws Exception {
		// Stage 2 is marked as owned before launch but has never been downloaded, which StoreTest
		// shows as "Available: download". Start-up then names that stage in a toast.
		Cache.setAvailabilityForStage(2, true, org.robolectric.RuntimeEnvironment.getApplication());
		AppRun.launch();
		assertEquals("Please download content update for Stage: 2", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lessonMenuOpensEachEntryOfTheTappedLesson() throws Exception {
		MainActivity main = AppRun.launch();
		tap(main.listLessonsFragment.list, 1);
		QuizzesActivity menu = AppRun.next(main, QuizzesActivity.class);
		assertEquals("Lesson 1:", menu.getSupportActionBar().getTitle());

		// Entries and screens are paired by index. The three quiz entries all open QuizActivity
		// and differ only by the type extra, i-3, so guided is 0, picture 1 and translation 2.
		Class<?>[] screens = { SlideshowActivity.class, ExplorerActivity.class, GrammarActivity.class,
				QuizActivity.class, QuizActivity.class, QuizActivity.class };
		int[] entries = { R.id.slideshow, R.id.explorer, R.id.grammar, R.id.guided_quiz, R.id.picture_quiz, R.id.translation_quiz };
		for (int i = 0; i < entries.length; i++) {
			menu.findViewById(entries[i]).performClick();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertEquals(1, intent.getIntExtra("lessonId", 0));
			assertEquals("Fruit", intent.getStringExtra("lessonName"));
			if (i >= 3) assertEquals(i - 3, intent.getIntExtra("type", -1));
		}

		// Lesson 2 is a trial lesson too: its guided quiz asks its own words.
		tap(main.listLessonsFragment.list, 2);
		// Turned on a tablet, the menu is built again with its one list of entries.
		menu = AppRun.started(main, QuizzesActivity.class).recreate().get();
		// After recreate the menu holds one fragment, not a second copy beside the restored one.
		assertEquals(1, menu.getSupportFragmentManager().getFragments().size());
		menu.findViewById(R.id.guided_quiz).performClick();
		// A wait of 700 ms and a tap on the sensor open the answers. The header's Korean word is
		// then looked up in the database to check which lesson it belongs to.
		QuizActivity quiz = AppRun.next(menu, QuizActivity.class);
		AppRun.run(700);
		quiz.findViewById(R.id.touch_sensor).performClick();
		String word = ((TextView) quiz.findViewById(R.id.translation)).getText().toString();
		assertEquals(2, new Select().from(Item.class).where("kor = ?", word).<Item>executeSingle().lessonId);
		// Its three pictures, in rows of two.
		assertEquals(2, ((ViewGroup) quiz.findViewById(R.id.one)).getChildCount());
		assertEquals(1, ((ViewGroup) quiz.findViewById(R.id.two)).getChildCount());
	}

	@Test
	public void grammarNotesOpenWithTitleAndLeadToSlideshow() throws Exception {
		MainActivity main = AppRun.launch();
		tap(main.listLessonsFragment.list, 1);
		QuizzesActivity menu = AppRun.next(main, QuizzesActivity.class);
		menu.findViewById(R.id.grammar).performClick();
		GrammarActivity grammar = AppRun.next(menu, GrammarActivity.class);

		assertEquals("Grammar notes", grammar.getSupportActionBar().getTitle());
		assertEquals("Lesson 1", grammar.getSupportActionBar().getSubtitle());
		assertEquals("", ((TextView) grammar.findViewById(R.id.grammarTextView)).getText().toString());
		// Here the slideshow item opens SlideshowActivity, whereas the explorer's item with the
		// same id opens QuizActivity.
		shadowOf(grammar).clickMenuItem(R.id.action_slideshow);
		AppRun.next(grammar, SlideshowActivity.class);
	}

	@Test
	public void lockedLessonShowsStorePrompt() throws Exception {
		MainActivity main = AppRun.launch();
		// Row 73 is lesson 71, the first lesson of stage 3, which no test here owns. No screen
		// starts, and the store prompt shows instead.
		tap(main.listLessonsFragment.list, 73);

		assertNull(shadowOf(main).getNextStartedActivity());
		assertEquals(View.VISIBLE, main.listLessonsFragment.llingoStore.getVisibility());
		main.listLessonsFragment.llingoStore.performClick();
		assertEquals(StoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenShowsLessonMenuBesideList() throws Exception {
		MainActivity main = AppRun.launch();
		// The "large" qualifier selects the layout that places the lesson menu pane, R.id.quizzes,
		// beside the list.
		assertNotNull(main.findViewById(R.id.quizzes));

		tap(main.listLessonsFragment.list, 3);
		AppRun.run(100);
		// The pane is the fragment tagged "1". Row 3 makes it show its entries, and its explorer
		// button sends lesson 3. Tapping row 73 afterwards turns the same pane into the store
		// prompt.
		QuizzesFragment pane = (QuizzesFragment) main.getSupportFragmentManager().findFragmentByTag("1");
		assertEquals(View.VISIBLE, pane.getView().findViewById(R.id.quizzes_entries).getVisibility());
		pane.getView().findViewById(R.id.explorer).performClick();
		assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("lessonId", 0));

		tap(main.listLessonsFragment.list, 73);
		AppRun.run(100);
		pane = (QuizzesFragment) main.getSupportFragmentManager().findFragmentByTag("1");
		assertEquals(View.VISIBLE, pane.llingoStore.getVisibility());

		// Turned, the screen is built again with one list and one pane.
		MainActivity turned = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
		AppRun.run(100);
		// After recreate there are two fragments, the list and the pane, and no copies are left
		// from before.
		assertEquals(2, turned.getSupportFragmentManager().getFragments().size());
	}
}
