/*
 * Callbacks for per-stage lock, unlock and price changes, and for locking all stages.
 */
package air.com.llingo.entities;

public interface BillingListener {
    
    void onLockForStage(int stageNumber);
    void onUnlockForStage(int stageNumber, boolean onLoad);
    void onPriceUpdateForStage(int stageNumber);
    void onLockAll();

}
