/*
 * Stores lessons as rows of the Lessons table. Each row holds an id, a sort key, and one name and
 * one grammar-title column per language. parseList is the import path: it pull-parses the bundled
 * lessons XML and builds one Lesson per lesson element. It saves each lesson to the database when
 * that element's closing tag is reached, then records the count in the cache. getList reads the
 * stored rows back. getName and getGrammarTitle use reflection to pick the column for the current
 * app locale. As a LessonsListItem, a lesson is a non-header row whose stage number comes from its
 * lesson id.
 */
package air.com.llingo.entities;

import air.com.llingo.Application;
import air.com.llingo.Cache;
import air.com.llingo.activeandroid.Model;
import air.com.llingo.activeandroid.annotation.Column;
import air.com.llingo.activeandroid.annotation.Table;
import air.com.llingo.activeandroid.query.Select;
import air.com.llingo.utils.FilesUtil;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Lesson entity
 */
@Table(name = "Lessons")
public class Lesson extends Model implements LessonsListItem {

	/**
	 * Tag names matched during parsing. The name and grammar prefixes below get a language suffix
	 * appended, so KEY_NAME + "de" matches the element lesson_Name_de.
	 */
	private static String KEY_LESSON = "lesson";
	private static String KEY_SORTING = "lesson_sorting";
	private static String KEY_ID = "lesson_id";
	public static String TAG = "Lesson";

	private static String KEY_NAME = "lesson_Name_";
	private static String KEY_GRAMMAR = "lesson_grammar_";

    private static String KEY_GRAMMAR_TEXT = "grammar_";
    private static String KEY_GRAMMAR_ID = "lesson_ID";

	/**
	 * Filled from the lesson_id element. getStageNumber also uses it to choose the lesson's list
	 * section.
	 */
	@Column(name = "lesson_id")
	int lesson_id;
	
	@Column(name = "lesson_sorting")
	int lesson_sorting;

	/**
	 * One field per language suffix. getName finds the field by building the string "name_" +
	 * Application.LOCALE, so each suffix must equal a locale value exactly and the field must stay
	 * public.
	 */
	@Column(name = "lesson_Name_en")
	public String name_en;

	@Column(name = "lesson_Name_de")
	public String name_de;
	
	@Column(name = "lesson_Name_fr")
	public String name_fr;
	
	@Column(name = "lesson_Name_es")
	public String name_es;
	
	@Column(name = "lesson_Name_jp")
	public String name_jp;
	
	@Column(name = "lesson_Name_ko")
	public String name_ko;
	
	@Column(name = "lesson_Name_cn")
	public String name_cn;
	
	@Column(name = "lesson_Name_it")
	public String name_it;
	
	@Column(name = "lesson_Name_ar")
	public String name_ar;
	
	@Column(name = "lesson_Name_ru")
	public String name_ru;
	
	@Column(name = "lesson_Name_po")
	public String name_po;
	
	@Column(name = "lesson_Name_pt")
	public String name_pt;
	
	/**
	 * Same scheme as the name fields. getGrammarTitle reads these through "grammar_" +
	 * Application.LOCALE.
	 */
	@Column(name = "lesson_grammar_en")
	public String grammar_en;
	
	@Column(name = "lesson_grammar_de")
	public String grammar_de;
	
	@Column(name = "lesson_grammar_fr")
	public String grammar_fr;
	
	@Column(name = "lesson_grammar_es")
	public String grammar_es;
	
	@Column(name = "lesson_grammar_jp")
	public String grammar_jp;
	
	@Column(name = "lesson_grammar_ko")
	public String grammar_ko;
	
	@Column(name = "lesson_grammar_cn")
	public String grammar_cn;
	
	@Column(name = "lesson_grammar_it")
	public String grammar_it;
	
	@Column(name = "lesson_grammar_ar")
	public String grammar_ar;
	
	@Column(name = "lesson_grammar_ru")
	public String grammar_ru;
	
	@Column(name = "lesson_grammar_po")
	public String grammar_po;
	
	@Column(name = "lesson_grammar_pt")
	public String grammar_pt;
    
    @Column(name = "grammarText")
    public String grammarText;

	/**
	 * Getting lesson id
	 * @return int - lesson id
	 */
	public int getLessonId(){
		return lesson_id;
	}
	
	public void setLessonId(int id){
		lesson_id = id;
	}

	/**
	 * Getting sorting id
	 * @return int - sorting id
	 */
	public int getSortingId() {
		return lesson_sorting;
	}
	
	public void setSortingId(int sortingId){
		lesson_sorting = sortingId;
	}
	
	/**
	 * Getting lesson name according to current app locale
	 * @return String - lesson name
	 */
	public String getName(){
		// Stays "" when the reflective lookup fails, for example for a locale with no matching
		// name_ field. A matching field that the XML never filled returns null instead.
		String name = "";
		try {
			// getField only sees public fields. With LOCALE "fr" this reads name_fr.
			name = (String) this.getClass().getField("name_" + Application.LOCALE).get(this);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return name;
	} 
	
	/**
	 * Getting grammar lesson title according to current app locale
	 * @return String - grammar lesson title
	 */
	public String getGrammarTitle(){
		// Same lookup as getName over the grammar_ fields: LOCALE "ru" reads grammar_ru, and an
		// unknown locale yields "".
		String name = "";
		try {
			name = (String) this.getClass().getField("grammar_" + Application.LOCALE).get(this);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return name;
	}
    
    /**
     * Getting grammar lesson text
     * @return String - grammar lesson text
     */
    public String getGrammarText(){
        return grammarText;
        
    }

	/**
	 * Method to parse lessons from the lessons_105 xml file
	 * @param context - app context
	 * @return ArrayList - parsed from xml Lessons
	 */
	public static ArrayList<Lesson> parseList(Context context) {
		ArrayList<Lesson> result = new ArrayList<Lesson>();
		// Placeholder so that a field tag appearing before any lesson element has an object to
		// write into. It is replaced at the first lesson start tag.
		Lesson currentLesson = new Lesson();
		try {
			XmlPullParserFactory pullParserFactory;
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser;
			parser = pullParserFactory.newPullParser();

			// Loads the lessons_105 XML through FilesUtil. A null encoding lets the parser detect
			// the encoding itself.
			parser.setInput(FilesUtil.getXML("lessons_105",false,context), null);
            
			// Each pass handles the current event, then advances with parser.next() at the bottom.
			// The loop stops at END_DOCUMENT.
			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				switch (parser.getEventType()) {
				// Tags are matched by exact name. Any tag not listed here, including wrapper
				// elements, falls through every branch and is skipped.
				case XmlPullParser.START_TAG: {
					// A lesson start tag creates a fresh object, so no field values carry over
					// from the previous lesson.
					if (parser.getName().equals(KEY_LESSON)) {
						currentLesson = new Lesson();
						
					} else if (parser.getName().equals(KEY_SORTING)) {
						// nextText returns the element's text and leaves the parser on that
						// element's end tag; the parser.next() at the bottom then steps past it.
						// Non-numeric text throws NumberFormatException, which is not caught here
						// and ends the whole parse.
						currentLesson.setSortingId(Integer.parseInt(parser
								.nextText()));
					} else if (parser.getName().equals(KEY_ID)) {
						int id = Integer.parseInt(parser.nextText());
						currentLesson.setLessonId(id);
					}

					// start section to parse multi-language of lesson name
					else if (parser.getName().equals(KEY_NAME + "en")) {
						currentLesson.name_en = parser.nextText();
					} else if (parser.getName().equals(KEY_NAME + "de")) {
						currentLesson.name_de = parser.nextText();
					} else if (parser.getName().equals(KEY_NAME + "fr")) {
						currentLesson.name_fr = parser.nextText();
					} else if (parser.getName().equals(KEY_NAME + "es")) {
						currentLesson.name_es = parser.nextText();
					} else if (parser.getName().equals(KEY_NAME + "jp")) {
						currentLesson.name_jp = parser.nextText();
					} else if (parser.getName().equals(KEY_NAME + "ko")) {
						currentLesson.name_ko = parser.nextText();
					} else if (parser.getName().equals(KEY_NAME + "cn")) {
						currentLesson.name_cn = parser.nextText();
					} else if (parser.getName().equals(KEY_NAME + "it")) {
						currentLesson.name_it = parser.nextText();
					} else if (parser.getName().equals(KEY_NAME + "ar")) {
						currentLesson.name_ar = parser.nextText();
					} else if (parser.getName().equals(KEY_NAME + "ru")) {
						currentLesson.name_ru = parser.nextText();
					} else if (parser.getName().equals(KEY_NAME + "po")) {
						currentLesson.name_po = parser.nextText();
					} else if (parser.getName().equals(KEY_NAME + "pt")) {
						currentLesson.name_pt = parser.nextText();
					}
					// end section to parse multi-language lesson name
					
					// start section to parse multi-language of grammar name
					else if (parser.getName().equals(KEY_GRAMMAR + "en")) {
						currentLesson.grammar_en = parser.nextText();
					} else if (parser.getName().equals(KEY_GRAMMAR + "de")) {
						currentLesson.grammar_de = parser.nextText();
					} else if (parser.getName().equals(KEY_GRAMMAR + "fr")) {
						currentLesson.grammar_fr = parser.nextText();
					} else if (parser.getName().equals(KEY_GRAMMAR + "es")) {
						currentLesson.grammar_es = parser.nextText();
					} else if (parser.getName().equals(KEY_GRAMMAR + "jp")) {
						currentLesson.grammar_jp = parser.nextText();
					} else if (parser.getName().equals(KEY_GRAMMAR + "ko")) {
						currentLesson.grammar_ko = parser.nextText();
					} else if (parser.getName().equals(KEY_GRAMMAR + "cn")) {
						currentLesson.grammar_cn = parser.nextText();
					} else if (parser.getName().equals(KEY_GRAMMAR + "it")) {
						currentLesson.grammar_it = parser.nextText();
					} else if (parser.getName().equals(KEY_GRAMMAR + "ar")) {
						currentLesson.grammar_ar = parser.nextText();
					} else if (parser.getName().equals(KEY_GRAMMAR + "ru")) {
						currentLesson.grammar_ru = parser.nextText();
					} else if (parser.getName().equals(KEY_GRAMMAR + "po")) {
						currentLesson.grammar_po = parser.nextText();
					} else if (parser.getName().equals(KEY_GRAMMAR + "pt")) { 
						currentLesson.grammar_pt = parser.nextText();
					}
					// end section to parse multi-language grammar name
				}; break;
				// Saving happens only at the lesson end tag, after all its child elements have
				// filled the object. Lessons are added to the result in document order.
				case XmlPullParser.END_TAG: {
					if (parser.getName().equals(KEY_LESSON)) {
						currentLesson.save();
						result.add(currentLesson);
					}
				}
				}
				parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Records the number of lessons actually parsed, for example 0 if the parse failed before
		// any lesson element closed.
		Cache.saveLessonsSize(context, result.size());
		Log.i(TAG, "Saved " + result.size() + " Lessons");
		return result;
	}

	/**
	 * Getting all lessons from local DB
	 * @return - List of lessons
	 */
	public static List<Lesson> getList() {
		// Returns every stored row. No ordering is applied, so the order is whatever the database
		// returns.
		return new Select().from(Lesson.class).execute();
	}

    @Override
    public Type getType() {
    	// Marks a lesson as an ordinary row, as opposed to a Stage header.
    	return Type.Lesson;
    }

    @Override
    public Lesson getLesson() {
        return this;
    }

	@Override
	public int getStageNumber() {
		// Ids 1-5 give 0, an id of 40 gives 2, and ids outside 1-105 give -1.
		return Stages.calculateStageNumberForList(lesson_id);
	}
}
