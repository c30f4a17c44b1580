package air.com.llingo.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the billing stand-in (stubs/): the purchases and product details of a query; the
 * stand-in's queries find details but no purchase.
 */
public class Inventory {
	final Map<String, SkuDetails> mSkuMap = new HashMap<String, SkuDetails>();
	final Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	public SkuDetails getSkuDetails(String sku) {
		return mSkuMap.get(sku);
	}

	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}
}
