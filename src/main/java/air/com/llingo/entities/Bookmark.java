/*
 * Persists bookmarked items in the Bookmarks table, storing each item's resId and ara text.
 * Listing joins Items back by resId, but bookmark status and removal look rows up by ara, so both
 * values must match the Items rows they came from.
 */
package air.com.llingo.entities;

import air.com.llingo.activeandroid.Model;
import air.com.llingo.activeandroid.annotation.Column;
import air.com.llingo.activeandroid.annotation.Table;
import air.com.llingo.activeandroid.query.Select;

import android.util.Log;

import java.util.List;

@Table(name = "Bookmarks")
public class Bookmark extends Model{ 

	protected static String KEY_ID = "bookmarkId";
	protected static String KEY_ARA = "ara";
	
	/**
	 * Public key name only; no query in this class reads it.
	 */
	public static String BOOKMARKS = "bookmarks";

	@Column(name = "bookmarkId", unique = true)
	public String bookmarkId;
	
	@Column(name = "ara", unique = true)
	public String ara;
	
	/**
	 * The inner join on Items.resId = Bookmarks.bookmarkId returns Item rows, not Bookmark rows,
	 * so items without a bookmark row are left out.
	 */
	public static List<Item> getBookmarks(){
		return new Select().from(Item.class).innerJoin(Bookmark.class).on("Items.resId=Bookmarks.bookmarkId").execute();
	}
	
	/**
	 * Sets only the in-memory isBookmark flag, from whether a row with the same ara exists; the
	 * database is not changed.
	 */
	public static void checkForBookmark(Item item){
	    
	    String query = new StringBuilder(KEY_ARA).append(" = ?").toString();
	    Bookmark bookmark = new Select().from(Bookmark.class).where(query, item.ara).executeSingle();
	    
	    item.isBookmark = bookmark != null;
	}
	
	/**
	 * Looks up by bookmarkId, that is the item's resId, unlike checkForBookmark and
	 * removeFromBookmarks, which match on ara.
	 */
	public static Bookmark getBookmark(String id){
        String query = new StringBuilder(KEY_ID).append(" = ?").toString();
        return new Select().from(Bookmark.class).where(query, id).executeSingle();
	}

	public void setId(String resId) {
		this.bookmarkId = resId;
	}
	
	/**
	 * Both stored columns are declared unique, so each resId and each ara text can appear in only
	 * one bookmark row.
	 */
	public static void saveBookmark(Item item) {
		Bookmark bookmark = new Bookmark();
		bookmark.setId(item.resId);
		Log.i("saveBookmark","ID: " + item.resId);
		bookmark.setAra(item.ara);
		bookmark.save();
	}

	public void setAra(String ara) {
		this.ara = ara;
	}

	/**
	 * Looks the bookmark up by the ara text, as checkForBookmark does, so an item shown bookmarked
	 * always loses its bookmark here; an item with no bookmark is a no-op.
	 */
	public static void removeFromBookmarks(Item item) {
		Bookmark bookmark = new Select().from(Bookmark.class).where(KEY_ARA + " = ?", item.ara).executeSingle();
		if (bookmark != null) {
			bookmark.delete();
		}
	}
}
