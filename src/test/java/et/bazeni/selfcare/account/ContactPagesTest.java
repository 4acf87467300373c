/*
 * Exercises the call-forwarding and call-waiting pages and the call and share cards in a fresh
 * AppCompatActivity. The show helper commits the fragment and idles the main looper. Each test
 * then clicks views and checks what follows: the intents Robolectric records, the latest toast or
 * dialog, or the dials stored in the cleared submission table. The contact-picker tests register
 * FakeContacts as the contacts provider, which answers for contact 7 only, and grant or deny
 * READ_CONTACTS beforehand.
 */
package et.bazeni.selfcare.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import et.bazeni.selfcare.OffMain;
import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.AppDatabase;
import et.bazeni.selfcare.format.CallForwardingFragment;
import et.bazeni.selfcare.format.CallWaitingFragment;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.PrimaryFragment;
import et.bazeni.selfcare.ui.SecondaryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Call forwarding (CallForwardingFragment), call waiting (CallWaitingFragment) and the two cards. */
@RunWith(RobolectricTestRunner.class)
public class ContactPagesTest {
    /**
     * Returned by FakeContacts for contact 7; the field is compared to its formatted form, not
     * this raw text.
     */
    private static final String NUMBER = "+251 911 223 344";

    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppDatabase db = AppDatabase.getDatabase(activity);
        OffMain.call(() -> {
            // Removes earlier dials so the count in confirmedNumberDialsAndIsRecorded starts at
            // zero.
            db.submissionDao().clear();
            return null;
        });
    }

    @Test
    public void pickedContactFillsTheNumberWhenPermitted() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers FakeContacts under the contacts authority, so queries after the pick reach it
        // instead of the platform provider.
        Robolectric.setupContentProvider(FakeContacts.class, ContactsContract.AUTHORITY);
        EditText number = show(new CallForwardingFragment()).findViewById(R.id.c5);

        activity.findViewById(R.id.cd).performClick();
        // The picker must be started for a result on the contacts URI; the test then answers it as
        // if the user picked contact 7.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ContactsContract.Contacts.CONTENT_URI, picker.intent.getData());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        idle();

        // Compared through formatPhoneNumber, so the test does not depend on the formatting rules.
        assertEquals(AppActions.formatPhoneNumber(NUMBER), number.getText().toString());
    }

    @Test
    public void refusedContactsPermissionLeavesTheNumberEmpty() {
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        EditText number = show(new CallForwardingFragment()).findViewById(R.id.c5);

        activity.findViewById(R.id.cd).performClick();
        idle();

        // At most the permission request starts; the picker does not.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        // A started activity is allowed only if its data is not the contacts URI.
        assertTrue(next == null || !ContactsContract.Contacts.CONTENT_URI.equals(next.intent.getData()));
        assertEquals("", number.getText().toString());
    }

    @Test
    public void fiveDigitNumberShowsTheLengthMessage() {
        show(new CallForwardingFragment());
        ((EditText) activity.findViewById(R.id.c5)).setText("12345");
        activity.findViewById(R.id.ak).performClick();
        idle();

        // The latest toast must carry this string resource, and no dialog may be open.
        assertEquals(activity.getString(R.string.bd), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void confirmedNumberDialsAndIsRecorded() throws Exception {
        show(new CallForwardingFragment());
        ((EditText) activity.findViewById(R.id.c5)).setText("0911223344");
        activity.findViewById(R.id.ak).performClick();
        idle();

        // With a ten-digit number a dialog opens instead of the toast; its positive button
        // confirms the dial.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Only containment is checked, so the URI may carry more than the number.
        assertTrue(call.getData().toString().contains("0911223344"));
        AppDatabase db = AppDatabase.getDatabase(activity);
        // Reuses AccountListsTest's polling, since the stored dial may appear after the click
        // returns.
        AccountListsTest.waitFor(() -> OffMain.call(() -> db.submissionDao().getItems().size()) == 1);
        // The stored row carries the request type "cf", the same type the history tests use for
        // these dials.
        assertEquals("cf", OffMain.call(() -> db.submissionDao().getItems().get(0).getRequestType()));
    }

    @Test
    public void callWaitingEntriesDialTwoCodes() {
        show(new CallWaitingFragment());
        activity.findViewById(R.id.ak).performClick();
        // Each click starts its activity at once with no dialog, so the next started activity is
        // read straight after it.
        Intent first = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.an).performClick();
        Intent second = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_CALL, first.getAction());
        assertEquals(Intent.ACTION_CALL, second.getAction());
        assertEquals("tel", first.getData().getScheme());
        // The two buttons must dial different codes.
        assertNotEquals(first.getData(), second.getData());
    }

    @Test
    public void callAndShareCardsStartTheirIntents() {
        show(new PrimaryFragment()).findViewById(R.id.al).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

        // A fresh activity hosts the second card alone, so its started-activity queue holds only
        // what that card starts.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        show(new SecondaryFragment()).findViewById(R.id.al).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT, so the inner action is checked
        // there.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    private android.view.View show(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment.requireView();
    }

    private static void idle() {
        // Runs main-looper messages due within the next 100 ms of looper time, such as showing a
        // dialog or handling a result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The contacts provider: contact 7 with one phone number. */
    public static class FakeContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so queries reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any query on contact 7's URI gets a one-row cursor holding its id, whatever the
            // projection.
            if (uri.equals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7"))) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID});
                cursor.addRow(new Object[]{"7"});
                return cursor;
            }
            // Every other query gets a phone-number cursor, with a row only for the phone table
            // when the first selection argument is 7; otherwise it is empty, not null.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && args != null && "7".equals(args[0])) {
                cursor.addRow(new Object[]{NUMBER});
            }
            return cursor;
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
}
