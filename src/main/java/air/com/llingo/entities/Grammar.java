/*
 * Holds per-lesson grammar text in the Grammars table and also reads grammar text straight from a
 * bundled XML file. Table rows are fetched by lesson id, and getText picks the language column by
 * reflection on the current locale. The static XML readers ignore the table and scan the whole
 * file from the start on every call.
 */
package air.com.llingo.entities;

import air.com.llingo.Application;
import air.com.llingo.activeandroid.Model;
import air.com.llingo.activeandroid.annotation.Column;
import air.com.llingo.activeandroid.annotation.Table;
import air.com.llingo.activeandroid.query.Select;
import air.com.llingo.utils.FilesUtil;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@Table(name = "Grammars")
public class Grammar extends Model{
    
    public enum GRAMMAR_IN_ENGLISH_STATE{
        YES,
        NO,
        grammarInEnglishState,
        UNDEFINED
    }

    public final static String KEY_ENGLISH_LOCALE = "en";
	
	/**
	 * getText reads these columns by name, so a locale can only be served if a grammar_<locale>
	 * field exists here.
	 */
	@Column(name = "grammar_en")
	public String grammar_en;
	
	@Column(name = "grammar_de")
	public String grammar_de;
	
	@Column(name = "lesson_ID")
	public int lessonId;

	// Public constructors are necessary for ActiveAndroid to be able to create instances. 	
	public Grammar() {
		super();
	}

	/**
	 * Returns null when no row has this lesson id.
	 */
	public static Grammar get(int mLessonId){
	    String query = "lesson_ID = ?";
	    return new Select().from(Grammar.class).where(query, mLessonId).executeSingle();
	}
	
	/**
	 * Builds the field name from the current locale, so "de" reads grammar_de; a locale with no
	 * matching field is caught and the method returns "".
	 */
	public String getText(){
		String s = "";
		try {
			s = (String) this.getClass().getField(new StringBuilder().append("grammar_").append(Application.LOCALE).toString()).get(this);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * Checks only lesson 1 in the XML file, not the database, and treats null or empty text as
	 * absent.
	 */
	public static boolean hasGrammarInEnglish(Context context) {
	    String text = getGrammarText(context, 1, KEY_ENGLISH_LOCALE);
		return text != null && !text.equals("");
	}
	
	public static String getGrammarText(Context context, int lessonId){
	    return getGrammarText(context, lessonId, Application.LOCALE);
	}

	/**
	 * Returns "" when the file has no grammar text for this locale before the matching lesson_ID.
	 * If no lesson_ID matches, it returns whatever grammar text was read after the last lesson_ID.
	 * On any exception it returns the text held at that moment.
	 */
	public static String getGrammarText(Context context, int mLessonId, String locale) {
		String s = "";
		Log.i("Grammar", "lesson id: " + mLessonId);
		InputStream input = null;

		try {
			XmlPullParserFactory f = XmlPullParserFactory.newInstance();

			XmlPullParser xpp = f.newPullParser();

			input = FilesUtil.getXML("grammar_kor", true, context);
			xpp.setInput(input, null);
			
			// The grammar text precedes the lesson_ID tag it belongs to, so it is cleared after
			// each other lesson's tag.
			while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
				switch (xpp.getEventType()) {
				case XmlPullParser.START_TAG:
					if (xpp.getName().equals("lesson_ID")) {
						// Compares the tag text with the id as a string, so the tag must hold the
						// plain decimal number. For example, with grammar_en A, lesson_ID 1,
						// grammar_en B, lesson_ID 2, a request for lesson 2 clears A at tag 1 and
						// returns B.
						if (xpp.nextText().equals(String.valueOf(mLessonId))) {
							Log.i("Grammar", "lesson nr: "+s);
							return s;
						}
						s = "";
					} else if (xpp.getName().equals("grammar_" + locale)) {
						s = xpp.nextText();
					}
					break;
				}
				xpp.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Closes the stream whether parsing returned early, finished, or failed.
				if (input != null) input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		Log.i("Grammar", "lesson text: "+s);
		return s;
	}
}
