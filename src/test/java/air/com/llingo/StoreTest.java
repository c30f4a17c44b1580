/*
 * Robolectric tests of the store screen: its stage rows, the unpaid purchase path, downloads of
 * owned stages and of the bundle, and a failed download. openStoreOwning sets ownership directly
 * in Cache. stageButton reads the row at index stage-1 of stages_container, so stage 1 is the
 * first row. Each download is awaited with AppRun.run and then checked through the toast, the
 * button text, the files left under getFilesDir and the last download date in Cache.
 */
package air.com.llingo;

import air.com.llingo.activities.ExplorerActivity;
import air.com.llingo.activities.MainActivity;
import air.com.llingo.activities.StoreActivity;
import air.com.llingo.entities.Stages;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	/** The store from the main menu, once the unpaid billing answers have come. */
	private static StoreActivity openStore(MainActivity main) {
		shadowOf(main).clickMenuItem(R.id.store);
		StoreActivity store = AppRun.next(main, StoreActivity.class);
		AppRun.run(300);
		return store;
	}

	/** The store, with the given stage owned as test code alone sets it. */
	private static StoreActivity openStoreOwning(int stage) throws Exception {
		MainActivity main = AppRun.launch();
		AppRun.run(300);
		Cache.setAvailabilityForStage(stage, true, main);
		return openStore(main);
	}

	private static Button stageButton(StoreActivity store, int stage) {
		return (Button) ((LinearLayout) store.findViewById(R.id.stages_container)).getChildAt(stage - 1).findViewById(R.id.buy_stage);
	}

	@Test
	public void buyingAStageStaysLockedWhenUnpaid() throws Exception {
		StoreActivity store = openStore(AppRun.launch());
		LinearLayout stages = (LinearLayout) store.findViewById(R.id.stages_container);
		// There are three stage rows, and the second covers lessons 36 to 70, like the main list's
		// second header.
		assertEquals(3, stages.getChildCount());
		assertEquals("Stage 2", ((TextView) stages.getChildAt(1).findViewById(R.id.stage_number)).getText().toString());
		assertEquals("Lessons 36 - 70", ((TextView) stages.getChildAt(1).findViewById(R.id.stage_lessons_numbers)).getText().toString());

		// Pressing buy without payment leaves stage 2 unowned and keeps the price on the button.
		stageButton(store, 2).performClick();
		AppRun.run(300);
		assertFalse(Cache.isStageAvailable(2, store));
		assertEquals("Buy ($4.99)", stageButton(store, 2).getText().toString());
	}

	@Test
	public void ownedStageDownloadsAndItsLessonShowsPictures() throws Exception {
		StoreActivity store = openStoreOwning(2);
		assertEquals("Available: download", stageButton(store, 2).getText().toString());

		// The download unpacks images and audio under getFilesDir, with file names that begin with
		// lesson 36. The explorer built afterwards for lesson 36 shows a picture and a word from
		// that download.
		stageButton(store, 2).performClick();
		AppRun.run(1500);
		assertEquals("Files for Stage 2 were loaded and unzipped", ShadowToast.getTextOfLatestToast());
		assertEquals("Available for redownload", stageButton(store, 2).getText().toString());
		assertTrue(new File(store.getFilesDir(), "images/36-1-1.jpg").exists());
		assertTrue(new File(store.getFilesDir(), "audio/kor-36-1-1.mp3").exists());

		Intent intent = new Intent(store, ExplorerActivity.class).putExtra("lessonId", 36).putExtra("lessonName", "Places in Town");
		ExplorerActivity explorer = Robolectric.buildActivity(ExplorerActivity.class, intent).setup().get();
		AppRun.run(100);
		ListView words = (ListView) explorer.findViewById(R.id.words);
		words.performItemClick(words.getAdapter().getView(1, null, words), 1, 1);
		assertNotNull(((ImageView) explorer.findViewById(R.id.image)).getDrawable());
		assertEquals("병원", ((TextView) explorer.findViewById(R.id.translation)).getText().toString());
	}

	@Test
	public void bundleDownloadsEachStageInTurn() throws Exception {
		// With stage 123 owned, the last child of parent_container downloads stages 1, 2, 3 and
		// 123 within 3000 ms, and each of them gets a non-empty last download date.
		StoreActivity store = openStoreOwning(123);
		LinearLayout parent = (LinearLayout) store.findViewById(R.id.parent_container);
		Button bundle = (Button) parent.getChildAt(parent.getChildCount() - 1).findViewById(R.id.buy_stage);

		bundle.performClick();
		AppRun.run(3000);
		for (int stage : new int[] { 1, 2, 3, 123 }) {
			assertFalse(Cache.getLastDownloadedDate(stage, store).isEmpty());
		}
		assertEquals("Available for redownload", bundle.getText().toString());
	}

	@Test
	public void failedDownloadAsksToTryAgainLater() throws Exception {
		StoreActivity store = openStoreOwning(2);
		// Binds a loopback socket on a free port and closes it, so connections to that port are
		// refused. STAGES_URL, with %d for the stage number, is pointed at that port before the
		// click.
		ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
		closed.close();
		Stages.STAGES_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/kor_stage%dc.zip";

		stageButton(store, 2).performClick();
		AppRun.run(1000);
		assertEquals("Download failed. Please try again later.", ShadowToast.getTextOfLatestToast());
		// The failed download leaves stage 2 with no last download date.
		assertTrue(Cache.getLastDownloadedDate(2, store).isEmpty());
	}
}
