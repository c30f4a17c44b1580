package air.com.llingo.billing;

/**
 * Part of the billing stand-in (stubs/): the store's details of a product.
 */
public class SkuDetails {
	private final String mPrice;

	public SkuDetails(String price) {
		mPrice = price;
	}

	public String getPrice() {
		return mPrice;
	}
}
