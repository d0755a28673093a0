/*
 * Robolectric tests of the soundboard: the catalogue Global holds once the app has started, the
 * grid that shows it, and tap-to-play. The catalogue and the player list are static, so reset
 * empties both after each test.
 */
package com.soldenex.eric;

import android.media.MediaPlayer;
import android.widget.GridView;
import android.widget.TextView;

import com.soldenex.eric.models.SesModel;
import com.soldenex.eric.tools.Global;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SoundboardTest {
    @After
    public void reset() {
        Global.sesModelArrayList.clear();
        Global.players.clear();
    }

    @Test
    public void appStartBuildsTheCatalogueOnceInOrder() {
        // No activity is launched here; the test relies only on Robolectric creating the
        // application before it runs.
        assertNotNull(Global.mMediaPlayer);
        assertEquals(31, Global.sesModelArrayList.size());
        HashSet<String> labels = new HashSet<>();
        HashSet<Integer> sounds = new HashSet<>();
        for (SesModel m : Global.sesModelArrayList) {
            // HashSet.add returns false on a repeat, so any duplicate label or sound id fails the
            // test; the label is the failure message.
            assertTrue(labels.add(m.getButtonText()));
            assertTrue(m.getButtonText(), sounds.add(m.getRawId()));
            // Every id must name a resource of type raw, not merely be distinct.
            assertEquals("raw", RuntimeEnvironment.getApplication().getResources().getResourceTypeName(m.getRawId()));
        }
        // Spot-checks the first entry, entry 18 and the last entry, index 30 of 31.
        assertCatalogueEntry(0, "Bad Elvin", R.raw.bad_elvin);
        assertCatalogueEntry(18, "Holy crap", R.raw.hc);
        assertCatalogueEntry(30, "Wild Wild West", R.raw.wildw);
    }

    private static void assertCatalogueEntry(int index, String label, int rawId) {
        assertEquals(label, Global.sesModelArrayList.get(index).getButtonText());
        assertEquals(rawId, Global.sesModelArrayList.get(index).getRawId());
    }

    @Test
    public void gridShowsEveryLabelInCatalogueOrder() {
        GridView grid = (GridView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.gridView1);
        assertEquals(31, grid.getAdapter().getCount());
        for (int i = 0; i < 31; i++) {
            // A null convertView makes the adapter inflate a fresh cell for every position,
            // including ones off-screen.
            TextView cell = (TextView) grid.getAdapter().getView(i, null, grid);
            assertEquals(Global.sesModelArrayList.get(i).getButtonText(), cell.getText().toString());
        }
    }

    @Test
    public void tappingASoundPlaysItAndStopsTheOnePlaying() {
        // The shadow player fails to prepare any source it has no media info for; this gives every
        // source a duration of 300 and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        GridView grid = (GridView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.gridView1);
        grid.performItemClick(null, 0, 0);
        MediaPlayer first = Global.players.get(0);
        assertTrue(first.isPlaying());

        // Tapping a second sound must stop the first and leave exactly one player, a new one, in
        // the list.
        grid.performItemClick(null, 1, 1);
        assertFalse(first.isPlaying());
        assertEquals(1, Global.players.size());
        assertTrue(Global.players.get(0) != first && Global.players.get(0).isPlaying());
    }
}
