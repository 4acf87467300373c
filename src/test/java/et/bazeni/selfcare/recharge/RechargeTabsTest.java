/*
 * Hosts TabsFragment in a bare AppCompatActivity and exercises each of its four ViewPager tabs.
 * Each test fills fields by id and clicks an action button, then reads the outcome from
 * Robolectric's record of started activities, toasts and dialogs, and from the Submission table.
 * setUp empties that table and historyRow expects exactly one row, so each test, and each
 * checkSisterDials call, may record at most one submission. Tabs are reached through openTab,
 * which picks the live child fragment of the requested class.
 */
package et.bazeni.selfcare.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import et.bazeni.selfcare.OffMain;
import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.AppDatabase;
import et.bazeni.selfcare.format.ContactFragment;
import et.bazeni.selfcare.format.BalanceFragment;
import et.bazeni.selfcare.format.TabsFragment;
import et.bazeni.selfcare.format.ThirdTabFragment;
import et.bazeni.selfcare.format.TopUpFragment;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.BarcodeScannerActivity;
import et.bazeni.selfcare.ui.Submission;

/** Recharge page (home page 1): its four tabs driven through TabsFragment in a host activity. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTabsTest {

    /**
     * Fourteen digits, a length the voucher tab accepts; the short-voucher test uses five digits
     * to be refused.
     */
    private static final String CODE = "12345678901234";
    /**
     * Ten digits; other tests use 4- and 8-digit numbers to be refused.
     */
    private static final String NUMBER = "0911223344";

    private Application app;
    private AppCompatActivity host;
    private TabsFragment tabs;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Emptied before the host starts, so history checks see only this test's row.
        OffMain.call(new Callable<Void>() {
            @Override
            public Void call() {
                AppDatabase.getDatabase(app).submissionDao().clear();
                return null;
            }
        });
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tabs = new TabsFragment();
        // commitNow attaches TabsFragment synchronously, and idling lets the pager create its
        // first tabs before a test looks them up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pageHoldsFourTabsInOrder() {
        ViewPager pager = tabs.getView().findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(app.getString(R.string.du), pager.getAdapter().getPageTitle(0));
        assertEquals(app.getString(R.string.dq), pager.getAdapter().getPageTitle(3));
    }

    @Test
    public void voucherForOneselfDialsCodeAndRecordsRc() throws Exception {
        View tab = openTab(0, ContactFragment.class).getView();
        type(tab, R.id.c2, CODE);
        tab.findViewById(R.id.b8).performClick();

        Intent call = nextCall();
        assertTrue(call.getData().toString().contains(CODE));
        // After dialling, c2 is expected to be empty and the row's tags to hold only the code.
        assertEquals("", text(tab, R.id.c2));
        Submission row = historyRow();
        assertEquals("rc", row.getRequestType());
        assertEquals(Arrays.asList(CODE), row.getTags());
    }

    @Test
    public void withoutCallPermissionAGoodVoucherAsksAndDialsOnceGranted() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        View tab = openTab(0, ContactFragment.class).getView();
        type(tab, R.id.c2, CODE);
        tab.findViewById(R.id.b8).performClick();

        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE),
                Arrays.asList(shadowOf(host).getLastRequestedPermission().requestedPermissions));
        // Robolectric records the permission request as a started activity; it must not be a call,
        // nothing may follow it, and no history row may exist.
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(app).getNextStartedActivity().getAction()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(historyRows().isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The code is typed again so the second click sees a full code whatever the first attempt
        // left in c2.
        type(tab, R.id.c2, CODE);
        tab.findViewById(R.id.b8).performClick();
        assertTrue(nextCall().getData().toString().contains(CODE));
        assertEquals("rc", historyRow().getRequestType());
    }

    @Test
    public void voucherForAnotherNumberConfirmsThenDialsBoth() throws Exception {
        View tab = openTab(0, ContactFragment.class).getView();
        tab.findViewById(R.id.es).performClick();
        // es is expected to reveal f3; the number typed into c5 must then appear in the confirm
        // dialog before anything is dialled.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.f3).getVisibility());
        type(tab, R.id.c2, CODE);
        type(tab, R.id.c5, NUMBER);
        tab.findViewById(R.id.b8).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(NUMBER));
        assertNull(shadowOf(app).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Only the positive button dials, with the code and the number as
        // AppActions.formatPhoneNumber renders it; the tags record the code before the raw number.
        String uri = nextCall().getData().toString();
        assertTrue(uri.contains(CODE));
        assertTrue(uri.contains(AppActions.formatPhoneNumber(NUMBER)));
        assertEquals(Arrays.asList(CODE, NUMBER), historyRow().getTags());
    }

    @Test
    public void cancellingTheConfirmDialogDialsNothing() {
        View tab = openTab(0, ContactFragment.class).getView();
        tab.findViewById(R.id.es).performClick();
        type(tab, R.id.c2, CODE);
        type(tab, R.id.c5, NUMBER);
        tab.findViewById(R.id.b8).performClick();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shortVoucherShowsLengthMessageAndDialsNothing() {
        View tab = openTab(0, ContactFragment.class).getView();
        type(tab, R.id.c2, "12345");
        tab.findViewById(R.id.b8).performClick();

        assertEquals(app.getString(R.string.bd), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anotherNumberOfBadLengthShowsNumberMessage() {
        View tab = openTab(0, ContactFragment.class).getView();
        tab.findViewById(R.id.es).performClick();
        // er hides f3 again and es shows it, checking both directions of the toggle before the bad
        // number is typed.
        tab.findViewById(R.id.er).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.f3).getVisibility());
        tab.findViewById(R.id.es).performClick();
        type(tab, R.id.c2, CODE);
        type(tab, R.id.c5, "0911");
        tab.findViewById(R.id.b8).performClick();

        // A 4-digit number is refused with bi before any confirm dialog is built.
        assertEquals(app.getString(R.string.bi), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void scanResultFillsCodeField() {
        ContactFragment recharge = openTab(0, ContactFragment.class);
        recharge.getView().findViewById(R.id.ew).performClick();

        // ew should start BarcodeScannerActivity for a result; receiveResult hands back a result
        // matched to that request by its intent, with result code 0 and CODE under resultExtraKey.
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(BarcodeScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(host).receiveResult(scan.intent, 0,
                new Intent().putExtra(BarcodeScannerActivity.resultExtraKey, CODE));
        ShadowLooper.idleMainLooper();
        assertEquals(CODE, text(recharge.getView(), R.id.c2));
    }

    @Test
    public void transferDialsOnceAndRecordsTf() throws Exception {
        View tab = openTab(1, TopUpFragment.class).getView();
        type(tab, R.id.c5, NUMBER);
        type(tab, R.id.c4, "50");
        tab.findViewById(R.id.b5).performClick();

        String uri = nextCall().getData().toString();
        // The URI must carry both the formatted number and 50, and exactly one activity must be
        // started.
        assertTrue(uri.contains(AppActions.formatPhoneNumber(NUMBER)) && uri.contains("50"));
        assertNull(shadowOf(app).getNextStartedActivity());
        Submission row = historyRow();
        assertEquals("tf", row.getRequestType());
        // The amount is recorded before the number.
        assertEquals(Arrays.asList("50", NUMBER), row.getTags());
    }

    @Test
    public void transferOfZeroShowsAmountMessage() {
        View tab = openTab(1, TopUpFragment.class).getView();
        type(tab, R.id.c5, NUMBER);
        type(tab, R.id.c4, "0");
        tab.findViewById(R.id.b5).performClick();

        assertEquals(app.getString(R.string.bf), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void transferToShortNumberShowsNumberMessageWhateverTheAmount() {
        View tab = openTab(1, TopUpFragment.class).getView();
        // An 8-digit number with the non-numeric amount x must give bd, the same toast as a short
        // voucher, so the amount is never reported.
        type(tab, R.id.c5, "09112233");
        type(tab, R.id.c4, "x");
        tab.findViewById(R.id.b5).performClick();

        assertEquals(app.getString(R.string.bd), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void sisterTabsDialGoodNumberWithTheirKey() throws Exception {
        // Tab 2 records cm and tab 3 records bl; each dials its own format string filled with the
        // formatted number.
        checkSisterDials(2, ThirdTabFragment.class, "cm", R.string.call_me_code);
        checkSisterDials(3, BalanceFragment.class, "bl", R.string.balance_code);
    }

    @Test
    public void sisterTabsRefuseShortNumber() {
        Class<?>[] sisters = {ThirdTabFragment.class, BalanceFragment.class};
        for (int position = 2; position <= 3; position++) {
            // asSubclass turns the wildcard Class from the array into one openTab accepts;
            // position − 2 indexes the array.
            View tab = openTab(position, sisters[position - 2].asSubclass(Fragment.class)).getView();
            type(tab, R.id.c5, "0911");
            tab.findViewById(R.id.b8).performClick();

            assertEquals(app.getString(R.string.bi), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    private void checkSisterDials(int position, Class<? extends Fragment> type, String key, int template)
            throws Exception {
        View tab = openTab(position, type).getView();
        type(tab, R.id.c5, NUMBER);
        tab.findViewById(R.id.b8).performClick();

        Intent call = nextCall();
        // The whole scheme-specific part must equal the filled template, not merely contain the
        // number.
        assertEquals(app.getString(template, AppActions.formatPhoneNumber(NUMBER)), call.getData().getSchemeSpecificPart());
        Submission row = historyRow();
        assertEquals(key, row.getRequestType());
        assertEquals(Arrays.asList(NUMBER), row.getTags());
        // Clears the table so the next checkSisterDials call in the same test again finds exactly
        // one row.
        OffMain.call(new Callable<Void>() {
            @Override
            public Void call() {
                AppDatabase.getDatabase(app).submissionDao().clear();
                return null;
            }
        });
    }

    private <T extends Fragment> T openTab(int position, Class<T> type) {
        ViewPager pager = tabs.getView().findViewById(R.id.pager);
        // Passing false turns off smooth scrolling, so the switch happens at once and one idle
        // settles it.
        pager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        // ViewPager keeps neighbouring tabs alive, so the match is by class and by having a view;
        // the four tabs here have distinct classes, so the first match is the requested one.
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        throw new AssertionError("tab " + position + " not shown");
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next started activity, which must be a call on a tel: URI. */
    private Intent nextCall() {
        // getNextStartedActivity consumes the intent, so each call sees the next one; anything but
        // ACTION_CALL on a tel: URI fails here.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        return call;
    }

    private List<Submission> historyRows() throws Exception {
        return OffMain.call(new Callable<List<Submission>>() {
            @Override
            public List<Submission> call() {
                return AppDatabase.getDatabase(app).submissionDao().getItems();
            }
        });
    }

    /** The one history row, once the background write has landed. */
    private Submission historyRow() throws Exception {
        // Up to 200 passes 10 ms apart, about two seconds; a second row fails the test rather than
        // being ignored.
        for (int i = 0; i < 200; i++) {
            List<Submission> rows = historyRows();
            if (!rows.isEmpty()) {
                assertEquals(1, rows.size());
                return rows.get(0);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no history row");
    }

}
