package air.com.llingo;

import air.com.llingo.activities.MainActivity;
import air.com.llingo.entities.Grammar;
import air.com.llingo.entities.LessonsListItem;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashOpensMainScreenAndStoresGrammarCheck() throws Exception {
		MainActivity main = AppRun.launch();

		assertEquals("L-Lingo Korean", main.getSupportActionBar().getTitle());
		// The English grammar lives in an encrypted asset that stays closed, so the check says NO.
		assertEquals(Grammar.GRAMMAR_IN_ENGLISH_STATE.NO, Cache.getGrammarInEnglishState(main));
	}

	@Test
	public void firstStartOfANewVersionRebuildsEveryCachedContentFile() throws Exception {
		// A copy of the lesson list cached by the version before, where lesson 1 had another name.
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lessons_105.xml");
		String lessons = new String(Files.readAllBytes(Paths.get("src/main/assets/xml/lessons_105.xml")), "UTF-8");
		Files.write(cached.toPath(), lessons.replace(">Fruit<", ">Old fruit<").getBytes("UTF-8"));

		MainActivity main = AppRun.launch();
		LessonsListItem lesson1 = main.listLessonsFragment.mAdapter.getItem(1);
		assertEquals("Fruit", lesson1.getLesson().getName());
	}
}
