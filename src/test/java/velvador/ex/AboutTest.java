/*
 * Robolectric tests for the about activity. They check its first text and the URLs behind three
 * link texts, and that the exit button finishes it. They also check that the fifth link hides once
 * the pack is installed and a config file exists under external storage.
 */
package velvador.ex;

import static org.junit.Assert.*;

import android.os.Environment;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	static TextView text(about a, int id) {
		return (TextView) a.findViewById(id);
	}

	/**
	 * This returns the URL of the first URLSpan across the whole text. It assumes the text is
	 * Spanned and holds at least one span; otherwise the cast or the index fails.
	 */
	static String link(about a, int id) {
		URLSpan[] spans = ((Spanned) text(a, id).getText()).getSpans(0, text(a, id).length(), URLSpan.class);
		return spans[0].getURL();
	}

	@Test
	public void showsTheLinksAndExitCloses() {
		about a = Robolectric.buildActivity(about.class).setup().get();
		assertTrue(text(a, R.id.TXTviewone).getText().toString().endsWith("Please install No Ads pack."));
		assertEquals("mailto:developer@mail.example", link(a, R.id.TXTviewtwo));
		assertEquals("https://play.google.com/store/apps/details?id=velvador.ex", link(a, R.id.TXTviewfour));
		assertEquals("https://play.google.com/store/apps/details?id=hmn.ex.common.ctrl.lib.wp",
				link(a, R.id.TXTviewfive));

		a.findViewById(R.id.BTNexit).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void noAdsLinkHidesOnlyWithThePackAndItsConfigFiles() throws Exception {
		// The installed package plus both directories still leave the link visible, as the first
		// launch shows.
		VelvaDorTest.install("hmn.ex.common.ctrl.lib.wp");
		File root = Environment.getExternalStorageDirectory();
		assertTrue(new File(root, "usbcfg").mkdirs());
		assertTrue(new File(root, "hmn").mkdirs());
		about a = Robolectric.buildActivity(about.class).setup().get();
		assertEquals(View.VISIBLE, text(a, R.id.TXTviewfive).getVisibility());

		// Only after the config file exists does a freshly built activity hide the link.
		assertTrue(new File(root, "hmn/hmn.cfg").createNewFile());
		a = Robolectric.buildActivity(about.class).setup().get();
		assertEquals(View.GONE, text(a, R.id.TXTviewfive).getVisibility());
		// The No Ads sentence leaves the first text along with the link.
		assertFalse(text(a, R.id.TXTviewone).getText().toString().contains("No Ads"));
	}
}
