/*
 * Holds app-wide static state: the sound catalogue, the players started from the grid, a shared
 * player and page counters. It also has helpers for two string lists kept in TinyDB under the keys
 * "favorilerim" and "oynatmaListesi". Each helper builds a new TinyDB from the activity, reads the
 * whole list, changes it in memory and writes it back, so no list is cached between calls.
 */
package com.soldenex.eric.tools;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.soldenex.eric.models.SesModel;

import java.util.ArrayList;

public class Global {

	public static int pageNum = 0, gecisReklam=0;
	public static ArrayList<View> kolonlar = new ArrayList<>();
	public static ArrayList<MediaPlayer> players = new ArrayList<>();
	public static    ArrayList<SesModel> sesModelArrayList =new ArrayList<>();
	public static MediaPlayer mMediaPlayer;

	public static void favorilerimdenCikar(Activity a,String item) {
		TinyDB tb = new TinyDB(a);
		ArrayList<String> list = tb.getListString("favorilerim");
		for (int i = 0; i < list.size(); i++) {
			// Stepping i back after a removal rechecks the element that shifted into slot i. For
			// example, removing "a" from [a, a, b] drops both copies and leaves [b].
			if (list.get(i).equals(item)) list.remove(i--);
			tb.putListString("favorilerim", list);
		}
		tb.putListString("favorilerim", list);
	}
	public static void favorilerimeEkle(Activity a,String item) {
		TinyDB tb = new TinyDB(a);
		ArrayList<String> list = tb.getListString("favorilerim");
		// Appends with no check for an existing entry, so the same item can be stored more than
		// once.
		list.add(item);
		tb.putListString("favorilerim", list);
	}
	public static ArrayList<String> favorilerimiGetir(Activity a) {
		TinyDB tb = new TinyDB(a);
		return tb.getListString("favorilerim");

	}
	public static void oynatmaListesiCikar(Activity a,String item) {
		TinyDB tb = new TinyDB(a);
		ArrayList<String> list = tb.getListString("oynatmaListesi");
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(item)) list.remove(i);
			tb.putListString("oynatmaListesi", list);
		}
		tb.putListString("oynatmaListesi", list);
	}
	public static void oynatmaListesiEkle(Activity a,String item) {

		TinyDB tb = new TinyDB(a);
		ArrayList<String> list = tb.getListString("oynatmaListesi");
		// Stays true only if no stored entry equals item, so an item appears at most once and the
		// list is written only when it grows.
		boolean yaz = true;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(item)) yaz = false;
		}
		if (yaz) {
			list.add(item);
			tb.putListString("oynatmaListesi", list);
		}
	}
	public static ArrayList<String> oynatmaListesiGetir(Activity a) {
		TinyDB tb = new TinyDB(a);
		return tb.getListString("oynatmaListesi");

	}
}
