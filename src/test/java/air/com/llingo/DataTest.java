/*
 * Tests the stored data behind bookmarks, lesson logs and lesson items. The screen tests go
 * through the explorer, bookmarks and lesson-log screens, and build rows straight from each list's
 * adapter. After each change they open the screen again and read its new adapter. The last three
 * tests create records themselves and call the query, save and update methods directly.
 */
package air.com.llingo;

import air.com.llingo.activeandroid.query.Select;
import air.com.llingo.activities.ExplorerActivity;
import air.com.llingo.activities.LessonLogActivity;
import air.com.llingo.activities.MainActivity;
import air.com.llingo.activities.QuizActivity;
import air.com.llingo.activities.QuizResultActiviry;
import air.com.llingo.entities.Bookmark;
import air.com.llingo.entities.Item;
import air.com.llingo.entities.LessonLog;
import air.com.llingo.utils.ContentUpdater;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import lecho.lib.hellocharts.view.ColumnChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

	/**
	 * A null convertView makes the adapter inflate a fresh row, so rows can be read without the
	 * list being laid out.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static ListView openBookmarks(MainActivity main) {
		shadowOf(main).clickMenuItem(R.id.bookmark);
		ExplorerActivity bookmarks = AppRun.next(main, ExplorerActivity.class);
		AppRun.run(100);
		return (ListView) bookmarks.findViewById(R.id.words);
	}

	@Test
	public void wordsBookmarkedInExplorerShowInBookmarks() throws Exception {
		// The explorer of lesson 1 is reached through the same path the learning tests use.
		ExplorerActivity explorer = LearningTest.openFromLesson1(R.id.explorer, ExplorerActivity.class);
		AppRun.run(100);
		ListView words = (ListView) explorer.findViewById(R.id.words);
		// Checking rows 0 and 3 bookmarks two different words.
		row(words, 0).findViewById(R.id.bookmark_checkbox).performClick();
		row(words, 3).findViewById(R.id.bookmark_checkbox).performClick();

		// A second main screen is built to open the bookmarks list from.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView bookmarks = openBookmarks(main);
		assertEquals(2, bookmarks.getAdapter().getCount());
		// The first bookmark comes from lesson 1.
		assertEquals("Lesson 1", ((TextView) row(bookmarks, 0).findViewById(R.id.lesson_n)).getText().toString());
		// A swipe across the bookmarks leaves them in place.
		LearningTest.swipe(bookmarks.getRootView().findViewById(R.id.parent), 400);
		AppRun.run(100);
		assertEquals(2, bookmarks.getAdapter().getCount());

		// Unchecking a row in the bookmarks list removes that bookmark, and the reopened list then
		// has one row.
		row(bookmarks, 0).findViewById(R.id.bookmark_checkbox).performClick();
		bookmarks = openBookmarks(main);
		assertEquals(1, bookmarks.getAdapter().getCount());

		// An item that shares the bookmarked word's text shows as bookmarked, and unbookmarking it
		// removes that bookmark.
		Item twin = new Item();
		twin.resId = "twin";
		// The twin gets another resId but the bookmarked word's text, so any match has to come
		// from the text.
		twin.ara = ((Item) bookmarks.getAdapter().getItem(0)).ara;
		Bookmark.checkForBookmark(twin);
		assertTrue(twin.isBookmark);
		Bookmark.removeFromBookmarks(twin);
		// Removing the twin's bookmark empties the list.
		assertEquals(0, openBookmarks(main).getAdapter().getCount());
	}

	/**
	 * The result screen is built straight from these extras, for lesson 1, without playing a quiz.
	 * Each call adds one lesson log, as the later counts show.
	 */
	private static void finishQuiz(MainActivity main, int type, int correct, int wrong) {
		Intent intent = new Intent(main, QuizResultActiviry.class).putExtra("id", 1).putExtra("type", type)
				.putExtra("correct", correct).putExtra("wrong", wrong);
		Robolectric.buildActivity(QuizResultActiviry.class, intent).setup();
	}

	@Test
	public void lessonLogListsQuizzesChartsThemAndDeletesOnLongPress() throws Exception {
		MainActivity main = AppRun.launch();
		// Type 2 with 2 right and 1 wrong gives the 66% row; 2 of 3 is 66.7, cut to 66.
		finishQuiz(main, 2, 2, 1);
		// Type 1 with 6 right and none wrong is the picture quiz at 100%.
		finishQuiz(main, 1, 6, 0);
		shadowOf(main).clickMenuItem(R.id.logs);
		LessonLogActivity log = AppRun.next(main, LessonLogActivity.class);
		AppRun.run(100);

		ListView logs = (ListView) log.findViewById(R.id.logs);
		assertEquals(2, logs.getAdapter().getCount());
		// Row 0 is the quiz finished last, so the log lists the newest first.
		View newest = row(logs, 0);
		assertEquals("Lesson 1, Picture quiz", ((TextView) newest.findViewById(R.id.tv_lesson)).getText().toString());
		assertEquals("✓: 6", ((TextView) newest.findViewById(R.id.tv_correct)).getText().toString());
		assertEquals("100%", ((TextView) newest.findViewById(R.id.result)).getText().toString());
		assertEquals("66%", ((TextView) row(logs, 1).findViewById(R.id.result)).getText().toString());
		// Column 1 counts the quizzes between today's and tomorrow's midnight.
		ColumnChartView chart = (ColumnChartView) log.findViewById(R.id.chart);
		// Both quizzes were finished today, so today's column holds 2.
		assertEquals(2f, chart.getColumnChartData().getColumns().get(1).getValues().get(0).getValue(), 0f);

		// A long press asks for confirmation, and its positive button deletes that log.
		logs.getOnItemLongClickListener().onItemLongClick(logs, newest, 0, 0);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the deletion the log screen starts itself again, and the new screen holds one row.
		LessonLogActivity reloaded = AppRun.next(log, LessonLogActivity.class);
		AppRun.run(100);
		assertEquals(1, ((ListView) reloaded.findViewById(R.id.logs)).getAdapter().getCount());
	}

	/**
	 * Each helper item is saved at once, so the queries below find it.
	 */
	private static Item item(String resId, int lesson, int cluster, String ara) {
		Item item = new Item();
		item.setResId(resId);
		item.setLessonId(lesson);
		item.setClusterId(cluster);
		item.ara = ara;
		item.save();
		return item;
	}

	@Test
	public void selectFiltersOrdersAndJoins() {
		item("9-1-1", 9, 1, "a");
		item("9-2-1", 9, 2, "b");
		item("9-1-2", 9, 1, "c");
		// Only the two items of lesson 9, cluster 1, are returned, and "9-1-2" comes second.
		List<Item> cluster1 = Item.getList(9, 1);
		assertEquals(2, cluster1.size());
		assertEquals("9-1-2", cluster1.get(1).resId);

		LessonLog.saveLog(9, 0, 1, 1);
		LessonLog later = new LessonLog(9, 1, 0, 2);
		// Moving the second log 1000 later in time makes it the newest, so getLogs returns it
		// first.
		later.timestamp += 1000;
		later.save();
		assertEquals(1, LessonLog.getLogs().get(0).quizType);

		Bookmark.saveBookmark(cluster1.get(0));
		// A bookmark whose id matches no item is saved to show that getBookmarks leaves it out.
		Bookmark orphan = new Bookmark();
		orphan.setId("no-such-item");
		orphan.setAra("z");
		orphan.save();
		List<Item> bookmarked = Bookmark.getBookmarks();
		assertEquals(1, bookmarked.size());
		assertEquals("9-1-1", bookmarked.get(0).resId);
	}

	@Test
	public void uniqueColumnsKeepOneBookmarkPerWord() {
		Item word = item("9-1-1", 9, 1, "a");
		// Saving the same word twice still leaves one bookmark row.
		Bookmark.saveBookmark(word);
		Bookmark.saveBookmark(word);
		assertEquals(1, new Select().from(Bookmark.class).execute().size());

		Bookmark.removeFromBookmarks(word);
		assertNull(Bookmark.getBookmark("9-1-1"));
	}

	@Test
	public void contentUpdaterRewritesStoredItem() {
		item("1-5-1-6", 1, 5, "a");
		// tgaUpdate changes the tga text of an item that is already stored, here "1-5-1-6".
		ContentUpdater.tgaUpdate();
		Item updated = new Select().from(Item.class).where("resId = ?", "1-5-1-6").executeSingle();
		assertEquals("Wala na, salamat.", updated.tga);
	}
}
