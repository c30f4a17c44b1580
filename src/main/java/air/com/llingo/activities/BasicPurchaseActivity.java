/*
 * Connects to in-app billing, finds which course stages the user owns, and copies that ownership
 * and each stage's price into Cache while telling a BillingListener to lock or unlock stages.
 * onCreate starts setup unless Cache reports an active subscription. When setup succeeds, the
 * inventory query result goes to mReceivedInventoryListener, which runs checkPurchase for the
 * bundles and then for single stages. checkPurchase calls billingListener directly, so it has to
 * be assigned before inventory results arrive. pay starts a purchase only after setup has
 * succeeded, and the result comes back in onIabPurchaseFinished.
 */
package air.com.llingo.activities;

import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.billing.IabHelper;
import air.com.llingo.billing.IabResult;
import air.com.llingo.billing.Inventory;
import air.com.llingo.billing.Purchase;
import air.com.llingo.billing.SkuDetails;
import air.com.llingo.entities.BillingListener;
import air.com.llingo.entities.Stages;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

public class BasicPurchaseActivity extends ActionBarActivity implements IabHelper.OnIabPurchaseFinishedListener {

	private static final String TAG = "air.com.llingo.fragments.BasicPurchaseActivity";
	
	public IabHelper mHelper;
	public BillingListener billingListener;
	/**
	 * When true, a successful setup skips the inventory query, so no stages are locked or unlocked
	 * and no prices are saved.
	 */
	public boolean isQuizzesActivity;
	/**
	 * Set to true only by a successful setup callback and cleared by any later exception; pay
	 * refuses to start a purchase while it is false.
	 */
	private boolean isIabHelperSetup;
	
	
	/**
	 * SKU names that a bundle purchase has unlocked during the current inventory pass, so later
	 * checks skip them. It is replaced with a new empty list at the start of each successful query
	 * result.
	 */
	ArrayList<String> availableStages = new ArrayList<String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// With an active subscription mHelper stays null, so pay only shows the "not setup" toast.
		if (!Cache.getSubscriptionActive(this)) {
			setupBillingService();
		}
		
	}
	
	public void setupBillingService() {
		// The null check means the helper is created and set up at most once for the life of the
		// activity.
		if (mHelper == null && System.getProperty("os.name")!="qnx") {
			mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
			
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if (!result.isSuccess()) {
						isIabHelperSetup = false;
						Log.d(TAG, "In-app Billing setup failed: " + result);
					} else {
						isIabHelperSetup = true;
						Log.d(TAG, "In-app Billing is set up OK"); 
						
						if (!isQuizzesActivity) {
							try {
								// The query passes true and the full SKU list, and the result is
								// delivered to mReceivedInventoryListener.
								mHelper.queryInventoryAsync(true, Stages.getListSkus(), mReceivedInventoryListener);
							} catch (Exception ex) {
								isIabHelperSetup = false;
								Toast.makeText(BasicPurchaseActivity.this, "In-app Billing setup failed: " + ex.getMessage(), Toast.LENGTH_LONG).show();
							}
						}
					}
				}
			});
		}
	}
	
	
	/**
	 * The order of checks matters. STAGE123 is checked first and can add STAGE1-3 to
	 * availableStages. FULL is checked only if neither STAGE1 nor STAGE2 was added. The loop then
	 * checks every stage whose SKU is still absent. For example, owning STAGE123 alone adds
	 * STAGE1, STAGE2 and STAGE3, so FULL is skipped before the loop and those three are not
	 * checked again.
	 */
	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener =new IabHelper.QueryInventoryFinishedListener() {
		 public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			 // A failed query changes nothing, so cached availability and the listener keep their
			 // previous state.
			 if (!result.isFailure()) {
				 availableStages = new ArrayList<String>();
    			 checkPurchase(inventory, Stages.STAGE123);
    			
    			 if (!(availableStages.contains(Stages.STAGE1.getSkuName()) || availableStages.contains(Stages.STAGE2.getSkuName()))) {
   					 checkPurchase(inventory, Stages.FULL);
    			 }
    			
    			 for (Stages stage:Stages.values()) {
					 if (!availableStages.contains(stage.getSkuName())) checkPurchase(inventory, stage);
    			 } 
			 }
		 }
	};

	
	/**
	 * A purchase state of 0 means the purchase is complete; anything else locks the stage.
	 * Whatever the outcome, the stage's price is saved when its SKU details carry one, and a price
	 * update is sent to the listener.
	 */
	private void checkPurchase(Inventory inventory, final Stages stage) {
		Purchase purchase=inventory.getPurchase(stage.getSkuName());
		
		// Cached availability is set to false only when a purchase record exists in another state.
		// A missing record locks the stage in the listener but leaves the cached flag as it was.
		if (purchase == null || purchase.getPurchaseState() != 0) {
			if (purchase != null) {
    			Cache.setAvailabilityForStage(stage.getStageNumber(), false, BasicPurchaseActivity.this);
    		}
    		billingListener.onLockForStage(stage.getStageNumber());
    	} else {
    		if (purchase!=null && purchase.getSku().equals(stage.getSkuName()) && purchase.getPurchaseState() == 0) {
    			// make available purchase
    			if (!Cache.isStageAvailable(stage.getStageNumber(), BasicPurchaseActivity.this) && Cache.getDeviceKey(BasicPurchaseActivity.this).length()<2) Toast.makeText(BasicPurchaseActivity.this, "Purchase restored. Please re-download content.", Toast.LENGTH_LONG).show();
    			
        		// The stage is marked in Cache and unlocked with false, the same flag every unlock
        		// from this restore path uses; onIabPurchaseFinished uses true.
        		Cache.setInApps(BasicPurchaseActivity.this, true);
        		Cache.setAvailabilityForStage(stage.getStageNumber(), true, BasicPurchaseActivity.this);
    			billingListener.onUnlockForStage(stage.getStageNumber(), false);
    			
    			// A bundle also unlocks its member stages and records their SKUs, so the later
    			// checks in the inventory listener do not lock them again.
    			if (stage == Stages.STAGE123) {
    				Cache.setInApps(BasicPurchaseActivity.this, true);
    				availableStages.add(Stages.STAGE1.getSkuName());
    				availableStages.add(Stages.STAGE2.getSkuName());
    				availableStages.add(Stages.STAGE3.getSkuName());
    				
    				Cache.setAvailabilityForStage(Stages.STAGE1.getStageNumber(), true, BasicPurchaseActivity.this);
    				Cache.setAvailabilityForStage(Stages.STAGE2.getStageNumber(), true, BasicPurchaseActivity.this);
    				Cache.setAvailabilityForStage(Stages.STAGE3.getStageNumber(), true, BasicPurchaseActivity.this);
        			
    				billingListener.onUnlockForStage(Stages.STAGE1.getStageNumber(), false);
    				billingListener.onUnlockForStage(Stages.STAGE2.getStageNumber(), false);
    				billingListener.onUnlockForStage(Stages.STAGE3.getStageNumber(), false);
    				
        		} else if (stage == Stages.FULL) {
    				Cache.setInApps(BasicPurchaseActivity.this, true);
    				availableStages.add(Stages.STAGE1.getSkuName());
    				availableStages.add(Stages.STAGE2.getSkuName());
    				Cache.setAvailabilityForStage(Stages.STAGE1.getStageNumber(), true, BasicPurchaseActivity.this);
    				Cache.setAvailabilityForStage(Stages.STAGE2.getStageNumber(), true, BasicPurchaseActivity.this);
    				
    				billingListener.onUnlockForStage(Stages.STAGE1.getStageNumber(), false);
    				billingListener.onUnlockForStage(Stages.STAGE2.getStageNumber(), false);
        		}
    		}
    	}
		
		SkuDetails details;
		if ((details = inventory.getSkuDetails(stage.getSkuName()))!=null && details.getPrice()!=null) {
			Cache.savePriceForStage(BasicPurchaseActivity.this, details.getPrice(), stage.getStageNumber());
		}
		
		if (billingListener!= null) {
			// The price notification is handed to the main thread before the listener is called.
			runOnUiThread(new Runnable() {
				public void run() {
					billingListener.onPriceUpdateForStage(stage.getStageNumber());
				}
			});
		}
		
	}

	/**
	 * The stage number is mapped to a SKU through Stages.get. This activity is passed as the
	 * finish listener, so the outcome arrives in onIabPurchaseFinished. An exception here marks
	 * setup as failed, and pay stays disabled until the activity is recreated.
	 */
	public void pay(int stage) {
		if (mHelper!=null && isIabHelperSetup) {
			try {
				mHelper.flagEndAsync();
				mHelper.launchPurchaseFlow(this, Stages.get(stage).getSkuName(), 10001, BasicPurchaseActivity.this, "");
			} catch (Exception e) {
				isIabHelperSetup = false;
				Toast.makeText(BasicPurchaseActivity.this, "In-app Billing setup failed", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "In-app billing not setup", Toast.LENGTH_LONG).show();	
		}
	}
	
	@Override
    protected void onDestroy() {
        // The helper is released and set to null. Exceptions from dispose are ignored so that
        // super.onDestroy still runs.
        if (mHelper != null) {
        	try {
        		mHelper.dispose();
        		mHelper = null;
        	} catch (Exception e) {}
        }
        super.onDestroy();
    }
	
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase info) {
		boolean purchaseSuccess = false;
		
		// 7: item already owned
		if (result.getResponse() == 7) {
			purchaseSuccess = true;
		} else if (info !=null && info.getPurchaseState() == 0) {
			purchaseSuccess = true;
		}
		
		if (purchaseSuccess) {
			Stages stage = Stages.get(info.getSku());
			if (stage != null) {
    			Cache.setInApps(this, true);
    			Cache.setAvailabilityForStage(stage.getStageNumber(), true, this);
    			billingListener.onUnlockForStage(stage.getStageNumber(), true);
			} else {
				Toast.makeText(this, getString(R.string.product_not_found), Toast.LENGTH_LONG).show();
			}
		} else if (result.isFailure()) {
			// do nothing (failed)
		}
	}

}
