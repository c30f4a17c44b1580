package air.com.llingo;

import air.com.llingo.activities.MainActivity;
import air.com.llingo.entities.Grammar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
