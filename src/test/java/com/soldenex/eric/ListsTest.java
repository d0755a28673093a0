/*
 * Robolectric tests of the two saved label lists in Global: favourites, which keep repeats, and
 * the play list, which keeps one copy. Each test launches MainActivity only to get a Context.
 */
package com.soldenex.eric;

import com.soldenex.eric.tools.Global;
import com.soldenex.eric.tools.TinyDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @After
    public void reset() {
        // The catalogue list is static and outlives a test, so it is emptied to keep one test's
        // entries out of the next.
        Global.sesModelArrayList.clear();
    }

    @Test
    public void favouritesKeepRepeatsAndOutliveARestart() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Trace: add "Holy crap", add the quoted label, add "Holy crap" again, remove the quoted
        // label; two "Holy crap" entries remain.
        Global.favorilerimeEkle(activity, "Holy crap");
        Global.favorilerimeEkle(activity, "So lame, \"really\"?");
        Global.favorilerimeEkle(activity, "Holy crap");
        Global.favorilerimdenCikar(activity, "So lame, \"really\"?");
        // A fresh TinyDB reads the stored JSON under "favorilerim", which checks what survives a
        // restart and not only what is held in memory.
        assertEquals(Arrays.asList("Holy crap", "Holy crap"), new TinyDB(activity).getListString("favorilerim"));
        assertEquals(Arrays.asList("Holy crap", "Holy crap"), Global.favorilerimiGetir(activity));
    }

    @Test
    public void playListKeepsOneCopyAndIgnoresAMissingRemoval() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Trace: "Fk", "Im not fat", then "Fk" again, which is not repeated; removing the absent
        // "Pretty cool" changes nothing and throws nothing.
        Global.oynatmaListesiEkle(activity, "Fk");
        Global.oynatmaListesiEkle(activity, "Im not fat");
        Global.oynatmaListesiEkle(activity, "Fk");
        Global.oynatmaListesiCikar(activity, "Pretty cool");
        assertEquals(Arrays.asList("Fk", "Im not fat"), Global.oynatmaListesiGetir(activity));
    }
}
