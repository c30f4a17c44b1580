/*
 * Static helpers that load a language course's media and data from the APK assets, the app's files
 * directory and its cache directory. Lesson audio plays through one MediaPlayer kept in a static
 * field. Tutorial audio is first RC4-decrypted from an asset into a temporary cache file; other
 * audio is read as plain MP3. The database and XML assets are decrypted or copied into the cache
 * directory and reopened from there, and the static isAppUpdated flag makes getXML and getDB
 * rebuild those copies until getXML clears it. The remaining methods are lookup chains over
 * three-letter course codes and two-letter interface codes.
 */
package air.com.llingo.utils;

import air.com.llingo.R;
import air.com.llingo.activeandroid.Cache;
import air.com.llingo.entities.Item;
import air.com.llingo.entities.Lesson;
import air.com.llingo.entities.RC4;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state. The two mutable statics, mediaPlayer and isAppUpdated, are shared by
 * every caller of the class, so a clip started or a cache rebuilt from one screen changes what the
 * next caller sees.
 */
public class FilesUtil {

    /**
     * Created lazily by playMp3 and reused for every lesson clip, so starting a new clip stops the
     * one already playing. It is replaced only when its stop call throws. playWrongAudio builds
     * its own players and never touches this one.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Every RC4 instance in this class is built from this one key. The audio, database and XML
     * assets read here, and the files encryptAll writes, must therefore all use the same value,
     * and changing it stops every existing .lgo asset from decrypting.
     */
    private static String KEY = "RC4_KEY_PLACEHOLDER";
    private static String TAG = "air.com.llingo.utils.AssetsUtil";
    /**
     * Both folder names begin and end with a slash. getImage appends the image name directly,
     * while playAudio inserts one more "/", which gives a doubled separator that java.io.File
     * collapses when it normalizes the path.
     */
    private static String AUDIO_FOLDER = "/audio/";
    private static String IMAGES_FOLDER = "/images/";


    /**
     * Builds the clip name and chooses its source. Every "w" is removed from mp3path, then "kor-"
     * is prefixed unless the name already contains it. For example, "12w" becomes "12" and then
     * "kor-12". A tutorial clip is then decrypted from the asset "audio/kor-12.lgo", and any other
     * clip is played from "<filesDir>/audio//kor-12.mp3". A null mp3path throws before the try
     * block. Any later exception is printed and swallowed, so the caller gets no signal, and this
     * method never calls the listener itself.
     */
    public static void playAudio(String mp3path, boolean isTutorialLesson, Context context, MediaPlayer.OnCompletionListener listener) {

        String mp3PathCorrection = mp3path;
        if (mp3PathCorrection.contains("w")){
            mp3PathCorrection = mp3PathCorrection.replace("w","");
        }
        try {
            String lessonContentPath;
            // The check uses contains rather than startsWith, so a name that holds "kor-"
            // anywhere, such as "x-kor-3", is left unchanged and gets no second prefix.
            if (mp3PathCorrection.contains("kor-")) {
                lessonContentPath = mp3PathCorrection;
            } else {
                lessonContentPath = "kor-" + mp3PathCorrection;
            }
            // Tutorial lessons ship their audio encrypted inside the APK assets. Other lessons
            // read unencrypted MP3 files from the private files directory, which nothing in this
            // class writes.
            if(isTutorialLesson){
                decryptAndPlayAudio(context, listener, lessonContentPath);
            } else {
                // The File is only constructed here. A missing file surfaces as
                // FileNotFoundException inside playMp3, which logs it and returns after the
                // earlier clip has already been stopped.
                File file = new File(context.getFilesDir() + AUDIO_FOLDER + "/" + lessonContentPath + ".mp3");
                playMp3(file, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole encrypted asset into memory, decrypts it with KEY, writes the plain bytes to
     * a temporary MP3 in the cache directory and plays that file, because playMp3 takes a File.
     * The method declares IOException, but every exception is caught and printed here, so
     * playAudio's own catch never sees one from this path.
     */
    private static void decryptAndPlayAudio(Context context, MediaPlayer.OnCompletionListener listener, String lessonContentPath) throws IOException {
        try {
            RC4 rc4 = new RC4(KEY);

            // The path is relative to the assets root, for example "audio/kor-12.lgo". getFile
            // returns null instead of throwing when that asset is missing or unreadable.
            byte[] decrpt = rc4.decrypt(getFile("audio/" + lessonContentPath + ".lgo", context));

            // createTempFile gives each call a new unique name; the file is deleted once the player
            // holds its descriptor, so repeated plays leave no files in the cache directory.
            File tempMp3 = File.createTempFile("temp", ".mp3", context.getCacheDir());
            // The file is also registered for removal at VM exit. An exception thrown between here
            // and the delete below jumps straight to the catch, which skips that delete.
            tempMp3.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(tempMp3);
            fos.write(decrpt);
            fos.close();

            playMp3(tempMp3, listener);
            tempMp3.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each name returned by list() is read from its "audio/files/" folder.
     */
    @Deprecated
    // Encrypts every file listed under audio/files and writes it to external storage
    public static void encryptAll(Context context) {

        AssetManager assets = context.getAssets();
        try {
            String[] list = assets.list("audio/files");

            for (String name : list) {

                // Entries without a dot are skipped. This guard matters for saveOnSDcard too: it
                // cuts the name at the first dot, and for a name with none it would call
                // substring(0, -1) and throw StringIndexOutOfBoundsException.
                if (name.contains(".")) {

                    RC4 rc4 = new RC4(KEY);
                    byte[] encrypted = rc4.encrypt(getFile("audio/files/" + name, context));

                    // The output goes to the root of external storage, and decryptAndPlayAudio
                    // reads only from assets, so the app itself never plays the files written
                    // here.
                    saveOnSDcard(encrypted, name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cuts the name at its first dot and appends ".lgo". For example, "kor-12.mp3" becomes
     * "kor-12.lgo", and "kor-12.v2.mp3" also becomes "kor-12.lgo". Two sources that share
     * everything before their first dot therefore write the same file, and FileOutputStream
     * truncates whatever was there.
     */
    private static void saveOnSDcard(byte[] encrypted, String name) throws IOException {
        String s = name.substring(0, name.indexOf(".")) + ".lgo";
        File encryptedFile = new File(Environment.getExternalStorageDirectory(), s);
        encryptedFile.deleteOnExit();
        FileOutputStream fos = new FileOutputStream(encryptedFile);
        fos.write(encrypted);
        fos.close();
    }

    /**
     * Reads an asset completely into a byte array. Any IOException, including the
     * FileNotFoundException that AssetManager.open throws for a missing asset, is caught and
     * logged with the path, and null is returned. The declared FileNotFoundException therefore
     * does not leave this method, and callers must handle a null result instead.
     */
    private static byte[] getFile(String fileName, Context context) throws FileNotFoundException {
        byte[] inarry = null;
        AssetManager am = context.getAssets();

        try {
            InputStream is = am.open(fileName);
            // available() only sizes the read buffer. When it reports a positive count smaller
            // than the asset, the loop below keeps reading until -1 and appends each chunk to the
            // output buffer, so the result still holds the whole asset.
            int length = is.available();
            byte[] audio_data = new byte[length];
            ByteArrayOutputStream output = new ByteArrayOutputStream();

            int len;
            while ((len = is.read(audio_data)) != -1) {
                output.write(audio_data, 0, len);
            }
            inarry = output.toByteArray();

            is.close();
            output.close();

            return inarry;
        } catch (IOException e) {
            Log.i(TAG, "Path: " + fileName);
            e.printStackTrace();
        }
        return inarry;
    }

    /**
     * Plays a file through the shared player in the order MediaPlayer requires: stop any current
     * clip, reset to the idle state, set the data source, prepare synchronously, then start. Only
     * IOException is handled here, by logging the path. IllegalStateException and other runtime
     * errors go up to playAudio or decryptAndPlayAudio, which both catch and print them.
     */
    private static void playMp3(File file, MediaPlayer.OnCompletionListener listener) {
        FileInputStream fis = null;
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            // stop ends the clip that is already playing. If stop throws, for example because
            // stopAudio has already released this player, the old player is released and replaced
            // with a new one, so the rest of this method always works on a usable object.
            try {
                mediaPlayer.stop();
            } catch (Exception e){
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();

            }

            // Returning false tells MediaPlayer that the error was not handled, so it calls the
            // completion listener afterwards. A caller waiting on its listener is therefore
            // notified after a playback error as well as after a normal end.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e("air.com.llingo.utils", "Player error " + what + ", " + extra);
                    return false;
                }
            });

            fis = new FileInputStream(file);
            // With a null listener, the listener set by an earlier call stays attached to the
            // shared player and runs when this clip ends. Passing a listener replaces it.
            if (listener != null) {
                mediaPlayer.setOnCompletionListener(listener);
            }
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed. Without it, the second clip played on the same player would fail with
            // IllegalStateException.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fis.getFD());
            // prepare is synchronous: it blocks the calling thread until the data is ready, so a
            // long clip delays the caller, but start can follow at once.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException ex) {
            Log.i(TAG, "Error while playing file. Path: " + file.getAbsolutePath());
            ex.printStackTrace();
        } finally {
            // The input stream is closed after prepare and start, or after a failure; the player
            // has its own reference to the descriptor by then.
            try {
                if (fis != null) fis.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stops lesson audio if a player exists. If stop throws, the player is released, but the field
     * keeps the released object. The next playMp3 call finds it non-null, and its own stop attempt
     * decides whether it is replaced. Players started by playWrongAudio are not affected.
     */
    public static void stopAudio() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e){
                mediaPlayer.release();
            }
        }
    }

    /**
     * Plays the short feedback sound from a raw resource on a new player each time, independent of
     * mediaPlayer, so it can overlap lesson audio and stopAudio does not stop it.
     * MediaPlayer.create returns a player that is already prepared, so start can be called at
     * once, and each player releases itself when its clip completes.
     */
    public static void playWrongAudio(Context context) {
        MediaPlayer mPlayer = MediaPlayer.create(context, R.raw.lowbing);

        mPlayer.start();

        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Opens the JPEG from the APK assets for tutorial lessons and from the files directory
     * otherwise, then decodes it. For path "12" the two sources are "images/12.jpg" and
     * "<filesDir>/images/12.jpg". A missing file throws inside the try and yields null after
     * logging, and undecodable data also gives null, so callers must handle null in both cases.
     */
    public static Bitmap getImage(String path, boolean isTutorialLesson, Context context) {
        try {
            InputStream stream;
            if (isTutorialLesson) {
                AssetManager assets = context.getAssets();
                stream = assets.open("images/" + path + ".jpg");
            } else {
                File file = new File(context.getFilesDir() + IMAGES_FOLDER + path + ".jpg");
                stream = new FileInputStream(file);
            }

            // decodeStream returns null for data it cannot decode. The stream is closed once read.
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
            return bitmap;
        } catch (Exception e) {
            Log.e("images loading", "cannot load : " + path + " image");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks a drawable up by its resource name in this app's package. getIdentifier returns 0 when
     * no drawable has that name, and getDrawable(0) then throws Resources.NotFoundException. The
     * empty catch swallows it, so an unknown name yields null rather than an exception.
     */
    public static Drawable getDrawableResourceByName(Context context, String name) {
        Drawable drawable = null;
        String packageName = context.getPackageName();
        try {
            drawable = context.getResources().getDrawable(context.getResources().getIdentifier(name, "drawable", packageName));
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * Returns true for exactly twelve codes: ara, esp, spa, ger, ita, fra, eng, ukr, por, rus, pol
     * and srp. Every other listed code and any unknown code give false. Matching is exact and
     * case-sensitive, so "ENG" gives false, and a null langId throws NullPointerException at the
     * first equals call. A new course code gets false here until a branch is added for it.
     */
    public static boolean hasWesternPic(String langId) {

        if (langId.equals("tha"))
            return false;
        else if (langId.equals("cma"))
            return false;
        // Tagalog(Philippines)
        else if (langId.equals("tga"))
            return false;
        else if (langId.equals("vie"))
            return false;
        else if (langId.equals("kor"))
            return false;
        // Hindi(India)
        else if (langId.equals("hin"))
            return false;
        // Арабский(Egypt)
        else if (langId.equals("ara"))
            return true;
        // Японский
        else if (langId.equals("jpn"))
            return false;
        // Báhásà Malaysia
        else if (langId.equals("mly"))
            return false;
        // Birmanie
        else if (langId.equals("mya"))
            return false;
        // Индонезийский
        else if (langId.equals("ids"))
            return false;
        else if (langId.equals("esp"))
            return true;
        // Espanol(Spain)
        else if (langId.equals("spa"))
            return true;
        // Німецька(Germany)
        else if (langId.equals("ger"))
            return true;
        // Italian(Italy)
        else if (langId.equals("ita"))
            return true;
        // French(France)
        else if (langId.equals("fra"))
            return true;
        // English
        else if (langId.equals("eng"))
            return true;
        // Українська(Ukraine)
        else if (langId.equals("ukr"))
            return true;
        // Portuguese(Portugal)
        else if (langId.equals("por"))
            return true;
        // Pусский(Russia)
        else if (langId.equals("rus"))
            return true;
        // Polish(Poland)
        else if (langId.equals("pol"))
            return true;
        // Serbian(Serbia)
        else if (langId.equals("srp"))
            return true;
        else
            return false;
    }

    /**
     * Same chain shape as hasWesternPic, with its own answers. It returns true for cma, tga, kor,
     * ara, jpn, ids, spa, ger, ita, fra, eng, por and rus, and false for the other listed codes
     * and for any unknown code. Matching is case-sensitive, and a null locale throws at the first
     * equals.
     */
    public static boolean hasVocLabApp(String locale) {

        // Thai(Thailand)
        if (locale.equals("tha"))
            return false;
        // Mandarin(China)
        else if (locale.equals("cma"))
            return true;
        // Tagalog(Philippines)
        else if (locale.equals("tga"))
            return true;
        // Vietnamese
        else if (locale.equals("vie"))
            return false;
        // Korean
        else if (locale.equals("kor"))
            return true;
        // Hindi(India)
        else if (locale.equals("hin"))
            return false;
        // Арабский(Egypt)
        else if (locale.equals("ara"))
            return true;
        // Japanese
        else if (locale.equals("jpn"))
            return true;
        // Báhásà Malaysia
        else if (locale.equals("mly"))
            return false;
        // Birmanie
        else if (locale.equals("mya"))
            return false;
        // Indonesia
        else if (locale.equals("ids"))
            return true;
        else if (locale.equals("esp"))
            return false;
        // Espanol(Spain)
        else if (locale.equals("spa"))
            return true;
        // Німецька(Germany)
        else if (locale.equals("ger"))
            return true;
        // Italian(Italy)
        else if (locale.equals("ita"))
            return true;
        // French(France)
        else if (locale.equals("fra"))
            return true;
        // English
        else if (locale.equals("eng"))
            return true;
        // Українська(Ukraine)
        else if (locale.equals("ukr"))
            return false;
        // Portuguese(Portugal)
        else if (locale.equals("por"))
            return true;
        // Pусский(Russia)
        else if (locale.equals("rus"))
            return true;
        // Polski(Poland)
        else if (locale.equals("pol"))
            return false;
        // Serbian(Serbia)
        else if (locale.equals("srp"))
            return false;
        else
            return false;
    }

    /**
     * Returns true for every listed code except ara, mya and esp. Those three return false, as
     * does any code that is not listed, and a null locale throws at the first equals call.
     */
    public static boolean hasPhrasepackApp(String locale) {
        // Thai(Thailand)
        if (locale.equals("tha"))
            return true;
        // Mandarin(China)
        else if (locale.equals("cma"))
            return true;
        // Tagalog(Philippines)
        else if (locale.equals("tga"))
            return true;
        // Vietnamese
        else if (locale.equals("vie"))
            return true;
        // Korean
        else if (locale.equals("kor"))
            return true;
        // Hindi(India)
        else if (locale.equals("hin"))
            return true;
        // Арабский(Egypt)
        else if (locale.equals("ara"))
            return false;
        // Japanese
        else if (locale.equals("jpn"))
            return true;
        // Báhásà Malaysia
        else if (locale.equals("mly"))
            return true;
        // Birmanie
        else if (locale.equals("mya"))
            return false;
        // Indonesia
        else if (locale.equals("ids"))
            return true;
        else if (locale.equals("esp"))
            return false;
        // Espanol(Spain)
        else if (locale.equals("spa"))
            return true;
        // Німецька(Germany)
        else if (locale.equals("ger"))
            return true;
        // Italian(Italy)
        else if (locale.equals("ita"))
            return true;
        // French(France)
        else if (locale.equals("fra"))
            return true;
        // English
        else if (locale.equals("eng"))
            return true;
        // Українська(Ukraine)
        else if (locale.equals("ukr"))
            return true;
        // Portuguese(Portugal)
        else if (locale.equals("por"))
            return true;
        // Pусский(Russia)
        else if (locale.equals("rus"))
            return true;
        // Polski(Poland)
        else if (locale.equals("pol"))
            return true;
        // Serbian(Serbia)
        else if (locale.equals("srp"))
            return true;
        else
            return false;
    }

    /**
     * Returns true for nine codes: tha, cma, kor, hin, ara, jpn, mya, ukr and rus. It returns
     * false for every other listed code and for any unknown code.
     */
    public static boolean hasTranscription(String locale) {
        // Thai(Thailand)
        if (locale.equals("tha"))
            return true;
        // Mandarin(China)
        else if (locale.equals("cma"))
            return true;
        // Tagalog(Philippines)
        else if (locale.equals("tga"))
            return false;
        // Vietnamese
        else if (locale.equals("vie"))
            return false;
        // Korean
        else if (locale.equals("kor"))
            return true;
        // Hindi(India)
        else if (locale.equals("hin"))
            return true;
        // Арабский(Egypt)
        else if (locale.equals("ara"))
            return true;
        // Japanese
        else if (locale.equals("jpn"))
            return true;
        // Báhásà Malaysia
        else if (locale.equals("mly"))
            return false;
        // Birmanie
        else if (locale.equals("mya"))
            return true;
        // Indonesia
        else if (locale.equals("ids"))
            return false;
        else if (locale.equals("esp"))
            return false;
        // Espanol(Spain)
        else if (locale.equals("spa"))
            return false;
        // Deutsche(Germany)
        else if (locale.equals("ger"))
            return false;
        // Italian(Italy)
        else if (locale.equals("ita"))
            return false;
        // French(France)
        else if (locale.equals("fra"))
            return false;
        // English
        else if (locale.equals("eng"))
            return false;
        // Українська(Ukraine)
        else if (locale.equals("ukr"))
            return true;
        // Portuguese(Portugal)
        else if (locale.equals("por"))
            return false;
        // Pусский(Russia)
        else if (locale.equals("rus"))
            return true;
        // Polski(Poland)
        else if (locale.equals("pol"))
            return false;
        // Serbian(Serbia)
        else if (locale.equals("srp"))
            return false;
        else
            return false;
    }

    /**
     * Both branches return "c", so any non-null locale gets "c". The equals check only matters for
     * a null locale, which throws NullPointerException.
     */
    public static String getContentVersion(String locale) {
        // Thai(Thailand)
        if (locale.equals("tha"))
            return "c";
        else
            return "c";
    }


    /**
     * Returns a name spelled in Latin letters for eight codes: tha, cma, kor, hin, ara, jpn, ukr
     * and rus. Every other code, mya included, gets null, so callers must check for null before
     * using the result.
     */
    public static String getLanguageTranscriptionName(String locale) {
        // Thai(Thailand)
        if (locale.equals("tha")) {
            return "thai";
            // Mandarin(China)
        } else if (locale.equals("cma")) {
            return "zhōng wén";
            // Korean
        } else if (locale.equals("kor")) {
            return "han-kuk-ŏ";
            // Hindi(India)
        } else if (locale.equals("hin")) {
            return "himdī";
            // Арабский(Egypt)
        } else if (locale.equals("ara")) {
            return "arabi";
            // Japanese
        } else if (locale.equals("jpn")) {
            return "nihongo";
            // Українська(Ukraine)
        } else if (locale.equals("ukr")) {
            return "ukrayins`koyu";
            // Pусский(Russia)
        } else if (locale.equals("rus")) {
            return "russki";
        } else
            return null;
    }

    /**
     * Covers the same eight codes as getLanguageTranscriptionName, in a different order, and
     * likewise returns null for any other code. getCountryName and getLanguageName return the
     * empty string when they have no match.
     */
    public static String getCountryTranscriptionName(String locale) {
        if (locale.equals("tha")) {
            return "thai";
        } else if (locale.equals("cma")) {
            return "zhōng guó";
        } else if (locale.equals("ara")) {
            return "masr";
        } else if (locale.equals("ukr")) {
            return "Ukrayina";
        } else if (locale.equals("kor")) {
            return "han-kuk";
        } else if (locale.equals("rus")) {
            return "Rassii";
        } else if (locale.equals("jpn")) {
            return "nippon";
        } else if (locale.equals("hin")) {
            return "bhārat";
        } else
            return null;
    }

    /**
     * Returns the country name in its own script for the 21 listed codes. esp, which the has*
     * chains accept, has no branch here, so, like any unknown code, it gets the empty string
     * rather than null.
     */
    public static String getCountryName(String locale) {
        // Thai(Thailand)
        if (locale.equals("tha"))
            return "ไทย";
            // Mandarin(China)
        else if (locale.equals("cma"))
            return "中国";
            // Tagalog(Philippines)
        else if (locale.equals("tga"))
            return "Pilipinas";
            // Vietnamese
        else if (locale.equals("vie"))
            return "Việt Nam"; // Вьетнамский
            // Korean
        else if (locale.equals("kor"))
            return "한국"; // корейский
            // Hindi(India)
        else if (locale.equals("hin"))
            return "भारत"; // хинди
            // Арабский(Egypt)
        else if (locale.equals("ara"))
            return "مصر";
            // Japanese
        else if (locale.equals("jpn"))
            return "日本";
            // Báhásà Malaysia
        else if (locale.equals("mly"))
            return "Malaysia";
            // Birmanie
        else if (locale.equals("mya"))
            return "..."; // бирманский
            // Indonesia
        else if (locale.equals("ids"))
            return "Indonesia";
            // Espanol(Spain)
        else if (locale.equals("spa"))
            return "España";
            // Deutsche(Germany)
        else if (locale.equals("ger"))
            return "Deutschland";
            // Italian(Italy)
        else if (locale.equals("ita"))
            return "italia"; // итальянский
            // French(France)
        else if (locale.equals("fra"))
            return "France"; // Французский
            // English
        else if (locale.equals("eng"))
            return "England"; // Английский
            // Українська(Ukraine)
        else if (locale.equals("ukr"))
            return "Україна"; // Украинский
            // Portuguese(Portugal)
        else if (locale.equals("por"))
            return "Portugal"; // португальский
            // Pусский(Russia)
        else if (locale.equals("rus"))
            return "Россия"; // русский
            // Polski(Poland)
        else if (locale.equals("pol"))
            return "Polska"; // Польский
            // Serbian(Serbia)
        else if (locale.equals("srp"))
            return "Srbija";// Сербский
        else
            return "";
    }

    /**
     * Returns the language's own name for the same 21 codes as getCountryName, and the empty
     * string for anything else. getLanguageKey matches a different set of strings: "français"
     * returned here for "fra" would map to the default "en" there, because that method expects
     * "Français".
     */
    public static String getLanguageName(String locale) {
        // Thai(Thailand)
        if (locale.equals("tha"))
            return "ไทย"; // тайский
            // Mandarin(China)
        else if (locale.equals("cma"))
            return "中文"; // Мандарин
            // Tagalog(Philippines)
        else if (locale.equals("tga"))
            return "Tagalog";
            // Vietnamese
        else if (locale.equals("vie"))
            return "tiếng Việt"; // Вьетнамский
            // Korean
        else if (locale.equals("kor"))
            return "한국어"; // корейский
            // Hindi(India)
        else if (locale.equals("hin"))
            return "हिंदी"; // хинди
            // Арабcкий(Egypt)
        else if (locale.equals("ara"))
            return "عربى"; // Арабский
            // Japanese
        else if (locale.equals("jpn"))
            return "日本語";
            // Báhásà Malaysia
        else if (locale.equals("mly"))
            return "bahasa Malaysia";
            // Birmanie
        else if (locale.equals("mya"))
            return "..."; // бирманский
            // Indonesia
        else if (locale.equals("ids"))
            return "Indonesia";
            // Espanol(Spain)
        else if (locale.equals("spa"))
            return "español";
            // Deutsche(Germany)
        else if (locale.equals("ger"))
            return "Deutsch";
            // Italian(Italy)
        else if (locale.equals("ita"))
            return "italiano"; // итальянский
            // French(France)
        else if (locale.equals("fra"))
            return "français"; // Французский
            // English
        else if (locale.equals("eng"))
            return "English"; // Английский
            // Українська(Ukraine)
        else if (locale.equals("ukr"))
            return "українською"; // Украинский
            // Portuguese(Portugal)
        else if (locale.equals("por"))
            return "Português"; // португальский
            // Pусский(Russia)
        else if (locale.equals("rus"))
            return "русский"; // русский
            // Polski(Poland)
        else if (locale.equals("pol"))
            return "polsku"; // Польский
            // Serbian(Serbia)
        else if (locale.equals("srp"))
            return "srpski";// Сербский
        else
            return "";
    }

    /**
     * Maps a language name as stored in the database to a two-letter code. The match is exact and
     * case-sensitive, so "Français" gives "fr", while "français" or any unknown name gives the
     * default "en". Each call logs its input first, so a null argument is logged and then throws
     * NullPointerException at the first equals.
     */
    public static String getLanguageKey(String languageInDatabase) {
        Log.i(TAG, "getLanguageKey: " + languageInDatabase);
        if (languageInDatabase.equals("English"))
            return "en";
        else if (languageInDatabase.equals("Deutsch"))
            return "de";
        else if (languageInDatabase.equals("Français"))
            return "fr";
        else if (languageInDatabase.equals("Español"))
            return "es";
        else if (languageInDatabase.equals("日本の"))
            return "ja";
        else if (languageInDatabase.equals("한국의"))
            return "ko";
        else if (languageInDatabase.equals("中文"))
            return "zh";
        else if (languageInDatabase.equals("Italiano"))
            return "it";
        else if (languageInDatabase.equals("العربية"))
            return "ar";
        else if (languageInDatabase.equals("Русский"))
            return "ru";
        else if (languageInDatabase.equals("Polski"))
            return "pl";
        else if (languageInDatabase.equals("Português"))
            return "pt";
        else
            return "en";
    }

    /**
     * Converts a two-letter code to the code this app uses for its interface locale. Nine codes
     * pass through unchanged; three are rewritten (ja to jp, zh to cn, pl to po), and anything
     * else becomes en. Its twelve outputs are exactly the LOCALE values that the two ForNative
     * methods test for and the inputs that getLanguageKeyForItems accepts.
     */
    public static String mainLocales(String language) {
        if (language.equals("en"))
            return "en";
        else if (language.equals("de"))
            return "de";
        else if (language.equals("fr"))
            return "fr";
        else if (language.equals("es"))
            return "es";
        else if (language.equals("ja"))
            return "jp";
        else if (language.equals("ko"))
            return "ko";
        else if (language.equals("zh"))
            return "cn";
        else if (language.equals("it"))
            return "it";
        else if (language.equals("ar"))
            return "ar";
        else if (language.equals("ru"))
            return "ru";
        else if (language.equals("pl"))
            return "po";
        else if (language.equals("pt"))
            return "pt";

        else
            return "en";
    }

    /**
     * Maps an interface code from mainLocales to the three-letter course code, with "eng" for
     * unknown input. It expects the rewritten codes, so the chain must run in order: "日本の" through
     * getLanguageKey gives "ja", mainLocales turns that into "jp", and this method gives "jpn".
     * Passing "ja" straight here would give "eng".
     */
    public static String getLanguageKeyForItems(String mainLocales) {
        Log.i(TAG, "getLanguageKeyForItems: " + mainLocales);
        if (mainLocales.equals("en"))
            return "eng";
        else if (mainLocales.equals("de"))
            return "ger";
        else if (mainLocales.equals("fr"))
            return "fra";
        else if (mainLocales.equals("es"))
            return "spa";
        else if (mainLocales.equals("jp"))
            return "jpn";
        else if (mainLocales.equals("ko"))
            return "kor";
        else if (mainLocales.equals("cn"))
            return "cma";
        else if (mainLocales.equals("it"))
            return "ita";
        else if (mainLocales.equals("ar"))
            return "ara";
        else if (mainLocales.equals("ru"))
            return "rus";
        else if (mainLocales.equals("po"))
            return "pol";
        else if (mainLocales.equals("pt"))
            return "por";
        else
            return "eng";
    }

    /**
     * This is set outside this class. getXML clears it after its first rebuild, which also drops
     * every other cached copy so each is rebuilt; getDB only reads it.
     */
    public static boolean isAppUpdated;

    /**
     * Opens the decrypted database copy at <cacheDir>/llingo.db, first decrypting the asset
     * "llingo.lgo" into it when the copy is missing or isAppUpdated is set. This method never
     * clears the flag, so while the flag stays true every call decrypts and rewrites the file
     * again. Any failure is printed and null is returned, and the stream returned is left open for
     * the caller to close.
     */
    public static InputStream getDB(Context context) {
        InputStream inputStream = null;
        File decryptedDBFile = new File(context.getCacheDir(), "llingo.db");
        try {
            if (!decryptedDBFile.exists() || isAppUpdated) {
                // Deleting the stale copy before the rewrite matters in the isAppUpdated case.
                // When the file is missing, this line does nothing.
                if (decryptedDBFile.exists()) decryptedDBFile.delete();

                RC4 rc4 = new RC4(KEY);

                byte[] decrpt = rc4.decrypt(getFile("llingo.lgo", context));

                // The decrypted copy is registered for removal at VM exit; until then it is reused
                // by later calls.
                decryptedDBFile.deleteOnExit();
                FileOutputStream fos = new FileOutputStream(decryptedDBFile);
                fos.write(decrpt);
                fos.close();

                inputStream = new FileInputStream(decryptedDBFile);
            } else {
                // Without an update the copy decrypted earlier is opened directly, so the asset is
                // decrypted again only after the file is deleted or the flag is set.
                inputStream = new FileInputStream(decryptedDBFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /**
     * Removes the decrypted database copy so that the next getDB call must decrypt it again.
     * getXML calls this after an update, and nothing happens if the file is absent.
     */
    public static void deleteDBfile(Context context) {
        File decryptedDBFile = new File(context.getCacheDir(), "llingo.db");
        if (decryptedDBFile.exists()) decryptedDBFile.delete();
    }

    /**
     * Copies the live database file, found through the database helper, to the root of external
     * storage under the same file name, replacing any earlier copy. If the file does not exist,
     * only an error is logged. An IOException from the copy is printed and not rethrown.
     */
    public static void extractDBfile(Context context) {

        File currentDB;
        try {
            // Cache here is the activeandroid class imported at the top, not air.com.llingo.Cache,
            // which getXML names in full for that reason.
            currentDB = Cache.getDatabaseHelper().getDatabaseFile(context);

            File backupDB;
            if (currentDB.exists()) {
                backupDB = new File(Environment.getExternalStorageDirectory(), currentDB.getName());
                copyAndReplaceFile(currentDB, backupDB);
            } else {
                Log.e(TAG, "DB file not exist");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies a file or, recursively, a directory tree, overwriting targets that exist. mkdir
     * creates only the last path element, so the target's parent directory must already exist. The
     * log line runs once per call, so copying a directory that holds three files logs four times:
     * once for each file and once for the directory.
     */
    public static void copyAndReplaceFile(File sourceLocation, File targetLocation)
            throws IOException {

        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                targetLocation.mkdir();
            }

            String[] children = sourceLocation.list();
            for (int i = 0; i < sourceLocation.listFiles().length; i++) {

                copyAndReplaceFile(new File(sourceLocation, children[i]),
                        new File(targetLocation, children[i]));
            }
        } else {

            InputStream in = new FileInputStream(sourceLocation);
            OutputStream out = new FileOutputStream(targetLocation);

            // Copy the bits from input stream to output stream
            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1. For example, a 2500-byte file is
            // written as 1024, 1024 and 452 bytes. FileOutputStream truncates an existing target,
            // which makes this a replace rather than an append.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        }
        Log.i(TAG, "Database file was put on: " + targetLocation.getAbsolutePath());
    }

    /**
     * Returns a stream over <cacheDir>/<path>.xml, creating that file when it is missing or
     * isAppUpdated is set. The bytes come from the asset "xml/<path>.lgo", decrypted, when
     * isEncryped is true, or from "xml/<path>.xml" as they are. For path "items", both cases
     * produce the cache file "items.xml". The app version is saved and the flag cleared on every
     * rebuild, including one caused only by a missing file. Any failure is printed and null
     * returned.
     */
    public static InputStream getXML(String path, boolean isEncryped, Context context) {
        try {
            InputStream inputStream;
            File cachedFile = new File(context.getCacheDir(), path + ".xml");

            if (!cachedFile.exists() || isAppUpdated) {
                if (cachedFile.exists()) cachedFile.delete();
                // After an update every other cached copy of the old version goes too, so each is
                // rebuilt when it is next read.
                if (isAppUpdated) {
                    // Matching on the ".xml" suffix leaves llingo.db in place, so the database
                    // copy is removed separately by the deleteDBfile call below. listFiles returns
                    // only direct children, so files in subfolders of the cache directory are not
                    // visited.
                    for (File cached : context.getCacheDir().listFiles()) {
                        if (cached.getName().endsWith(".xml")) cached.delete();
                    }
                    deleteDBfile(context);
                }
                // The current app version is saved and isAppUpdated is cleared before the new
                // bytes are read, so the first getXML call after an update rebuilds its file, and
                // later calls rebuild the copies dropped above.
                air.com.llingo.Cache.saveCurrentAppVersion(context);
                // getDB also checks this flag; a getDB call made after this line sees false and
                // rebuilds the database file dropped above.
                isAppUpdated = false;
                byte[] bytes;
                if(isEncryped){
                    bytes = getBytesWithDecryption(path, context);
                } else{
                    bytes = getFile("xml/" + path + ".xml", context);
                }
                // The new bytes are written to the same cache name that the check above tests.
                // Later calls therefore take the else branch and reopen the file without touching
                // the assets.
                inputStream = createCopyOfFileInCache(path, context, bytes);
            } else {
                inputStream = new FileInputStream(cachedFile);
            }
            return inputStream;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decrypts "xml/<path>.lgo" with KEY. If that throws, the empty array set at the start is
     * returned. getXML then writes a zero-byte cache file, and later calls reopen it rather than
     * decrypting again until the file is removed or isAppUpdated is set.
     */
    private static byte[] getBytesWithDecryption(String path, Context context) {
        byte[] bytes = new byte[]{};
        try {
            RC4 rc4 = new RC4(KEY);
            bytes = rc4.decrypt(getFile("xml/" + path + ".lgo", context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Writes the bytes to <cacheDir>/<path>.xml, replacing any earlier content, closes the writer
     * and opens a new read stream that the caller owns. A null byte array, which getFile returns
     * for a missing plain asset, makes write throw after the file has already been created empty.
     */
    private static FileInputStream createCopyOfFileInCache(String path, Context context, byte[] bytes) throws IOException {
        File cacheFile = new File(context.getCacheDir(), path + ".xml");
        cacheFile.deleteOnExit();
        FileOutputStream fos = new FileOutputStream(cacheFile);
        fos.write(bytes);
        fos.close();
        return new FileInputStream(cacheFile);
    }

    /**
     * Looks up a course code's language name written in the interface language. LOCALE must be one
     * of the twelve codes that mainLocales returns: ("de", "ger") gives "Deutsch", while an
     * unknown LOCALE such as "ja" matches no branch and gives the empty string. A key missing from
     * the chosen table, such as "esp", makes getString throw JSONException, which is caught, so
     * the result is again the empty string.
     */
    public static String getLanguageNameForNative(String LOCALE, String keyTranslationWord) {

        String translations = "";

        try {
            //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
            //              Translation to English
            //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
            if (LOCALE.equals("en")) {
                // Each call parses its table anew from the literal, so repeated lookups repeat the
                // parse. Every table lists the same 21 three-letter keys.
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Arabic\", " +
                        "\"cma\": \"Mandarin\", " +
                        "\"eng\": \"English\", " +
                        "\"fra\": \"French\", " +
                        "\"ger\": \"German\", " +
                        "\"hin\": \"Hindi\", " +
                        "\"ids\": \"Indonesian\", " +
                        "\"ita\": \"Italian\", " +
                        "\"jpn\": \"Japanese\", " +
                        "\"kor\": \"Korean\", " +
                        "\"mly\": \"Malay\", " +
                        "\"mya\": \"Burmese\", " +
                        "\"pol\": \"Polish\", " +
                        "\"por\": \"Portugese\", " +
                        "\"rus\": \"Russian\", " +
                        "\"spa\": \"Spanish\", " +
                        "\"srp\": \"Serbian\", " +
                        "\"tga\": \"Tagalog\", " +
                        "\"tha\": \"Thai\", " +
                        "\"ukr\": \"Ukrainian\", " +
                        "\"vie\": \"Vietnames\"" +
                        "}");

                translations = json.getString(keyTranslationWord);

            } else if (LOCALE.equals("de")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Arabisch\", " +
                        "\"cma\": \"Mandarin\", " +
                        "\"eng\": \"Englisch\", " +
                        "\"fra\": \"Französisch\", " +
                        "\"ger\": \"Deutsch\", " +
                        "\"hin\": \"Hindi\", " +
                        "\"ids\": \"Indonesisch\", " +
                        "\"ita\": \"Italienisch\", " +
                        "\"jpn\": \"Japanisch\", " +
                        "\"kor\": \"Koreanisch\", " +
                        "\"mly\": \"Malayisch\", " +
                        "\"mya\": \"Burmesisch\", " +
                        "\"pol\": \"Polnisch\", " +
                        "\"por\": \"Portugiesisch\", " +
                        "\"rus\": \"Russisch\", " +
                        "\"spa\": \"Spanisch\", " +
                        "\"srp\": \"Serbisch\", " +
                        "\"tga\": \"Tagalog\", " +
                        "\"tha\": \"Thailändisch\", " +
                        "\"ukr\": \"Ukrainisch\", " +
                        "\"vie\": \"Vietnamesisch\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("fr")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Arabe\", " +
                        "\"cma\": \"Mandarine\", " +
                        "\"eng\": \"Anglais\", " +
                        "\"fra\": \"Français\", " +
                        "\"ger\": \"allemand\", " +
                        "\"hin\": \"Hindi\", " +
                        "\"ids\": \"indonésienne\", " +
                        "\"ita\": \"Italien\", " +
                        "\"jpn\": \"Japonais\", " +
                        "\"kor\": \"Coréen\", " +
                        "\"mly\": \"Malais\", " +
                        "\"mya\": \"Birman\", " +
                        "\"pol\": \"Polonais\", " +
                        "\"por\": \"Portugais\", " +
                        "\"rus\": \"Russe\", " +
                        "\"spa\": \"espagnole\", " +
                        "\"srp\": \"Serbe\", " +
                        "\"tga\": \"Tagalog\", " +
                        "\"tha\": \"Thaï\", " +
                        "\"ukr\": \"Ukrainien\", " +
                        "\"vie\": \"Vietnamien\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("es")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Árabe\", " +
                        "\"cma\": \"Mandarin\", " +
                        "\"eng\": \"Inglés\", " +
                        "\"fra\": \"Francés\", " +
                        "\"ger\": \"alemán\", " +
                        "\"hin\": \"Hindi\", " +
                        "\"ids\": \"indonesio\", " +
                        "\"ita\": \"Italiano\", " +
                        "\"jpn\": \"Japonés\", " +
                        "\"kor\": \"Coreano\", " +
                        "\"mly\": \"Malayo\", " +
                        "\"mya\": \"Birmano\", " +
                        "\"pol\": \"Polaco\", " +
                        "\"por\": \"Portugués\", " +
                        "\"rus\": \"Ruso\", " +
                        "\"spa\": \"español\", " +
                        "\"srp\": \"Serbio\", " +
                        "\"tga\": \"Tagalo\", " +
                        "\"tha\": \"Tailandés\", " +
                        "\"ukr\": \"Ucranio\", " +
                        "\"vie\": \"Vietnamita\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("jp")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"アラビア\", " +
                        "\"cma\": \"マンダリン\", " +
                        "\"eng\": \"英語\", " +
                        "\"fra\": \"フランス語\", " +
                        "\"ger\": \"ドイツ語\", " +
                        "\"hin\": \"ヒンディー語\", " +
                        "\"ids\": \"インドネシア\", " +
                        "\"ita\": \"イタリア語\", " +
                        "\"jpn\": \"日本\", " +
                        "\"kor\": \"韓国\", " +
                        "\"mly\": \"マレー語\", " +
                        "\"mya\": \"ビルマ語\", " +
                        "\"pol\": \"ポーランド語\", " +
                        "\"por\": \"ポルトガル語\", " +
                        "\"rus\": \"ロシア\", " +
                        "\"spa\": \"スペイン\", " +
                        "\"srp\": \"セルビア語\", " +
                        "\"tga\": \"タガログ語\", " +
                        "\"tha\": \"タイ\", " +
                        "\"ukr\": \"ウクライナ語\", " +
                        "\"vie\": \"ベトナム\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("cn")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"阿拉伯语\", " +
                        "\"cma\": \"国语\", " +
                        "\"eng\": \"英語\", " +
                        "\"fra\": \"法國人\", " +
                        "\"ger\": \"德國人\", " +
                        "\"hin\": \"印地文\", " +
                        "\"ids\": \"印度尼西亚\", " +
                        "\"ita\": \"意大利的\", " +
                        "\"jpn\": \"日本\", " +
                        "\"kor\": \"韩国\", " +
                        "\"mly\": \"马来人\", " +
                        "\"mya\": \"缅甸人\", " +
                        "\"pol\": \"波兰语\", " +
                        "\"por\": \"葡萄牙\", " +
                        "\"rus\": \"俄\", " +
                        "\"spa\": \"西班牙\", " +
                        "\"srp\": \"塞尔维亚\", " +
                        "\"tga\": \"菲律宾语\", " +
                        "\"tha\": \"泰国\", " +
                        "\"ukr\": \"乌克兰\", " +
                        "\"vie\": \"越南\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("ar")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\":\"العربية\"," +
                        "\"cma\":\"الافندي\"," +
                        "\"eng\":\"الإنجليزية\"," +
                        "\"fra\":\"فرنسي\"," +
                        "\"ger\":\"ألماني\"," +
                        "\"hin\":\"هندي\"," +
                        "\"ids\":\"الأندونيسية\"," +
                        "\"ita\":\"الإيطالي\"," +
                        "\"jpn\":\"اليابانية\"," +
                        "\"kor\":\"كوري\"," +
                        "\"mly\":\"الملايو\"," +
                        "\"mya\":\"البورمي\"," +
                        "\"pol\":\"بولندي\"," +
                        "\"por\":\"البرتغالية\"," +
                        "\"rus\":\"الروسية\"," +
                        "\"spa\":\"الأسبانية SA\"," +
                        "\"srp\":\"صربي\"," +
                        "\"tga\":\"التاغالوغية\"," +
                        "\"tha\":\"التايلاندية\"," +
                        "\"ukr\":\"الأوكراني\"," +
                        "\"vie\":\"الفيتنامية\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("ko")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"아랍어\", " +
                        "\"cma\": \"만다린 오렌지\", " +
                        "\"eng\": \"영어\", " +
                        "\"fra\": \"프랑스의\", " +
                        "\"ger\": \"독일어\", " +
                        "\"hin\": \"힌디어\", " +
                        "\"ids\": \"인도네시아의\", " +
                        "\"ita\": \"이탈리아의\", " +
                        "\"jpn\": \"일본어\", " +
                        "\"kor\": \"한국의\", " +
                        "\"mly\": \"말레이 사람\", " +
                        "\"mya\": \"버마의\", " +
                        "\"pol\": \"폴란드의\", " +
                        "\"por\": \"포르투갈어\", " +
                        "\"rus\": \"러시아의\", " +
                        "\"spa\": \"스페인의\", " +
                        "\"srp\": \"세르비아의\", " +
                        "\"tga\": \"타갈로그어\", " +
                        "\"tha\": \"타이어\", " +
                        "\"ukr\": \"우크라이나의\", " +
                        "\"vie\": \"베트남 사람\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("it")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Arabo\", " +
                        "\"cma\": \"Mandarino\", " +
                        "\"eng\": \"Inglese\", " +
                        "\"fra\": \"Francese\", " +
                        "\"ger\": \"tedesco\", " +
                        "\"hin\": \"Hindi\", " +
                        "\"ids\": \"Indonesiano\", " +
                        "\"ita\": \"Italiano\", " +
                        "\"jpn\": \"Giapponese\", " +
                        "\"kor\": \"Coreano\", " +
                        "\"mly\": \"Malese\", " +
                        "\"mya\": \"Birmano\", " +
                        "\"pol\": \"Polacco\", " +
                        "\"por\": \"Portugese\", " +
                        "\"rus\": \"Russo\", " +
                        "\"spa\": \"Spagnolo SA\", " +
                        "\"srp\": \"Serbo\", " +
                        "\"tga\": \"Tagalog\", " +
                        "\"tha\": \"Thai\", " +
                        "\"ukr\": \"Ucraino\", " +
                        "\"vie\": \"Vietnamita\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("ru")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Арабский язык\", " +
                        "\"cma\": \"китайский\", " +
                        "\"eng\": \"английский\", " +
                        "\"fra\": \"французский\", " +
                        "\"ger\": \"немецкий\", " +
                        "\"hin\": \"язык хинди\", " +
                        "\"ids\": \"индонезийский\", " +
                        "\"ita\": \"итальянский\", " +
                        "\"jpn\": \"Японский язык\", " +
                        "\"kor\": \"Корейский язык\", " +
                        "\"mly\": \"малайский\", " +
                        "\"mya\": \"бирманский\", " +
                        "\"pol\": \"польский\", " +
                        "\"por\": \"португальский\", " +
                        "\"rus\": \"русский\", " +
                        "\"spa\": \"испанский\", " +
                        "\"srp\": \"сербский\", " +
                        "\"tga\": \"Тагальский\", " +
                        "\"tha\": \"тайский\", " +
                        "\"ukr\": \"украинский\", " +
                        "\"vie\": \"вьетнамский\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("pt")) {
                // This table writes its keys without quotes. org.json reads an unquoted name as a
                // string, so lookups behave the same as in the quoted tables.
                JSONObject json = new JSONObject("{" +
                        "ara: \"Árabe\", " +
                        "cma: \"Chinês\", " +
                        "eng: \"Inglês\", " +
                        "fra: \"Francês\", " +
                        "ger: \"alemão\", " +
                        "hin: \"hindi\", " +
                        "ids: \"Indonésio\", " +
                        "ita: \"Italiano\", " +
                        "jpn: \"Japonês\", " +
                        "kor: \"Coreano\", " +
                        "mly: \"Malaio\", " +
                        "mya: \"Birmanês\", " +
                        "pol: \"Polonês\", " +
                        "por: \"Português\", " +
                        "rus: \"Russo\", " +
                        "spa: \"Espanhol\", " +
                        "srp: \"Sérvio\", " +
                        "tga: \"Tagalog\", " +
                        "tha: \"Thai\", " +
                        "ukr: \"Ucraniano\", " +
                        "vie: \"Vietnamita\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("po")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"arabski\", " +
                        "\"cma\": \"mandaryński\", " +
                        "\"eng\": \"angielski\", " +
                        "\"fra\": \"francuski\", " +
                        "\"ger\": \"niemiecki\", " +
                        "\"hin\": \"hinduski\", " +
                        "\"ids\": \"indonezyjski\", " +
                        "\"ita\": \"włoski\", " +
                        "\"jpn\": \"japoński\", " +
                        "\"kor\": \"koreański\", " +
                        "\"mly\": \"malajski\", " +
                        "\"mya\": \"burmański\", " +
                        "\"pol\": \"polski\", " +
                        "\"por\": \"Portugalski\", " +
                        "\"rus\": \"rosyjski\", " +
                        "\"spa\": \"hiszpański\", " +
                        "\"srp\": \"serbski\", " +
                        "\"tga\": \"tagalog\", " +
                        "\"tha\": \"tajski\", " +
                        "\"ukr\": \"ukraiński\", " +
                        "\"vie\": \"wietnamski\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return translations;
    }

    /**
     * Performs the same lookup as getLanguageNameForNative, but over one country-name table per
     * interface code. It gives the same empty-string result for an unknown LOCALE or a missing key
     * such as "esp".
     */
    public static String getCountryNameForNative(String LOCALE, String keyTranslationWord) {

        String translations = "";

        try {
            //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
            //              Translation to English
            //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
            if (LOCALE.equals("en")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Egypt\", " +
                        "\"cma\": \"China\", " +
                        "\"eng\": \"UK\", " +
                        "\"fra\": \"France\", " +
                        "\"ger\": \"Germany\", " +
                        "\"hin\": \"India\", " +
                        "\"ids\": \"Indonesia\", " +
                        "\"ita\": \"Italy\", " +
                        "\"jpn\": \"Japan\", " +
                        "\"kor\": \"Korea\", " +
                        "\"mly\": \"Malaysia\", " +
                        "\"mya\": \"Myanmar\", " +
                        "\"pol\": \"Poland\", " +
                        "\"por\": \"Portugal\", " +
                        "\"rus\": \"Russia\", " +
                        "\"spa\": \"Spain\", " +
                        "\"srp\": \"Serbia\", " +
                        "\"tga\": \"Philippines\", " +
                        "\"tha\": \"Thailand\", " +
                        "\"ukr\": \"Ukraine\", " +
                        "\"vie\": \"Vietnam\"" +
                        "}");

                translations = json.getString(keyTranslationWord);

            } else if (LOCALE.equals("de")) {
                // The keys in this table are unquoted as well; org.json accepts them as string
                // names, just as in the pt table of getLanguageNameForNative.
                JSONObject json = new JSONObject("{" +
                        "ara: \"Ägypten\", " +
                        "cma: \"China\", " +
                        "eng: \"UK\", " +
                        "fra: \"Frankreich\", " +
                        "ger: \"Deutschland\", " +
                        "hin: \"Indien\", " +
                        "ids: \"Indonesien\", " +
                        "ita: \"Italien\", " +
                        "jpn: \"Japan\", " +
                        "kor: \"Korea\", " +
                        "mly: \"Malaysia\", " +
                        "mya: \"Myanmar\", " +
                        "pol: \"Polen\", " +
                        "por: \"Portugal\", " +
                        "rus: \"Russland\", " +
                        "spa: \"Spanien\", " +
                        "srp: \"Serbien\", " +
                        "tga: \"Philippinen\", " +
                        "tha: \"Thailand\", " +
                        "ukr: \"Ukraine\", " +
                        "vie: \"Vietnam\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("fr")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Égypte\", " +
                        "\"cma\": \"Chine\", " +
                        "\"eng\": \"Royaume-Uni\", " +
                        "\"fra\": \"France\", " +
                        "\"ger\": \"Allemagne\", " +
                        "\"hin\": \"Inde\", " +
                        "\"ids\": \"l Indonésie\", " +
                        "\"ita\": \"Italie\", " +
                        "\"jpn\": \"Japon\", " +
                        "\"kor\": \"Corée\", " +
                        "\"mly\": \"Malaisie\", " +
                        "\"mya\": \"Myanmar\", " +
                        "\"pol\": \"Pologne\", " +
                        "\"por\": \"Portugal\", " +
                        "\"rus\": \"Russie\", " +
                        "\"spa\": \"Espagne\", " +
                        "\"srp\": \"Serbie\", " +
                        "\"tga\": \"Philippines\", " +
                        "\"tha\": \"Thaïlande\", " +
                        "\"ukr\": \"Ukraine\", " +
                        "\"vie\": \"Vietnam\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("es")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Egipto\", " +
                        "\"cma\": \"China\", " +
                        "\"eng\": \"Reino Unido\", " +
                        "\"fra\": \"Francia\", " +
                        "\"ger\": \"Alemania\", " +
                        "\"hin\": \"India\", " +
                        "\"ids\": \"Indonesia\", " +
                        "\"ita\": \"Italia\", " +
                        "\"jpn\": \"Japón\", " +
                        "\"kor\": \"Corea\", " +
                        "\"mly\": \"Malasia\", " +
                        "\"mya\": \"Myanmar\", " +
                        "\"pol\": \"Polonia\", " +
                        "\"por\": \"Portugal\", " +
                        "\"rus\": \"Rusia\", " +
                        "\"spa\": \"España\", " +
                        "\"srp\": \"Serbia\", " +
                        "\"tga\": \"Filipinas\", " +
                        "\"tha\": \"Tailandia\", " +
                        "\"ukr\": \"Ucrania\", " +
                        "\"vie\": \"Vietnam\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("jp")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"エジプト\", " +
                        "\"cma\": \"中国の\", " +
                        "\"eng\": \"英国\", " +
                        "\"fra\": \"フランス\", " +
                        "\"ger\": \"ドイツ\", " +
                        "\"hin\": \"インドの\", " +
                        "\"ids\": \"インドネシア\", " +
                        "\"ita\": \"イタリア\", " +
                        "\"jpn\": \"日本の\", " +
                        "\"kor\": \"韓\", " +
                        "\"mly\": \"マレーシア\", " +
                        "\"mya\": \"ミャンマー\", " +
                        "\"pol\": \"ポーランド\", " +
                        "\"por\": \"ポルトガル\", " +
                        "\"rus\": \"ロシア\", " +
                        "\"spa\": \"スペイン\", " +
                        "\"srp\": \"セルビア\", " +
                        "\"tga\": \"フィリピン\", " +
                        "\"tha\": \"タイ\", " +
                        "\"ukr\": \"ウクライナ\", " +
                        "\"vie\": \"ベトナム\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("cn")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"埃及\", " +
                        "\"cma\": \"中国\", " +
                        "\"eng\": \"聯合王國\", " +
                        "\"fra\": \"法國\", " +
                        "\"ger\": \"德國\", " +
                        "\"hin\": \"印度\", " +
                        "\"ids\": \"印尼\", " +
                        "\"ita\": \"意大利\", " +
                        "\"jpn\": \"日本\", " +
                        "\"kor\": \"韩国\", " +
                        "\"mly\": \"马来西亚\", " +
                        "\"mya\": \"缅甸\", " +
                        "\"pol\": \"波兰\", " +
                        "\"por\": \"葡萄牙\", " +
                        "\"rus\": \"俄国\", " +
                        "\"spa\": \"西班牙\", " +
                        "\"srp\": \"塞尔维亚\", " +
                        "\"tga\": \"菲律宾\", " +
                        "\"tha\": \"泰国\", " +
                        "\"ukr\": \"乌克兰\", " +
                        "\"vie\": \"越南\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("ar")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\":\"مصر\"," +
                        "\"cma\":\"الصين\"," +
                        "\"eng\":\"المملكة المتحدة\"," +
                        "\"fra\":\"فرنسا\"," +
                        "\"ger\":\"ألمانيا\"," +
                        "\"hin\":\"الهند\"," +
                        "\"ids\":\"أندونيسيا\"," +
                        "\"ita\":\"إيطاليا\"," +
                        "\"jpn\":\"اليابان\"," +
                        "\"kor\":\"كوريا\"," +
                        "\"mly\":\"ماليزيا\"," +
                        "\"mya\":\"ميانمار\"," +
                        "\"pol\":\"بولندا\"," +
                        "\"por\":\"البرتغال\"," +
                        "\"rus\":\"روسيا\"," +
                        "\"spa\":\"إسبانيا\"," +
                        "\"srp\":\"صربيا\"," +
                        "\"tga\":\"الفلبين\"," +
                        "\"tha\":\"تايلاند\"," +
                        "\"ukr\":\"أوكرانيا\"," +
                        "\"vie\":\"فيتنام\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("ko")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"이집트\", " +
                        "\"cma\": \"중국\", " +
                        "\"eng\": \"영국\", " +
                        "\"fra\": \"프랑스\", " +
                        "\"ger\": \"독일\", " +
                        "\"hin\": \"인도\", " +
                        "\"ids\": \"인도네시아\", " +
                        "\"ita\": \"이탈리아\", " +
                        "\"jpn\": \"일본\", " +
                        "\"kor\": \"한국\", " +
                        "\"mly\": \"말레이시아\", " +
                        "\"mya\": \"미얀마\", " +
                        "\"pol\": \"폴란드\", " +
                        "\"por\": \"포르투갈\", " +
                        "\"rus\": \"러시아\", " +
                        "\"spa\": \"스페인\", " +
                        "\"srp\": \"세르비아\", " +
                        "\"tga\": \"필리핀\", " +
                        "\"tha\": \"태국\", " +
                        "\"ukr\": \"우크라이나\", " +
                        "\"vie\": \"베트남\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("it")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Egitto\", " +
                        "\"cma\": \"Porcellana\", " +
                        "\"eng\": \"UK\", " +
                        "\"fra\": \"Francia\", " +
                        "\"ger\": \"Germania\", " +
                        "\"hin\": \"India\", " +
                        "\"ids\": \"Indonesia\", " +
                        "\"ita\": \"Italia\", " +
                        "\"jpn\": \"Giappone\", " +
                        "\"kor\": \"Corea\", " +
                        "\"mly\": \"Malaysia\", " +
                        "\"mya\": \"Myanmar\", " +
                        "\"pol\": \"Polonia\", " +
                        "\"por\": \"Portogallo\", " +
                        "\"rus\": \"Russia\", " +
                        "\"spa\": \"Spagna\", " +
                        "\"srp\": \"Serbia\", " +
                        "\"tga\": \"Filippine\", " +
                        "\"tha\": \"Thailandia\", " +
                        "\"ukr\": \"Ucraina\", " +
                        "\"vie\": \"Vietnam\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("ru")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Египет\", " +
                        "\"cma\": \"Китай\", " +
                        "\"eng\": \"Великобритания\", " +
                        "\"fra\": \"Франция\", " +
                        "\"ger\": \"Германия\", " +
                        "\"hin\": \"Индия\", " +
                        "\"ids\": \"Индонезия\", " +
                        "\"ita\": \"Италия\", " +
                        "\"jpn\": \"Япония\", " +
                        "\"kor\": \"Корея\", " +
                        "\"mly\": \"Малайзия\", " +
                        "\"mya\": \"Мьянма\", " +
                        "\"pol\": \"Польша\", " +
                        "\"por\": \"Португалия\", " +
                        "\"rus\": \"Россия\", " +
                        "\"spa\": \"Испания\", " +
                        "\"srp\": \"Сербии\", " +
                        "\"tga\": \"Филиппины\", " +
                        "\"tha\": \"Таиланд\", " +
                        "\"ukr\": \"Украина\", " +
                        "\"vie\": \"Вьетнам\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("pt")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Egito\", " +
                        "\"cma\": \"China\", " +
                        "\"eng\": \"Reino Unido\", " +
                        "\"fra\": \"França\", " +
                        "\"ger\": \"Alemanha\", " +
                        "\"hin\": \"Índia\", " +
                        "\"ids\": \"Indonésia\", " +
                        "\"ita\": \"Itália\", " +
                        "\"jpn\": \"Japão\", " +
                        "\"kor\": \"Coréia\", " +
                        "\"mly\": \"Malásia\", " +
                        "\"mya\": \"Mianmar\", " +
                        "\"pol\": \"Polônia\", " +
                        "\"por\": \"Portugal\", " +
                        "\"rus\": \"Rússia\", " +
                        "\"spa\": \"Espanha\", " +
                        "\"srp\": \"Sérvia\", " +
                        "\"tga\": \"Filipinas\", " +
                        "\"tha\": \"Tailândia\", " +
                        "\"ukr\": \"Ucrânia\", " +
                        "\"vie\": \"Vietnã\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            } else if (LOCALE.equals("po")) {
                JSONObject json = new JSONObject("{" +
                        "\"ara\": \"Egipt\", " +
                        "\"cma\": \"Chiny\", " +
                        "\"eng\": \"UK\", " +
                        "\"fra\": \"Francja\", " +
                        "\"ger\": \"Niemcy\", " +
                        "\"hin\": \"Indie\", " +
                        "\"ids\": \"Indonezja\", " +
                        "\"ita\": \"Włochy\", " +
                        "\"jpn\": \"Japonia\", " +
                        "\"kor\": \"Korea\", " +
                        "\"mly\": \"Malezja\", " +
                        "\"mya\": \"Myanmar\", " +
                        "\"pol\": \"Polska\", " +
                        "\"por\": \"Portugalia\", " +
                        "\"rus\": \"Rosja\", " +
                        "\"spa\": \"Hiszpania\", " +
                        "\"srp\": \"Serbia\", " +
                        "\"tga\": \"Filipiny\", " +
                        "\"tha\": \"Tajlandia\", " +
                        "\"ukr\": \"Ukraina\", " +
                        "\"vie\": \"Wietnam\"" +
                        "}");

                translations = json.getString(keyTranslationWord);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return translations;
    }

    /**
     * Runs the item parser, then the lesson parser, and then copies the live database to external
     * storage through extractDBfile, so the copy is taken only after both parsers have returned.
     */
    public static void parseItemsAndLessonsXml(Context context) {
        Item.parseList(context);
        Lesson.parseList(context);
        extractDBfile(context);
    }
}
