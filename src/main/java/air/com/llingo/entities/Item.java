/*
 * Stores vocabulary items in the Items table, with one column per language text plus lesson,
 * cluster and w numbers. parseList fills the table from a bundled XML file, putting each child tag
 * of an item element into the column of the same name, except id, which goes into resId. Reads go
 * through the static list queries. The accessors then fetch text by reflection on field names,
 * fill in @LANGUAGE@ and @COUNTRY@ placeholders, or derive a resource id from resId and w.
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
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@Table(name = "Items")
public class Item extends Model {

	private static String TAG = Item.class.getCanonicalName();
	/**
	 * XML tag names used by parseList; each tag except id matches its column name.
	 */
	public static String KEY_ITEM = "item";
	public static String KEY_RESID = "id";
	public static String KEY_LESSON_ID = "l";
	public static String KEY_CLUSTER_ID = "c";
	public static String KEY_W_ID = "w";
	public boolean isBookmark;

	/**
	 * Each item element creates a fresh Item at its start tag, which collects the child tags and
	 * is saved at its end tag. Tags the chain does not know are skipped. A number tag that fails
	 * Integer.parseInt stops the whole parse, but items saved before it stay saved. Rows already
	 * in the table are not removed first.
	 */
	public static void parseList(Context context) {
		// Collects the saved items only so their count can be logged.
		ArrayList<Item> items = new ArrayList<Item>();
		// Holds any tags that appear before the first item element. It is replaced at the first
		// item start tag and only saved if an item end tag closes it.
		Item currentItem = new Item();
		InputStream input = null;

		try {
			XmlPullParserFactory f = XmlPullParserFactory.newInstance();

			XmlPullParser xpp = f.newPullParser();

			input = FilesUtil.getXML("ll_content_105", false, context);
			xpp.setInput(input, null);
			while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
				switch (xpp.getEventType()) {
				case XmlPullParser.START_TAG:
					if (xpp.getName().equals(KEY_ITEM)) {
						currentItem = new Item();
					} else if (xpp.getName().equals(KEY_RESID)) {
						// nextText leaves the parser on this element's end tag, and the xpp.next
						// at the bottom of the loop then moves past it.
						currentItem.setResId(xpp.nextText());
					} else if (xpp.getName().equals(KEY_LESSON_ID)) {
						currentItem.setLessonId(Integer.parseInt(xpp.nextText()));
					} else if (xpp.getName().equals(KEY_CLUSTER_ID)) {
						currentItem.setClusterId(Integer.parseInt(xpp.nextText()));
					} else if (xpp.getName().equals(KEY_W_ID)) {
						currentItem.setW(Integer.parseInt(xpp.nextText()));
					} else if (xpp.getName().equals("ara")) {
						currentItem.ara = xpp.nextText();
					} else if (xpp.getName().equals("ara1")) {
						currentItem.ara1 = xpp.nextText();
					} else if (xpp.getName().equals("cma")) {
						currentItem.cma = xpp.nextText();
					} else if (xpp.getName().equals("cma1")) {
						currentItem.cma1 = xpp.nextText();
					} else if (xpp.getName().equals("eng")) {
						currentItem.eng = xpp.nextText();
					} else if (xpp.getName().equals("fra")) {
						currentItem.fra = xpp.nextText();
					} else if (xpp.getName().equals("ger")) {
						currentItem.ger = xpp.nextText();
					} else if (xpp.getName().equals("hin")) {
						currentItem.hin = xpp.nextText();
					} else if (xpp.getName().equals("hin1")) {
						currentItem.hin1 = xpp.nextText();
					} else if (xpp.getName().equals("ids")) {
						currentItem.ids = xpp.nextText();
					} else if (xpp.getName().equals("ita")) {
						currentItem.ita = xpp.nextText();
					} else if (xpp.getName().equals("jpn")) {
						currentItem.jpn = xpp.nextText();
					} else if (xpp.getName().equals("jpn1")) {
						currentItem.jpn1 = xpp.nextText();
					} else if (xpp.getName().equals("kor")) {
						currentItem.kor = xpp.nextText();
					} else if (xpp.getName().equals("kor1")) {
						currentItem.kor1 = xpp.nextText();
					} else if (xpp.getName().equals("mly")) {
						currentItem.mly = xpp.nextText();
					} else if (xpp.getName().equals("mya")) {
						currentItem.mya = xpp.nextText();
					} else if (xpp.getName().equals("mya1")) {
						currentItem.mya1 = xpp.nextText();
					} else if (xpp.getName().equals("pol")) {
						currentItem.pol = xpp.nextText();
					} else if (xpp.getName().equals("por")) {
						currentItem.por = xpp.nextText();
					} else if (xpp.getName().equals("rus")) {
						currentItem.rus = xpp.nextText();
					} else if (xpp.getName().equals("rus1")) {
						currentItem.rus1 = xpp.nextText();
					} else if (xpp.getName().equals("spa")) {
						currentItem.spa = xpp.nextText();
					} else if (xpp.getName().equals("srp")) {
						currentItem.srp = xpp.nextText();
					} else if (xpp.getName().equals("tga")) {
						currentItem.tga = xpp.nextText();
					} else if (xpp.getName().equals("tha")) {
						currentItem.tha = xpp.nextText();
					} else if (xpp.getName().equals("tha1")) {
						currentItem.tha1 = xpp.nextText();
					} else if (xpp.getName().equals("ukr")) {
						currentItem.ukr = xpp.nextText();
					} else if (xpp.getName().equals("ukr1")) {
						currentItem.ukr1 = xpp.nextText();
					} else if (xpp.getName().equals("vie")) {
						currentItem.vie = xpp.nextText();
					}
					break;
				case XmlPullParser.END_TAG:
					// Saving on the end tag means every child tag has already been set on the
					// item.
					if (xpp.getName().equals(KEY_ITEM)) {
						currentItem.save();
						items.add(currentItem);
					}
					break;
				}
				xpp.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
		} finally {
			try {
				if (input != null) input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Log.i(TAG, "Saved " + items.size() + " Items");
	}
	
	/**
	 * Filled from the id tag. Bookmark uses it as bookmarkId and joins on it in getBookmarks.
	 */
	@Column(name = "resId")
	public String resId;
	
	@Column(name = "l")
	public int lessonId;
	
	@Column(name = "c")
	public int clusterId;
	
	/**
	 * getAdaptiveResId checks this for the value 1.
	 */
	@Column(name = "w")
	public int w;
	
	/**
	 * Bookmark matches on this text to find or remove an item's bookmark.
	 */
	@Column(name = "ara")
	public String ara;
	
	@Column(name = "ara1")
	public String ara1;
	
	@Column(name = "cma")
	public String cma;
	
	@Column(name = "cma1")
	public String cma1;
	
	@Column(name = "eng")
	public String eng;
	
	@Column(name = "fra")
	public String fra;
	
	@Column(name = "ger")
	public String ger;
	
	@Column(name = "hin")
	public String hin;
	
	@Column(name = "hin1")
	public String hin1;
	
	@Column(name = "ids")
	public String ids;
	
	@Column(name = "ita")
	public String ita;
	
	@Column(name = "jpn")
	public String jpn;
	
	@Column(name = "jpn1")
	public String jpn1;
	
	@Column(name = "kor")
	public String kor;
	
	@Column(name = "kor1")
	public String kor1;
	
	@Column(name = "mly")
	public String mly;
	
	@Column(name = "mya")
	public String mya;
	
	@Column(name = "mya1")
	public String mya1;
	
	@Column(name = "pol")
	public String pol;
	
	@Column(name = "por")
	public String por;
	
	@Column(name = "rus")
	public String rus;
	
	@Column(name = "rus1")
	public String rus1;
	
	@Column(name = "spa")
	public String spa;
	
	@Column(name = "srp")
	public String srp;
	
	@Column(name = "tga")
	public String tga;
	
	@Column(name = "tha")
	public String tha;
	
	@Column(name = "tha1")
	public String tha1;
	
	@Column(name = "ukr")
	public String ukr;
	
	@Column(name = "ukr1")
	public String ukr1;
	
	@Column(name = "vie")
	public String vie;

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	/**
	 * Must not be called with a null resId. The second check tests resId, not the first result, so
	 * a listed id drops any w prefix. For example, with w 1 and FilesUtil.hasWesternPic("kor")
	 * true, "1-2-1-1" becomes "w1-2-1-1" and "1-2-1-2" becomes "kor-1-2-1-2".
	 */
	public String getAdaptiveResId() {
		String adaptiveResId = resId;
		if (w == 1 && FilesUtil.hasWesternPic("kor")) {
			// A resId that already contains w is not prefixed a second time.
			if (resId.contains("w")) {
				adaptiveResId = resId;
			} else {
				adaptiveResId = new StringBuilder().append("w").append(resId).toString();
			}
		};
		
		// These items use language-specific resources
		if (resId.equals("1-2-1-2") || resId.equals("1-2-2-3") || resId.equals("1-2-2-4") || resId.equals("1-2-3-2") 
								 || resId.equals("1-2-3-3") || resId.equals("1-3-3-3") || resId.equals("1-4-1-1") 
								 || resId.equals("1-4-1-2") || resId.equals("1-4-1-3") || resId.equals("1-4-1-4") 
								 || resId.equals("1-4-2-5")) {
			if (resId.contains("kor"))  {
				adaptiveResId = resId;
			} else {
				adaptiveResId = new StringBuilder().append("kor").append("-").append(resId).toString();
			}
		}
		
		return adaptiveResId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public int getLessonId() {
		return lessonId;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	public int getClusterId() {
		return clusterId;
	}

	public void setClusterId(int clusterId) {
		this.clusterId = clusterId;
	}


	/**
	 * The field named by KEY_LOCALE_WORD must be one of the String columns; a null value throws
	 * NullPointerException at contains, which these catches do not handle.
	 */
	public String getLocaleWord(){
		String s = "";
		try {
			s = (String) this.getClass().getField(Application.KEY_LOCALE_WORD).get(this);
			// A field with neither placeholder is returned unchanged.
			if(s.contains("@LANGUAGE@")){
				// Placeholder names come from FilesUtil for the current LOCALE and the "kor"
				// language.
				s = s.replace("@LANGUAGE@", FilesUtil.getLanguageNameForNative(Application.LOCALE, "kor"));
			}
			if(s.contains("@COUNTRY@")){
				s = s.replace("@COUNTRY@", FilesUtil.getCountryNameForNative(Application.LOCALE, "kor"));
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Reads the kor column by reflection and fills placeholders with FilesUtil's kor names. If kor
	 * is null, contains throws NullPointerException, which these catches do not handle.
	 */
	public String getTranslationWord() {
		String s = "";
		try {
			s = (String) this.getClass().getField("kor").get(this);
			if(s.contains("@LANGUAGE@")){
				s = s.replace("@LANGUAGE@", FilesUtil.getLanguageName("kor"));
			}
			if(s.contains("@COUNTRY@")){
				s = s.replace("@COUNTRY@", FilesUtil.getCountryName("kor"));
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * Same steps as getTranslationWord, but reads kor1 and uses the transcription forms of the
	 * names.
	 */
	public String getTranscription(){
		String s = "";
		try {
			s = (String) this.getClass().getField("kor1").get(this);
			if(s.contains("@LANGUAGE@")){
				s = s.replace("@LANGUAGE@", FilesUtil.getLanguageTranscriptionName("kor"));
			}
			if(s.contains("@COUNTRY@")){
				s = s.replace("@COUNTRY@", FilesUtil.getCountryTranscriptionName("kor"));
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * The query has no ordering clause, so rows come back in the order the database gives them.
	 */
	public static List<Item> getList(int lessonId, int clusterId){
		return new Select().from(Item.class).where("l = ? and c = ?", lessonId, clusterId).execute();
	}

	/**
	 * Derived from lessonId alone, by Stages.
	 */
	public int getStageNumber(){
		return Stages.calculateStageNumberForList(lessonId);
	}

	/**
	 * Any lessonId up to 5 counts, which includes 0 and negative values.
	 */
	public boolean isTrial(){
	    return lessonId <= 5;
	}

	/**
	 * Returns items from every cluster of the lesson.
	 */
	public static List<Item> getList(int lessonId) {
		return new Select().from(Item.class).where("l = ?", lessonId).execute();
	}
}
