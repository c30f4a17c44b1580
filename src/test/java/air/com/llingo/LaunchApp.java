package air.com.llingo;

import air.com.llingo.activities.MainActivity;
import air.com.llingo.entities.LessonsListItem;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app in Robolectric from SplashActivity, as a device would, with the
 * stand-in servers on 127.0.0.1, and prints what the main screen shows.
 * Run: mvn -q test-compile exec:exec@run-app
 */
public class LaunchApp {

	@RunWith(RobolectricTestRunner.class)
	public static class Device {
		@Test
		public void start() throws Exception {
			MainActivity main = AppRun.launch();
			AppRun.run(200);
			System.out.println("== " + main.getSupportActionBar().getTitle());
			ListView list = main.listLessonsFragment.list;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				LessonsListItem item = (LessonsListItem) list.getAdapter().getItem(i);
				System.out.println(item.getType() == LessonsListItem.Type.Header
						? "-- " + main.getString(R.string.ll_store_stage) + " " + item.getStageNumber()
						: "   " + main.getString(R.string.lesson) + " " + item.getLesson().getLessonId() + ": " + item.getLesson().getName());
			}
		}
	}

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Device.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
