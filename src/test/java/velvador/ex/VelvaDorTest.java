/*
 * Robolectric tests that drive the VelvaDor dialer through its keypad, the menu key and its
 * dialogs, and check the call intents it starts, the dialogs it shows and its toasts. Each launch
 * builds a new activity over the same application, so the accepted agreement, permissions,
 * installed packages and the stored prefix carry from one launch to the next within a test. Dialog
 * lookups only see dialogs shown since the latest launch, because launch resets them.
 * Started-activity checks consume a queue, so each check reads the next intent.
 */
package velvador.ex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VelvaDorTest {
	/**
	 * The array is indexed by digit value: index 0 is cl4c2, and 1 to 9 run row by row from cl1c1.
	 * For example, '5' - '0' = 5 selects cl2c2.
	 */
	static final int[] DIGIT_KEYS = { R.id.cl4c2, R.id.cl1c1, R.id.cl1c2, R.id.cl1c3, R.id.cl2c1, R.id.cl2c2,
			R.id.cl2c3, R.id.cl3c1, R.id.cl3c2, R.id.cl3c3 };

	/**
	 * This controller belongs to the latest launch; the troubleshooting test pauses and resumes it
	 * to trigger the follow-up question.
	 */
	ActivityController<? extends VelvaDor> controller;

	VelvaDor launch() {
		return launch(VelvaDor.class);
	}

	VelvaDor launch(Class<? extends VelvaDor> type) {
		// The reset makes shown and count see only dialogs from this launch.
		ShadowDialog.reset();
		controller = Robolectric.buildActivity(type).setup();
		// drops the permission requests, so that only calls are left to check
		while (shadowOf(controller.get()).getNextStartedActivity() != null) {
		}
		return controller.get();
	}

	/** A launch after the agreement was accepted on an earlier one. */
	VelvaDor launchAccepted() {
		launch();
		// The negative button of the agreement dialog accepts it, while the positive one closes
		// the app. The next launch then starts without the agreement.
		click(shown("Hide my phone number:"), AlertDialog.BUTTON_NEGATIVE);
		return launch();
	}

	/** The newest dialog shown with this title, or null. */
	static AlertDialog shown(String title) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// The loop walks backwards so the newest matching dialog wins. String.valueOf turns a null
		// title into text instead of throwing.
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (dialogs.get(i) instanceof AlertDialog
					&& title.equals(String.valueOf(shadowOf((AlertDialog) dialogs.get(i)).getTitle()))) {
				return (AlertDialog) dialogs.get(i);
			}
		}
		return null;
	}

	static int count(String title) {
		int n = 0;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
				n++;
			}
		}
		return n;
	}

	static void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Idling the main looper runs work posted by the click, such as follow-up dialogs, before
		// the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pick(AlertDialog d, int item) {
		shadowOf(d).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Each digit presses its key, then cl4c1 places the call. For example, "12" presses cl1c1,
	 * cl1c2 and then cl4c1; an empty string presses only cl4c1.
	 */
	static void dial(VelvaDor a, String digits) {
		for (char c : digits.toCharArray()) {
			a.findViewById(DIGIT_KEYS[c - '0']).performClick();
		}
		a.findViewById(R.id.cl4c1).performClick();
	}

	/** The tel: URI of the next call started, or null when none was. */
	static String called(VelvaDor a) {
		// Taking the intent removes it from the queue, so a second call returns the next one, or
		// null.
		Intent i = shadowOf(a).getNextStartedActivity();
		if (i == null) {
			return null;
		}
		assertEquals(Intent.ACTION_CALL, i.getAction());
		return i.getData().toString();
	}

	static String display(VelvaDor a) {
		return ((TextView) a.findViewById(R.id.txt_makecall)).getText().toString();
	}

	void menu(VelvaDor a) {
		a.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
	}

	/**
	 * This registers a minimal PackageInfo so package lookups find the name. AboutTest uses it for
	 * the no ads pack.
	 */
	static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void firstLaunchShowsNoteAndWarningUntilAccepted() {
		VelvaDor a = launch();
		assertNotNull(shown("Permission required"));
		click(shown("Hide my phone number:"), AlertDialog.BUTTON_POSITIVE);
		// The positive button means refusing, so the activity finishes.
		assertTrue("No, Thanks! closes the app", a.isFinishing());

		launch();
		// The note appears again on the second launch, once, since count only covers this launch.
		assertEquals(1, count("Permission required"));
		click(shown("Hide my phone number:"), AlertDialog.BUTTON_NEGATIVE);

		launch();
		// With the agreement accepted and the dialogs reset, the third launch shows nothing.
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void asksForEachPermissionNotGrantedInOneRequest() {
		// With neither permission granted, both go in one request: contacts first, then phone.
		PermissionsRequest request = shadowOf(launch()).getLastRequestedPermission();
		assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE),
				Arrays.asList(request.requestedPermissions));

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		request = shadowOf(launch()).getLastRequestedPermission();
		assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(request.requestedPermissions));
		int callCode = request.requestCode;

		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		request = shadowOf(launch()).getLastRequestedPermission();
		assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(request.requestedPermissions));
		// The two single-permission requests use different request codes.
		assertNotEquals(callCode, request.requestCode);

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		// With both permissions granted, no request is made.
		assertNull(shadowOf(launch()).getLastRequestedPermission());
	}

	@Test
	public void rationaleShowsTheNoteInsteadOfAsking() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
		// With a rationale due for both permissions, the final launch shows the note twice and
		// requests nothing.
		VelvaDor a = launchAccepted();
		assertNull(shadowOf(a).getLastRequestedPermission());
		assertEquals(2, count("Permission required"));
	}

	@Test
	public void keypadBuildsTheNumberUpToFourteenDigits() {
		VelvaDor a = launchAccepted();
		// Before any key is pressed, the display shows this label.
		assertEquals("Hide My Number:", display(a));
		a.findViewById(R.id.cl1c1).performClick();
		a.findViewById(R.id.cl3c3).performClick();
		assertEquals("19", display(a));
		for (char c : "8765432101234".toCharArray()) {
			a.findViewById(DIGIT_KEYS[c - '0']).performClick();
		}
		// Fifteen presses leave the last fourteen digits: "198765432101234" loses its leading 1.
		assertEquals("98765432101234", display(a));
	}

	@Test
	public void delKeyDeletesThenCloses() {
		VelvaDor a = launchAccepted();
		a.findViewById(R.id.cl1c2).performClick();
		a.findViewById(R.id.cl2c2).performClick();
		// cl4c3 deletes the last digit, so "25" becomes "2".
		a.findViewById(R.id.cl4c3).performClick();
		assertEquals("2", display(a));
		a.findViewById(R.id.cl4c1).performClick();
		// The default prefix *67 goes in front of the dialled "2".
		assertEquals("tel:*672", called(a));
		a.findViewById(R.id.cl4c3).performClick();
		assertEquals("", display(a));
		assertFalse(a.isFinishing());
		// A delete on an empty display finishes the activity instead of deleting.
		a.findViewById(R.id.cl4c3).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void callKeyDialsWithThePrefixOrOpensTheMenu() {
		VelvaDor a = launchAccepted();
		// With no number entered, the call key opens the menu instead of calling.
		a.findViewById(R.id.cl4c1).performClick();
		assertNull(called(a));
		assertNotNull(shown("Menu:"));

		dial(a, "5550100");
		assertEquals("tel:*675550100", called(a));
	}

	/** Starts calls as Android does: without the phone permission, starting one throws. */
	public static class PermissionCheckingCalls extends VelvaDor {
		@Override
		public void startActivityForResult(Intent intent, int requestCode) {
			// Starting a call throws a SecurityException while the phone permission is not
			// granted, as the platform does.
			if (Intent.ACTION_CALL.equals(intent.getAction())
					&& checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				throw new SecurityException("Permission Denial: starting " + intent);
			}
			super.startActivityForResult(intent, requestCode);
		}
	}

	@Test
	public void callWithoutThePhonePermissionShowsTheNoteAndKeepsThePrefix() {
		// Accepting first on a plain launch keeps the agreement dialog from interfering with the
		// subclass launch.
		launchAccepted();
		VelvaDor a = launch(PermissionCheckingCalls.class);
		dial(a, "12");
		// The thrown exception is caught and turned into the permission note.
		assertEquals(1, count("Permission required"));

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		// Pressing only the call key reuses the kept "12", and the prefix is still in front.
		dial(a, "");
		assertEquals("tel:*6712", called(a));
	}

	@Test
	public void failedCallClearsThePrefix() {
		VelvaDor a = launchAccepted();
		// With activity checking on, a call intent that nothing resolves fails, and the app shows
		// an error toast naming the number.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		dial(a, "12");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error:\r\n12\r\n"));

		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		a = launch();
		dial(a, "12");
		// After the failure, the stored prefix is gone, so the next launch dials the bare number.
		assertEquals("tel:12", called(a));
	}

	@Test
	public void menuListsItsEntriesAndKafelWhileNotInstalled() {
		VelvaDor a = launchAccepted();
		menu(a);
		AlertDialog m = shown("Menu:");
		assertEquals(Arrays.asList("Contact List Call", "Problem", "It's working well", "About",
				"Try new free game - Kafel"), Arrays.asList(shadowOf(m).getItems()));
		// The last entry opens the store app's details URI first.
		pick(m, 4);
		assertEquals("market://details?id=us.ru.esamok.kafel", shadowOf(a).getNextStartedActivity().getDataString());

		// With no store app, the web page opens.
		String web = "http://play.google.com/store/apps/details?id=us.ru.esamok.kafel";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// With activity checking on, only the web URL resolves, so the market intent fails and the
		// web page is opened instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu(a);
		pick(shown("Menu:"), 4);
		assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());

		install("us.ru.esamok.kafel");
		menu(a);
		// Once the game is installed, its entry drops out, leaving four.
		assertEquals(4, shadowOf(shown("Menu:")).getItems().length);
	}

	/**
	 * This stands in for the contacts provider. Every query returns the same three rows in a fixed
	 * order, but only if READ_CONTACTS is granted.
	 */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// as Android's contacts provider does
			getContext().enforceCallingOrSelfPermission(Manifest.permission.READ_CONTACTS, null);
			MatrixCursor c = new MatrixCursor(new String[] { Phone.DISPLAY_NAME, Phone.NUMBER });
			// The number mixes spaces, brackets, a dash, a plus, a comma, a star and a hash; "n/a"
			// has no digits.
			c.addRow(new Object[] { "bob", "+1 (555) 010-0,*2#" });
			c.addRow(new Object[] { "Nobody", "n/a" });
			c.addRow(new Object[] { "Alice", "555 0199" });
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void contactListCallsThePickedNumberBehindThePrefix() {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		VelvaDor a = launchAccepted();
		menu(a);
		pick(shown("Menu:"), 0);
		// Without READ_CONTACTS, the list is not shown; the note is shown instead.
		assertNull(shown("Contact List:"));
		assertNotNull(shown("Permission required"));

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		menu(a);
		pick(shown("Menu:"), 0);
		AlertDialog list = shown("Contact List:");
		// The app reorders the rows by name, ignoring case, so "bob" comes before "Nobody". Each
		// item reads name, CRLF, then Tel: and the number.
		assertEquals(Arrays.asList("Alice\r\nTel:555 0199", "bob\r\nTel:+1 (555) 010-0,*2#", "Nobody\r\nTel:n/a"),
				Arrays.asList(shadowOf(list).getItems()));

		pick(list, 2);
		// A number without digits gets no confirmation and no call.
		assertNull(shown("Confirm:"));

		pick(list, 1);
		AlertDialog confirm = shown("Confirm:");
		assertTrue(shadowOf(confirm).getMessage().toString().contains("bob"));
		assertNull(called(a));
		click(confirm, AlertDialog.BUTTON_POSITIVE);
		// The app strips the spaces, brackets, dash and plus, keeping digits, comma, star and
		// hash. It then adds the prefix, and the hash is URI-encoded: "+1 (555) 010-0,*2#" becomes
		// *6715550100,*2%23.
		assertEquals("tel:*6715550100,*2%23", called(a));
	}

	@Test
	public void problemStoresTheChosenPrefix() {
		VelvaDor a = launchAccepted();
		menu(a);
		pick(shown("Menu:"), 1);
		AlertDialog codes = shown("Change Prefix:");
		// Thirteen choices are offered: entry 11 is a fixed prefix, and entry 12 opens free input.
		assertEquals(13, shadowOf(codes).getItems().length);
		pick(codes, 11);
		a = launch();
		dial(a, "7");
		// The chosen prefix 0197 is still stored after a fresh launch.
		assertEquals("tel:01977", called(a));

		// Blank input changes nothing; other input is stored trimmed.
		String[][] entries = { { "  ", "tel:01977" }, { " *82 ", "tel:*827" } };
		for (String[] entry : entries) {
			menu(a);
			pick(shown("Menu:"), 1);
			pick(shown("Change Prefix:"), 12);
			AlertDialog input = shown("New Prefix:");
			((EditText) shadowOf(input).getView()).setText(entry[0]);
			click(input, AlertDialog.BUTTON_POSITIVE);
			a = launch();
			dial(a, "7");
			assertEquals(entry[1], called(a));
		}
	}

	@Test
	public void aboutDialogFromTheMenu() {
		VelvaDor a = launchAccepted();
		menu(a);
		pick(shown("Menu:"), 3);
		assertTrue(shadowOf(shown("Hide my phone number:")).getMessage().toString().contains("Private number"));
	}

	@Test
	public void workingWellOpensTheAboutScreen() {
		VelvaDor a = launchAccepted();
		menu(a);
		pick(shown("Menu:"), 2);
		// The "It's working well" entry starts the about activity.
		assertEquals(about.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void troubleshootingAfterACall() {
		VelvaDor a = launchAccepted();
		dial(a, "1");
		// A pause and resume after a call asks whether it worked. The first "no" switches the
		// prefix to #31#.
		controller.pause().resume();
		pick(shown("Is it working well?"), 1);
		assertEquals("Please try another call, I change the prefix to #31#", ShadowToast.getTextOfLatestToast());

		controller.pause().resume();
		pick(shown("Is it working well?"), 1);
		// The second "no" leads to More Info, whose positive button opens the prefix list.
		click(shown("More Info:"), AlertDialog.BUTTON_POSITIVE);
		assertNotNull(shown("Change Prefix:"));

		// This discards the earlier call's intent.
		called(a);
		a = launch();
		dial(a, "1");
		// The #31# prefix is encoded as %2331%23 and comes before the dialled 1.
		assertEquals("tel:%2331%231", called(a));
		controller.pause().resume();
		pick(shown("Is it working well?"), 0);
		controller.pause().resume();
		// After a "yes", another pause and resume asks no more, so only the earlier question
		// counts.
		assertEquals(1, count("Is it working well?"));
	}

	@Test
	public void adsShortenTheKeysUnlessTheNoAdsPackIsInstalled() {
		VelvaDor a = launchAccepted();
		// While ads are shown, the keys are 30 shorter than they are wide.
		assertEquals(a.findViewById(R.id.cl1c1).getLayoutParams().width - 30,
				a.findViewById(R.id.cl1c1).getLayoutParams().height);

		install("hmn.ex.common.ctrl.lib.wp");
		a = launch();
		// With the no ads pack installed, the keys are square.
		assertEquals(a.findViewById(R.id.cl4c3).getLayoutParams().width,
				a.findViewById(R.id.cl4c3).getLayoutParams().height);
	}
}
