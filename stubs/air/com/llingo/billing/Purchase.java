package air.com.llingo.billing;

/**
 * Part of the billing stand-in (stubs/): one purchase of a product; state 0 is purchased.
 */
public class Purchase {
	private final String mSku;
	private final int mPurchaseState;

	public Purchase(String sku, int purchaseState) {
		mSku = sku;
		mPurchaseState = purchaseState;
	}

	public String getSku() {
		return mSku;
	}

	public int getPurchaseState() {
		return mPurchaseState;
	}
}
