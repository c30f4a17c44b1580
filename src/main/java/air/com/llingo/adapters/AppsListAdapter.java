/*
 * Shows the products from Product.getListOfProducts() as a list of rows, each giving a product's
 * name. A recycled row keeps its name view in a holder, so findViewById runs only when a row is
 * first inflated.
 */
package air.com.llingo.adapters;

import air.com.llingo.R;
import air.com.llingo.entities.Product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class AppsListAdapter extends ArrayAdapter<Product> {

	public AppsListAdapter(final Context context, final int textViewResourceId) {
		// The product list is fetched once, when the adapter is built. getView below binds every
		// row itself.
		super(context, textViewResourceId, Product.getListOfProducts());
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;
		if (v == null) {
			final LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.apps_list_item, null);
			holder = new ViewHolder();
			holder.name = (TextView)v.findViewById(R.id.app_name);
			// The holder set as the tag here is what the reuse branch reads back from a recycled
			// row.
			v.setTag(holder);
		} else {
			holder = (ViewHolder)v.getTag();
		}
		holder.name.setText(getItem(position).getName());
		return v;
	}

	private class ViewHolder {
		public TextView name;
	}
}
