/*
 * A store screen that lists purchasable lesson stages, buys them and then downloads their content.
 * onCreate builds one item per main stage and/or one bundle item, and initBuyButton wires each
 * button to either pay or download. Purchase results come back through the BillingListener
 * callbacks. An unlock for the stage the user just clicked starts a DownloadFileAsync, which
 * fetches a zip into the cache directory, unzips it into the files directory and records
 * availability in Cache. The bundle downloads stages one after another, chained through the shared
 * isMultipleStage and mCurrentMultipleStagePosition fields.
 */
package air.com.llingo.activities;

import air.com.llingo.Application;
import air.com.llingo.Cache;
import air.com.llingo.R;
import air.com.llingo.entities.BillingListener;
import air.com.llingo.entities.Stages;
import air.com.llingo.utils.FilesUtil;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StoreActivity extends BasicPurchaseActivity implements BillingListener {

    private static final String TAG = StoreActivity.class.getName();

    /**
     * Every buy button created by initBuyButton, each tagged with its Stages value, so
     * invalidateAllButtons can redraw them all after any billing change.
     */
    private List<Button> mBuyButtons = new ArrayList<>();
    /**
     * Set on every buy click and cleared by onUnlockForStage, so only an unlock that follows a
     * click in this screen starts a download.
     */
    private boolean isPayClicked;
    /**
     * Stage number of the last clicked button, matched against the stage reported in
     * onUnlockForStage.
     */
    private int selectedStageN;
    /**
     * True while the bundle is downloading its stages one by one; onPostExecute reads it to decide
     * whether to chain the next stage.
     */
    private boolean isMultipleStage;
    /**
     * Main stage number currently being downloaded for the bundle, running from 1 up to
     * Stages.MAIN_STAGES_COUNT.
     */
    private int mCurrentMultipleStagePosition;

    /**
     * Registers this activity as the billing listener before any buttons exist, then picks which
     * store items to show from the stages already owned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Application.isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        billingListener = this;
        setContentView(R.layout.activity_store);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.ll_store_title));
        LinearLayout stagesContainer = (LinearLayout) findViewById(R.id.stages_container);
        LinearLayout parentContainer = (LinearLayout) findViewById(R.id.parent_container);
        final Stages stage1 = Stages.get(1);
        final Stages stage2 = Stages.get(2);
        final Stages stage3 = Stages.get(3);
        Stages stage123 = Stages.get(123);
        boolean isStage1Available = Cache.isStageAvailable(stage1.getStageNumber(), this);
        boolean isStage2Available = Cache.isStageAvailable(stage2.getStageNumber(), this);
        boolean isStage3Available = Cache.isStageAvailable(stage3.getStageNumber(), this);
        boolean isStage123Available = Cache.isStageAvailable(stage123.getStageNumber(), this);
        // Owning any single stage takes priority: only the individual stage items are shown and
        // the bundle is hidden, even if the bundle is owned as well.
        if (isStage1Available || isStage2Available || isStage3Available) {
            TextView tv1 = (TextView) findViewById(R.id.tv_buy_stages);
            TextView tv2 = (TextView) findViewById(R.id.tv_buy_stage);
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            for (int i = 1; i <= Stages.MAIN_STAGES_COUNT; i++) {
                stagesContainer.addView(inflateStageItem(i));
            }
        } else if (isStage123Available) {
            TextView tv1 = (TextView) findViewById(R.id.tv_buy_stages);
            TextView tv2 = (TextView) findViewById(R.id.tv_buy_stage);
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            parentContainer.addView(inflateAllStagesView());
        } else {
            for (int i = 1; i <= Stages.MAIN_STAGES_COUNT; i++) {
                stagesContainer.addView(inflateStageItem(i));
            }
            parentContainer.addView(inflateAllStagesView());
        }
    }

    /**
     * Clears the keep-screen-on flag that onCreate set for the length of downloads.
     */
    @Override
    public void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    /**
     * Builds the bundle item, labelled as stages 1 to MAIN_STAGES_COUNT; its lesson range is a
     * fixed literal rather than read from Stages.
     */
    private View inflateAllStagesView(){
        final Stages stage = Stages.STAGE123;
        View layout = getLayoutInflater().inflate(R.layout.store_stage_item, null);
        TextView stageNumber = (TextView) layout.findViewById(R.id.stage_number);
        stageNumber.setText(getString(R.string.ll_store_stage) + " " + 1 + " - " +
                String.valueOf(Stages.MAIN_STAGES_COUNT));
        TextView stageLessonsNumbers = (TextView) layout.findViewById(R.id.stage_lessons_numbers);
        stageLessonsNumbers.setText(getString(R.string.lessons) + " " + stage.getMinLessonNumber() + " - " + stage.getMaxLessonNumber());
        initBuyButton(stage, layout);
        return layout;
    }

    /**
     * Builds one stage item whose lesson range comes from that stage's min and max lesson numbers,
     * for example "Lessons 1 - 35" if those are 1 and 35.
     */
    private View inflateStageItem(int number) {
        final Stages stage = Stages.get(number);
        View layout = getLayoutInflater().inflate(R.layout.store_stage_item, null);
        TextView stageNumber = (TextView) layout.findViewById(R.id.stage_number);
        stageNumber.setText(getString(R.string.ll_store_stage) + " " + String.valueOf(stage.getStageNumber()));
        TextView stageLessonsNumbers = (TextView) layout.findViewById(R.id.stage_lessons_numbers);
        stageLessonsNumbers.setText(getString(R.string.lessons) + " " + String.valueOf(stage.getMinLessonNumber()) +
                " - " + String.valueOf(Stages.get(number).getMaxLessonNumber()));
        initBuyButton(stage, layout);
        return layout;
    }


    /**
     * Tags the button with its stage, draws its current state and registers it in mBuyButtons
     * before attaching the click handler.
     */
    private void initBuyButton(final Stages stage, View layout){
        final Button buyStageButton = (Button) layout.findViewById(R.id.buy_stage);
        buyStageButton.setTag(stage);
        setButtonState(stage, buyStageButton);
        mBuyButtons.add(buyStageButton);
        buyStageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are recorded before branching so that a later onUnlockForStage can
                // tell this purchase apart from other unlocks.
                isPayClicked = true;
                selectedStageN = stage.getStageNumber();
                // Availability is checked again at click time, so an owned stage is downloaded
                // directly and only unowned stages go through pay.
                if (Cache.isStageAvailable(selectedStageN, StoreActivity.this)) {
                    startLoadingData(stage, buyStageButton);
                } else {
                    pay(stage.getStageNumber());
                }
            }
        });
    }

    /**
     * The bundle has no content of its own, so it starts with main stage 1 and lets onPostExecute
     * chain the remaining stages.
     */
    private void startLoadingData(Stages stage, Button buyStageButton){
        if (stage.getStageNumber() == Stages.STAGE123.getStageNumber()){
            isMultipleStage = true;
            mCurrentMultipleStagePosition = 1;
            new DownloadFileAsync(Stages.get(mCurrentMultipleStagePosition), buyStageButton).execute();
        } else {
            new DownloadFileAsync(stage, buyStageButton).execute();
        }
    }

    /**
     * Chooses one of three looks: owned and downloaded before (a non-empty last download date)
     * shows a grey redownload label; owned but never downloaded shows a bold blue label; not owned
     * shows a buy label with the price from Cache.
     */
    private void setButtonState(Stages stage, Button buyStageButton){
        boolean isStageAvailable = Cache.isStageAvailable(stage.getStageNumber(), this);
        if (isStageAvailable) {
            if (Cache.getLastDownloadedDate(stage.getStageNumber(), this).length() > 0) {
                buyStageButton.setText(getString(R.string.available_for_redownload));
                buyStageButton.setTextColor(getResources().getColor(R.color.grey_primary));
                buyStageButton.setTypeface(null, Typeface.NORMAL);
            } else {
                buyStageButton.setText(getString(R.string.ll_store_already_available));
                buyStageButton.setTextColor(getResources().getColor(R.color.blue_primary));
                buyStageButton.setTypeface(null, Typeface.BOLD);
            }
        } else {
            buyStageButton.setTextColor(getResources().getColor(R.color.grey_darkest));
            buyStageButton.setText(getString(R.string.buy) + " (" +
                    Cache.getPriceForStage(stage.getStageNumber(), this) + ")");
        }
    }

    /**
     * Redraws every registered button from the current Cache state; all billing callbacks except a
     * matching unlock end here.
     */
    private void invalidateAllButtons(){
        for (Button button : mBuyButtons){
            setButtonState((Stages) button.getTag(), button);
        }
    }

    /**
     * The result is passed first to mHelper, and the default handling runs only when mHelper
     * reports it did not handle it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The home button starts MainActivity instead of only finishing this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPriceUpdateForStage(int stageNumber) {
        invalidateAllButtons();
    }

    @Override
    public void onLockForStage(int stageNumber) {
        invalidateAllButtons();
    }

    /**
     * A matching unlock goes straight to download with a null button, so onPostExecute redraws all
     * buttons instead of a single one.
     */
    @Override
    public void onUnlockForStage(int stageNumber, boolean isStartLesson) {
        final Stages stage = Stages.get(stageNumber);
        // isPayClicked is cleared before downloading so that a repeated unlock callback for the
        // same stage does not start a second download.
        if (isPayClicked && stageNumber == selectedStageN){
            isPayClicked = false;
            startLoadingData(stage, null);
        } else {
            invalidateAllButtons();
        }
    }

    @Override
    public void onLockAll() {
        invalidateAllButtons();
    }


    /**
     * The dialog is titled with the stage number of the given task, so each chained bundle
     * download shows which stage it is on.
     */
    private ProgressDialog createProgressDialog(DownloadFileAsync downloadFileAsync){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.ll_store_stage) + " " + downloadFileAsync.mStage.getStageNumber());
        progressDialog.setMessage(getString(R.string.ll_store_downloading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Downloads and unzips one stage; the Exception result is null on success, otherwise it is the
     * caught failure, which onPostExecute reports.
     */
    class DownloadFileAsync extends AsyncTask<Void, String, Exception> {
        private static final String TAG = "air.com.llingo.activities.DownloadFileAsync";
        private ProgressDialog mProgressDialog;
        private final Stages mStage;
        private final Button mButton;

        public DownloadFileAsync(Stages stage, Button buyStageButton) {
            mStage = stage;
            mButton = buyStageButton;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = createProgressDialog(this);
            mProgressDialog.show();
        }

        /**
         * First phase: stream the zip to the cache directory while reporting percent progress;
         * second phase: unzip and report the count of files written.
         */
        @Override
        protected Exception doInBackground(Void... aurl) {
            try {
                URL url = new URL(String.format(Stages.STAGES_URL, mStage.getStageNumber()));
                Log.i(TAG, "Start loading for " + url.toString());
                URLConnection connection = url.openConnection();
                connection.connect();

                // Used only to turn bytes read into a percentage.
                int lengthOfFile = connection.getContentLength();
                Log.d(TAG, "Length of file: " + lengthOfFile);

                InputStream input = new BufferedInputStream(url.openStream());
                // The download goes to cacheDir/stageN.zip, which unzip deletes once extraction
                // finishes.
                File targetZipFile = new File(getCacheDir() + "/stage" + mStage.getStageNumber() + ".zip");
                OutputStream output = new FileOutputStream(targetZipFile);
                try {
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Percent is computed in long arithmetic plus one, for example 1024 of 2048
                        // bytes gives 50 + 1 = 51.
                        publishProgress("" + (int) ((total * 100) / lengthOfFile + 1));
                        output.write(data, 0, count);
                    }
                    output.flush();
                } finally {
                    output.close();
                    input.close();
                }
                // Two values tell onProgressUpdate to reset the bar and switch the message to
                // processing before unzipping starts.
                publishProgress("0", "0");
                // Any IOException from unzip, including an entry rejected by resolveEntry, is
                // caught below and returned as the result.
                unzip(targetZipFile, getFilesDir() + "/");
            }catch (MalformedURLException e) {
                e.printStackTrace();
                return e;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return e;
            } catch (IOException e) {
                e.printStackTrace();
                return e;
            }
            return null;
        }


        /**
         * Reads the zip twice: once to count file entries for the dialog maximum and once to
         * extract, so progress runs from 0 to that count.
         */
        public void unzip(File zipFileLocation, String targetLocation) throws IOException {

            //create target location folder if not exist
            dirChecker(targetLocation, "");
            FileInputStream fin = new FileInputStream(zipFileLocation);
            ZipInputStream zin = new ZipInputStream(fin);
            ZipEntry ze;

            int size = 0;

            // Directory entries are not counted because the extraction loop only advances progress
            // for files.
            while ((ze = zin.getNextEntry()) != null) {
                if (!ze.isDirectory()) size++;
            }
            zin.close();

            mProgressDialog.setMax(size);
            int increment = 0;

            // A fresh stream is opened because the first one has been read to the end and closed.
            FileInputStream fin1 = new FileInputStream(zipFileLocation);
            ZipInputStream zin1 = new ZipInputStream(fin1);
            try {
                while ((ze = zin1.getNextEntry()) != null) {
                    Log.v(TAG, "Unzipping " + ze.getName());
                    // Every entry name is resolved and checked before anything is written, so the
                    // whole unzip stops on the first entry that points outside the target folder.
                    File entryFile = resolveEntry(targetLocation, ze.getName());
                    // Directory entries are only created; files are copied through a 2048-byte buffer
                    // and each completed file adds one to progress.
                    if (ze.isDirectory()) {
                        dirChecker(targetLocation, ze.getName());
                    } else {
                        byte[] buffer = new byte[2048];
                        FileOutputStream outStream = new FileOutputStream(entryFile);
                        BufferedOutputStream bufferOut = new BufferedOutputStream(outStream, buffer.length);
                        try {
                            int sizeBuffer;
                            while ((sizeBuffer = zin1.read(buffer, 0, buffer.length)) != -1) {
                                bufferOut.write(buffer, 0, sizeBuffer);
                            }
                            bufferOut.flush();
                        } finally {
                            bufferOut.close();
                        }
                        zin1.closeEntry();
                        increment++;
                        publishProgress(String.valueOf(increment));
                    }

                }
            } finally {
                zin1.close();
            }
            // The zip is removed only after all entries are extracted; if an exception is thrown
            // earlier it is left in the cache directory.
            deleteFile(zipFileLocation);
        }

        /**
         * Canonical paths collapse any ".." parts, so an entry named "../x" resolves beside the
         * target folder, fails the prefix test and throws; the target folder itself is allowed.
         */
        private File resolveEntry(String targetLocation, String name) throws IOException {
            File base = new File(targetLocation).getCanonicalFile();
            File entry = new File(targetLocation + name).getCanonicalFile();
            // The separator is appended so that a sibling folder whose name merely starts with the
            // base name does not pass the check.
            if (!entry.equals(base) && !entry.getPath().startsWith(base.getPath() + File.separator)) {
                throw new IOException("Zip entry outside target folder: " + name);
            }
            return entry;
        }

        public void deleteFile(File zipFileLocation) {
            if (zipFileLocation.exists()) zipFileLocation.delete();
        }

        /**
         * Creates the folder, with any missing parents, only when it is not already a directory.
         */
        private void dirChecker(String targetLocation, String dir) {
            File f = new File(targetLocation + dir);
            if (!f.isDirectory()) {
                f.mkdirs();
            }
        }

        /**
         * A single value sets the bar position, either a percent during download or a file count
         * during unzip; two values reset it and change the message.
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            if (mProgressDialog != null) {
                if (progress.length > 1) {
                    mProgressDialog.setProgress(0);
                    mProgressDialog.setMessage(getString(R.string.processing_files));
                } else {
                    mProgressDialog.setProgress(Integer.parseInt(progress[0]));
                }
            }
        }

        /**
         * On success it records the stage in Cache and then either chains the next bundle stage or
         * redraws the buttons; on failure it only shows a toast.
         */
        @Override
        protected void onPostExecute(Exception e) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if (e == null) {
                Log.i(TAG, "Loading finished");
                Toast.makeText(StoreActivity.this, "Files for Stage " + mStage.getStageNumber() + " were loaded and unzipped", Toast.LENGTH_LONG).show();
                // Saving the download date is what later makes setButtonState show the redownload
                // label for this stage.
                Cache.saveLastDownloadedDate(mStage.getStageNumber(), StoreActivity.this);
                Cache.setAvailabilityForStage(mStage.getStageNumber(), true, StoreActivity.this);
                Cache.setVersionForStage(mStage.getStageNumber(), FilesUtil.getContentVersion("kor"), StoreActivity.this);
                // For stage 1 of a three-stage bundle, position moves to 2 and then 3, reusing the
                // same button; after stage 3 this test fails and the bundle is finished.
                if (isMultipleStage && mCurrentMultipleStagePosition < Stages.MAIN_STAGES_COUNT){
                    mCurrentMultipleStagePosition++;
                    new DownloadFileAsync(Stages.get(mCurrentMultipleStagePosition), mButton).execute();
                } else {
                    // After the last chained stage the bundle itself is marked available and
                    // dated, and the flag is cleared for the next click.
                    if (isMultipleStage){
                        isMultipleStage = false;
                        Cache.saveLastDownloadedDate(Stages.STAGE123.getStageNumber(), StoreActivity.this);
                        Cache.setAvailabilityForStage(Stages.STAGE123.getStageNumber(), true, StoreActivity.this);
                        invalidateAllButtons();
                    }
                    // A null button means the download came from a purchase callback, so all
                    // buttons are redrawn instead of one.
                    if (mButton != null){
                        setButtonState(mStage, mButton);
                    } else {
                        invalidateAllButtons();
                    }
                }
            } else {
                Log.i(TAG, "Loading error: " + e.getMessage());
                Toast.makeText(StoreActivity.this, getString(R.string.try_again_later), Toast.LENGTH_LONG).show();
            }
        }
    }
}
