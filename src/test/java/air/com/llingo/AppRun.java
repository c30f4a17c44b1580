package air.com.llingo;

import air.com.llingo.activities.MainActivity;
import air.com.llingo.activities.QuizActivity;
import air.com.llingo.activities.SplashActivity;
import air.com.llingo.entities.Item;
import air.com.llingo.entities.Stages;
import air.com.llingo.server.AccountServer;
import air.com.llingo.server.ContentServer;
import air.com.llingo.utils.WebManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import com.nineoldandroids.animation.ValueAnimator;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start share: the stand-in servers on 127.0.0.1, and the app's own way
 * from one screen to the next, as a device would run it.
 */
public class AppRun {
	public static final AccountServer accounts = new AccountServer();
	public static final ContentServer content = new ContentServer(new File("src/main/assets/xml/ll_content_105.xml"));
	private static String sHost, sStagesUrl;

	/** Starts the stand-ins once and points the app at them. */
	public static synchronized void pointAtStandIns() throws IOException {
		if (sHost == null) {
			sHost = accounts.start();
			sStagesUrl = content.start();
		}
		WebManager.HOST = sHost;
		Stages.STAGES_URL = sStagesUrl;
	}

	/**
	 * Lets the app's own threads and timers run for the given time, and the main looper with them,
	 * its clock kept in step.
	 */
	public static void run(long millis) {
		for (long spent = 0; spent < millis; spent += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the app until the given activity starts another, and builds that one from the intent. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		return started(from, type).get();
	}

	/** As next, with the controller that drives the new screen's life. */
	public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
		Intent intent = null;
		for (int i = 0; i < 500 && intent == null; i++) {
			run(20);
			intent = shadowOf(from).getNextStartedActivity();
		}
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("expected " + type.getName() + ", started " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** What a new process starts with: the app's static state as the class files give it. */
	public static void freshProcess() throws IOException {
		pointAtStandIns();
		Application.isTablet = false;
		// The device's part: its media player knows the length of every sound it is given.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		QuizActivity.wrongItems = new ArrayList<Item>();
		// Animations that an earlier screen left running end with the process.
		ValueAnimator.clearAllAnimations();
	}

	/** From the launcher: the splash screen, then the main screen it opens. */
	public static MainActivity launch() throws IOException {
		freshProcess();
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		return next(splash.get(), MainActivity.class);
	}
}
