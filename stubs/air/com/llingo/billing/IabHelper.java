package air.com.llingo.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Plain stand-in (stubs/) for the Google Play in-app billing helper, a service that can't be had
 * here. It always answers unpaid: setup succeeds, the inventory holds a stand-in price for each
 * product asked for but no purchase, and a purchase flow ends unpaid. Answers come on the main
 * looper a moment later, as the service's would once it is bound.
 */
public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	private static final long ANSWER_DELAY_MS = 100;

	/** A plain stand-in price, the same for every product; the real one comes from the store. */
	private static final String STAND_IN_PRICE = "$4.99";

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				listener.onIabSetupFinished(new IabResult(0, "Setup successful (billing stand-in)"));
			}
		}, ANSWER_DELAY_MS);
	}

	public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
			final QueryInventoryFinishedListener listener) {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				Inventory inventory = new Inventory();
				if (querySkuDetails) {
					for (String sku : moreSkus) {
						inventory.mSkuMap.put(sku, new SkuDetails(STAND_IN_PRICE));
					}
				}
				listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful"), inventory);
			}
		}, ANSWER_DELAY_MS);
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener, String extraData) {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED,
						"Not paid (billing stand-in)"), null);
			}
		}, ANSWER_DELAY_MS);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void flagEndAsync() {
	}

	public void dispose() {
	}
}
