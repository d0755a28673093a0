/*
 * Sets up app-wide services and the sound catalogue, and copies sounds out as system tones.
 * onCreate starts crash reporting, ads and analytics, then fills Global.sesModelArrayList, which
 * the grid fragment copies when it builds its view. The three setAs methods share one path: they
 * read the raw resource into memory, write it as an mp3 under a fixed folder on external storage
 * and ask the media scanner to index it. They then insert a MediaStore audio row and make it the
 * default tone of one type. silence stops and releases the players the grid has started.
 */
package com.soldenex.eric.tools;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.multidex.MultiDex;

import com.amplitude.api.Amplitude;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.soldenex.eric.R;
import com.soldenex.eric.models.SesModel;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TheApp extends Application {
    /**
     * Appends the 31 built-in sounds in this order, which is the order the grid shows them,
     * pairing each label with its R.raw id.
     */
    private void hazirla() {
        listeyeEkle("Bad Elvin", R.raw.bad_elvin);
        listeyeEkle("Best Friends Song", R.raw.best_friends_soung);
        listeyeEkle("Big Present", R.raw.big_present);
        listeyeEkle("Birthday Song", R.raw.birthday_song);
        listeyeEkle("Breaking News", R.raw.breaking_news);
        listeyeEkle("Bullcrap", R.raw.bullcrap);
        listeyeEkle("Authority", R.raw.cartman_authority);
        listeyeEkle("Barbrastreisand", R.raw.cartman_barbrastreisand);
        listeyeEkle("Blanket", R.raw.cartman_blanket);
        listeyeEkle("Butmom", R.raw.cartman_butmom);
        listeyeEkle("Cripplefight", R.raw.cartman_cripplefight);
        listeyeEkle("Cryinglong", R.raw.cartman_cryinglong);
        listeyeEkle("Charles Manson", R.raw.manson);
        listeyeEkle("Dildo", R.raw.dildo);
        listeyeEkle("Dont like Kenny", R.raw.dont_like_kenny);
        listeyeEkle("Dont F with me FELLAS", R.raw.dontf);
        listeyeEkle("Feeling better", R.raw.fee);
        listeyeEkle("Fk", R.raw.fk);
        listeyeEkle("Holy crap", R.raw.hc);
        listeyeEkle("Im not fat", R.raw.im);
        listeyeEkle("In or out", R.raw.ino);
        listeyeEkle("Lighten me up", R.raw.ligh);
        listeyeEkle("Pretty cool", R.raw.pco);
        listeyeEkle("So lame", R.raw.sol);
        listeyeEkle("Song Blues", R.raw.song_blues);
        listeyeEkle("Song Californiananah", R.raw.song_californiananah);
        listeyeEkle("Gay Fish", R.raw.song_gayfish);
        listeyeEkle("Lets fighting love", R.raw.song_letsfightinglove);
        listeyeEkle("Poker Face", R.raw.song_pokerface);
        listeyeEkle("Wendy Testabuger", R.raw.wend);
        listeyeEkle("Wild Wild West", R.raw.wildw);
    }
    /**
     * Every entry starts with show set to true. Entries are appended to the shared list and never
     * de-duplicated, so a second run would list each sound twice.
     */
    private static void listeyeEkle(String text, int rawId) {
        SesModel m = new SesModel();
        m.setButtonText(text);
        m.setRawId(rawId);
        m.setShow(true);
        Global.sesModelArrayList.add(m);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load on older Android versions.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        // This shared player is created once per process and is separate from the per-tap players
        // kept in Global.players.
        Global.mMediaPlayer = new MediaPlayer();
        Fabric.with(this, new Crashlytics());
        // The ad and analytics keys are read from string resources rather than written in code.
        MobileAds.initialize(this, getApplicationContext().getResources().getString(R.string.x1));
        Amplitude.getInstance().initialize(this, getApplicationContext().getResources().getString(R.string.x2)).enableForegroundTracking(this);

            StartAppSDK.init(this, getApplicationContext().getResources().getString(R.string.startapp), true);

        // Runs in Application.onCreate, before any activity is created, so the fragment finds the
        // list already filled.
        hazirla();
    }

    /**
     * Returns false only if the raw resource cannot be read or the file cannot be written. Later
     * steps report problems only on stderr and still return true. The alarm and notification
     * methods repeat these steps with another folder, title and tone type.
     */
    public boolean setAsRingtone(int rawId, String name) {
        InputStream aInput = getResources().openRawResource(rawId);
        byte[] mySound;
        try {
            // The buffer is sized from available() and filled by one read call, so the whole sound
            // is held in memory before it is written.
            mySound = new byte[aInput.available()];
            aInput.read(mySound);
            aInput.close();
        } catch (IOException e2) {

            return false;
        }
        // A fixed folder under the external storage root; if the root is /storage/emulated/0, the
        // folder is /storage/emulated/0/xSoundBoardHD/Ringtones/.
        String ringPath = Environment.getExternalStorageDirectory().getPath() + "/xSoundBoardHD/Ringtones/";
        String fileName = FileNameCleaner.cleanFileName(name);
        // If the cleaned name is "Bad Elvin", the file becomes bad_elvin.mp3. Two names that clean
        // to the same text share one file, and the later write replaces the earlier one.
        fileName = fileName.replaceAll(" ", "_").toLowerCase() + ".mp3";

        File dir = new File(ringPath);
        if (!dir.exists()) {
            // mkdirs also creates missing parent folders. Its result is not checked, so a failure
            // shows up as FileNotFoundException below.
            dir.mkdirs();
        }
        // try-with-resources closes the stream on success and on failure, and any write error
        // returns false before the system is told about the file.
        try (FileOutputStream myOutput = new FileOutputStream(ringPath + fileName)) {
            myOutput.write(mySound);
            myOutput.flush();
        } catch (FileNotFoundException e1) {

            return false;
        } catch (IOException e) {

            return false;
        }
        // Asks the media scanner to index the new file so other apps can see it.
        sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + ringPath + fileName)));

        File file = new File(ringPath, fileName);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, "Ringtone");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "SampleArtist");
        // All three tone flags are set whatever the target, so the file is offered in the
        // ringtone, alarm and notification pickers alike.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // Chooses the internal or external audio table from the path, here the external one. The
        // insert below returns the URI of the new row, which then becomes the default.
        Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        //Insert it into the database

        Uri newUri = this.getContentResolver().insert(contentUri, values);
        try {
            // Any Throwable from setting the default is printed and ignored, so the method still
            // returns true.
            RingtoneManager.setActualDefaultRingtoneUri(this,
                    RingtoneManager.TYPE_RINGTONE, newUri);
        } catch (Throwable t) {
            System.err.println(t.getMessage());
        }

        return true;
    }

    /**
     * Same steps as setAsRingtone, except that it writes to the Alarms folder, titles the row
     * Alarm and sets the default alarm sound.
     */
    public boolean setAsAlarm(int rawId, String name) {
        InputStream aInput = getResources().openRawResource(rawId);
        byte[] mySound;
        try {
            mySound = new byte[aInput.available()];
            aInput.read(mySound);
            aInput.close();
        } catch (IOException e2) {
            return false;
        }
        String ringPath = Environment.getExternalStorageDirectory().getPath() + "/xSoundBoardHD/Alarms/";
        String fileName = FileNameCleaner.cleanFileName(name);
        fileName = fileName.replaceAll(" ", "_").toLowerCase() + ".mp3";
        System.out.println(fileName);
        File dir = new File(ringPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream myOutput = new FileOutputStream(ringPath + fileName)) {
            myOutput.write(mySound);
            myOutput.flush();
        } catch (FileNotFoundException e1) {
            return false;
        } catch (IOException e) {
            return false;
        }

        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + ringPath + fileName)));
        File file = new File(ringPath, fileName);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, "Alarm");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "SampleArtist");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        //Insert it into the database
        Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = this.getContentResolver().insert(contentUri, values);

        try {
            RingtoneManager.setActualDefaultRingtoneUri(this,
                    RingtoneManager.TYPE_ALARM, newUri);
        } catch (Throwable t) {
            System.err.println(t.getMessage());
        }
        return true;
    }

    /**
     * Same steps as setAsRingtone, except that it writes to the Notifications folder, titles the
     * row Notification and sets the default notification sound.
     */
    public boolean setAsNotification(int rawId, String name) {
        InputStream aInput = getResources().openRawResource(rawId);
        byte[] mySound;
        try {
            mySound = new byte[aInput.available()];
            aInput.read(mySound);
            aInput.close();
        } catch (IOException e2) {
            return false;
        }
        String ringPath = Environment.getExternalStorageDirectory().getPath() + "/xSoundBoardHD/Notifications/";
        String fileName = FileNameCleaner.cleanFileName(name);
        fileName = fileName.replaceAll(" ", "_").toLowerCase() + ".mp3";
        System.out.println(fileName);
        File dir = new File(ringPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream myOutput = new FileOutputStream(ringPath + fileName)) {
            myOutput.write(mySound);
            myOutput.flush();
        } catch (FileNotFoundException e1) {
            return false;
        } catch (IOException e) {
            return false;
        }
        sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + ringPath + fileName)));
        File file = new File(ringPath, fileName);

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, "Notification");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.ARTIST, "SampleArtist");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        //Insert it into the database
        Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = this.getContentResolver().insert(contentUri, values);

        try {
            RingtoneManager.setActualDefaultRingtoneUri(this,
                    RingtoneManager.TYPE_NOTIFICATION, newUri);
        } catch (Throwable t) {
            System.err.println(t.getMessage());
        }
        return true;
    }


    /**
     * Stops every player in Global.players that is playing, releases every player, then empties
     * the list. An IllegalStateException from one player is ignored so the remaining players are
     * still stopped and released.
     */
    public static void silence() {

        for (int i = 0; i < Global.players.size(); i++) {
            try {
                if (Global.players.get(i) != null) {
                    if (Global.players.get(i).isPlaying()) {
                        Global.players.get(i).pause();
                        Global.players.get(i).stop();
                    }
                    // Release runs for every non-null player, playing or not, so players that have
                    // already finished also free their resources.
                    Global.players.get(i).release();
                }
            } catch (IllegalStateException ignored) {
            }
        }
        // Clearing after the loop drops the references to released players, which cannot be used
        // again.
        Global.players.clear();
    }
}
