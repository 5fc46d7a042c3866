/*
 * Drives the app under Robolectric as a user would: each test taps views with performClick and
 * reads the intents each tap recorded from the activity shadows. The open method turns a recorded
 * intent into a live activity by its class name, so each hand-over is checked by starting the
 * target. Sizes are asserted in pixels; the xhdpi qualifier gives 2 px per dp, so the 360x640 dp
 * screen is 720x1280 px. The QR test registers a scanner activity in the shadow package manager
 * before it starts the scan screen.
 */
package com.telrerio.webscannerpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The jobs, each from the screen that the app opens it from, on a 720x1280 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTest {

	/** Starts the activity that intent names, as Android would. */
	static <T extends Activity> T open(Intent intent) throws Exception {
		// Unchecked cast: the class is loaded from the intent's component name, so the caller's T
		// must match the activity the intent names, or the caller's assignment throws
		// ClassCastException.
		Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// The setup and visible calls attach the window so the views are measured and laid out,
		// which gives assertSize real widths and heights.
		return Robolectric.buildActivity(c, intent).setup().visible().get();
	}

	static COM_TELRERIO_MainActivity home() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		// Going through the launcher intent also checks that the manifest's launcher entry
		// resolves to the main activity.
		return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	static void assertSize(int width, int height, View v) {
		// Compares one "WxH" string so a failure shows both dimensions at once, e.g. expected
		// 720x536.
		assertEquals(width + "x" + height, v.getWidth() + "x" + v.getHeight());
	}

	@Test
	public void launcherOpensHomeSizedFromDesignInAssetFont() throws Exception {
		COM_TELRERIO_MainActivity home = home();
		// At 2 px per dp, 720 px is the full screen width (360 dp).
		assertSize(720, 536, home.logo);
		assertSize(581, 148, home.txtlogo);
		assertSize(426, 100, home.start);
		// The label is read as the second child of the start button's parent, so this test depends
		// on the layout keeping that order.
		TextView word = (TextView) ((ViewGroup) home.start.getParent()).getChildAt(1);
		assertEquals("Start", word.getText().toString());
		assertEquals(Typeface.createFromAsset(home.getAssets(), "MONTSERRAT-SEMIBOLD_0.OTF"), word.getTypeface());
	}

	@Test
	public void moresOpensAndClosesTheMenu() throws Exception {
		COM_TELRERIO_MainActivity home = home();
		assertEquals(View.GONE, home.pop2.getVisibility());
		home.mores.performClick();
		// Runs tasks posted to the main looper so work queued by the click finishes before
		// visibility is read.
		shadowOf(home.getMainLooper()).idle();
		assertEquals(View.VISIBLE, home.pop2.getVisibility());
		assertSize(346, 346, home.pop2);
		assertSize(266, 40, home.sapp);
		home.mores.performClick();
		assertEquals(View.GONE, home.pop2.getVisibility());
	}

	/** Opens the menu, taps the row, and returns what the row started; the menu must close. */
	static Intent tapRow(COM_TELRERIO_MainActivity home, View row) {
		home.mores.performClick();
		assertEquals(View.VISIBLE, home.pop2.getVisibility());
		row.performClick();
		assertEquals(View.GONE, home.pop2.getVisibility());
		// getNextStartedActivity consumes the recorded intent and returns null when the tap
		// started nothing.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void menuRowsCloseTheMenuAndHandOver() throws Exception {
		COM_TELRERIO_MainActivity home = home();
		String store = "https://play.google.com/store/apps/details?id=com.telrerio.webscannerpro";

		Intent chooser = tapRow(home, home.ishare);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the real share intent as its EXTRA_INTENT; the shared text must end
		// with the store link on its own line.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + store));

		assertEquals(store, tapRow(home, home.irate).getDataString());
		assertEquals("market://search?q=Telrerio", tapRow(home, home.imore).getDataString());
		// With checkActivities on, Robolectric rejects intents that no activity resolves, so the
		// next tap is expected to start nothing.
		shadowOf(home.getApplication()).checkActivities(true); // no store app: the tap must not crash
		assertNull(tapRow(home, home.imore));
		// Turned off again so the policy row below starts without that check.
		shadowOf(home.getApplication()).checkActivities(false);

		COM_TELRERIO_PolicyAct policy = open(tapRow(home, home.ipolicy));
		TextView text = policy.findViewById(R.id.policy);
		assertEquals(policy.getString(R.string.policy), text.getText().toString());
	}

	@Test
	public void startOpensScanScreenAndBackLeaves() throws Exception {
		COM_TELRERIO_MainActivity home = home();
		home.start.performClick();
		COM_TELRERIO_ScanAct scan = open(shadowOf(home).getNextStartedActivity());
		// Back on home must finish it even after the scan screen was started from it.
		home.onBackPressed();
		assertTrue(home.isFinishing());

		// Back on the scan screen must both finish it and start the main activity again, which is
		// checked by class name.
		scan.onBackPressed();
		assertTrue(scan.isFinishing());
		assertEquals(COM_TELRERIO_MainActivity.class.getName(),
				shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void webScanLoadsThePageInADesktopWebView() throws Exception {
		COM_TELRERIO_ScanAct scan = Robolectric.setupActivity(COM_TELRERIO_ScanAct.class);
		assertSize(361, 99, scan.scann);
		scan.scann.performClick();
		WebView web = open(shadowOf(scan).getNextStartedActivity()).findViewById(R.id.web);
		assertEquals("https://web.whatsapp.com/", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// Only the desktop platform token is checked, so the browser version in the user agent can
		// change without breaking this test.
		assertTrue(web.getSettings().getUserAgentString().contains("X11; Linux"));
	}

	@Test
	public void qrScanOpensLinksAndSearchesText() throws Exception {
		ComponentName scanner = new ComponentName("com.google.zxing.client.android", "com.google.zxing.client.android.CaptureActivity");
		IntentFilter filter = new IntentFilter("com.google.zxing.client.android.SCAN");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(scanner);
		// A SCAN action filter with the default category lets the scan screen's intent resolve to
		// this registered scanner.
		pm.addIntentFilterForActivity(scanner, filter);
		COM_TELRERIO_ScanAct scan = Robolectric.setupActivity(COM_TELRERIO_ScanAct.class);

		// Each pair is the scanned text and the URL that must then be viewed: a link stays as it
		// is, and other text becomes a search with the text form-encoded, e.g. {"a":1} becomes
		// %7B%22a%22%3A1%7D. The third row shows that "http" inside ordinary text does not make it
		// a link.
		String[][] reads = {
				{"https://example.com/a?b=c", "https://example.com/a?b=c"},
				{"hello world", "http://www.google.com/#q=hello+world"},
				{"see http docs", "http://www.google.com/#q=see+http+docs"},
				{"{\"a\":1}", "http://www.google.com/#q=%7B%22a%22%3A1%7D"}};
		for (String[] read : reads) {
			scan.qrscann.performClick();
			Intent started = shadowOf(scan).getNextStartedActivity();
			assertEquals("com.google.zxing.client.android", started.getPackage());
			// Returns the scanned text under SCAN_RESULT, as the scanner would.
			shadowOf(scan).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", read[0]));
			Intent view = shadowOf(scan).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(read[1], view.getDataString());
		}

		scan.qrscann.performClick();
		// A cancelled scan with no data must show a toast and start nothing.
		shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertEquals("Result Not Found", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(scan).getNextStartedActivity());
	}
}
