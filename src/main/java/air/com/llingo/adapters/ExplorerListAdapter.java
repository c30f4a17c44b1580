/*
 * Shows each Item as a list row with its locale word, a bookmark icon and, when the adapter is
 * built with isBookmark true, a lesson label. getView binds a row and stores both the item and its
 * ViewHolder as tags on the icon view. onClick is the one listener shared by every icon, and it
 * reads those tags back to toggle the bookmark through Bookmark and swap the icon.
 */
package air.com.llingo.adapters;

import air.com.llingo.R;
import air.com.llingo.entities.Bookmark;
import air.com.llingo.entities.Item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ExplorerListAdapter extends ArrayAdapter<Item> implements View.OnClickListener {
	/**
	 * When true, each row also shows the lesson string followed by item.lessonId; otherwise that
	 * label is hidden with GONE.
	 */
	private final boolean isBookmark;

	public ExplorerListAdapter(final Context context, final int textViewResourceId, final boolean isBookmark) {
		super(context, textViewResourceId);
		this.isBookmark = isBookmark;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			final LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.bookmark_list_item, null);
			holder = new ViewHolder();
			holder.word = (TextView)v.findViewById(R.id.word);
			holder.isBookmark = (ImageView)v.findViewById(R.id.bookmark_checkbox);
			// The listener is set only on first inflation, since recycled views keep it; the tags
			// written below are rewritten on every bind, so a click always refers to the row's
			// current item.
			holder.isBookmark.setOnClickListener(this);
			holder.lessonNumber = (TextView)v.findViewById(R.id.lesson_n);
			v.setTag(holder);
		} else {
			holder = (ViewHolder)v.getTag();
		}
		final Item item = getItem(position);
		holder.word.setText(item.getLocaleWord());
		// This call comes before item.isBookmark is read, so the icon choice below uses the flag
		// as it stands after the call.
		Bookmark.checkForBookmark(item);
		if (item.isBookmark) {
			holder.isBookmark.setImageResource(R.drawable.ic_bookmark_black_48dp);
		} else {
			holder.isBookmark.setImageResource(R.drawable.ic_bookmark_border_black_48dp);
		}
		holder.isBookmark.setTag(R.id.about, item);
		holder.isBookmark.setTag(R.id.block, holder);

		if (isBookmark) {
			holder.lessonNumber.setText(getContext().getResources().getString(R.string.lesson) + " " + item.lessonId);
			holder.lessonNumber.setVisibility(View.VISIBLE);
		} else {
			holder.lessonNumber.setVisibility(View.GONE);
		}

		return v;
	}

	@Override
	public void onClick(final View v) {
		final Item item = (Item)v.getTag(R.id.about);
		final ViewHolder holder = (ViewHolder)v.getTag(R.id.block);
		// Toggles the bookmark: an unbookmarked item is saved and gets the filled icon, a
		// bookmarked one is removed and gets the outlined icon, and then the flag is set to match.
		boolean setFav = false;
		if (!item.isBookmark) {
			setFav = true;
		}

		if (setFav) {
			Bookmark.saveBookmark(item);
			holder.isBookmark.setImageResource(R.drawable.ic_bookmark_black_48dp);
		} else {
			Bookmark.removeFromBookmarks(item);
			holder.isBookmark.setImageResource(R.drawable.ic_bookmark_border_black_48dp);
		}

		item.isBookmark = setFav;
		holder.isBookmark.setTag(R.id.about, item);
	}

	private class ViewHolder {
		public TextView word;
		public ImageView isBookmark;
		public TextView lessonNumber;
	}
}
