package com.soldenex.eric;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import com.soldenex.eric.tools.FileNameCleaner;
import com.soldenex.eric.tools.Global;
import com.soldenex.eric.tools.TheApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    /** Stands for the device's MediaStore, which takes the file path the app inserts. */
    public static class RecordingMediaStore extends ContentProvider {
        static final List<ContentValues> inserts = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "audio/mp3"; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            inserts.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(inserts.size()));
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
    }

    @After
    public void reset() {
        Global.sesModelArrayList.clear();
        RecordingMediaStore.inserts.clear();
    }

    @Test
    public void longPressSetsTheSoundAsRingtoneAlarmAndNotification() throws Exception {
        Robolectric.setupContentProvider(RecordingMediaStore.class, "media");
        GridView grid = (GridView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.gridView1);
        InputStream raw = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.hc);
        byte[] sound = raw.readAllBytes();
        String[] folders = {"Ringtones", "Alarms", "Notifications"};
        String[] titles = {"Ringtone", "Alarm", "Notification"};
        for (int choice = 0; choice < 3; choice++) {
            grid.getOnItemLongClickListener().onItemLongClick(grid, null, 18, 18);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(dialog).clickOnItem(choice);

            File written = new File(Environment.getExternalStorageDirectory(), "xSoundBoardHD/" + folders[choice] + "/holy_crap.mp3");
            assertArrayEquals(sound, Files.readAllBytes(written.toPath()));
            ContentValues values = RecordingMediaStore.inserts.get(choice);
            assertEquals(written.getAbsolutePath(), values.getAsString("_data"));
            assertEquals(titles[choice], values.getAsString("title"));
            List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            Intent scan = broadcasts.get(broadcasts.size() - 1);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
            assertEquals(written.getAbsolutePath(), scan.getData().getPath());
        }
    }

    @Test
    public void aFileInPlaceOfTheFolderFailsTheCopy() throws Exception {
        new File(Environment.getExternalStorageDirectory(), "xSoundBoardHD").createNewFile();
        TheApp app = (TheApp) RuntimeEnvironment.getApplication();
        assertFalse(app.setAsRingtone(R.raw.hc, "Holy crap"));
    }

    @Test
    public void fileNameCleanerDropsOnlyCharactersAFileNameCannotHold() {
        assertEquals("Holy crap", FileNameCleaner.cleanFileName("Holy crap"));
        assertEquals("a b.c-d", FileNameCleaner.cleanFileName("a/\\:*?\"<>| b.c\n-d\u0007"));
    }
}
