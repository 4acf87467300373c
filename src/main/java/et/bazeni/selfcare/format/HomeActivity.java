package et.bazeni.selfcare.format;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.ui.CacheLoader;
import et.bazeni.selfcare.ui.PairListener;
import et.bazeni.selfcare.ui.SettingsActivity;
import et.bazeni.selfcare.ui.ToggleListener;

/**
 * The launcher: a toolbar, the container of the PageNavigator's five pages and a bottom
 * navigation whose items, in menu order, show pages 0 to 4.
 */
public class HomeActivity extends BaseActivity implements PairListener, CacheLoader.ActionDispatcher {
    static final int CONTACTS_REQUEST = 1;

    /** Receives the answer of the pending contacts permission request. */
    static ToggleListener permissionListener;

    private BottomNavigationView navigation;
    private int pendingTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        // A restarted home screen starts before the old one is destroyed: drop the old one's pages.
        if (PageNavigator.instance != null && PageNavigator.instance.fragmentManager != getSupportFragmentManager())
            clearPages();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        PageNavigator.getInstance(getSupportFragmentManager(), R.id.home_container);
        navigation = findViewById(R.id.home_navigation);
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int tab = pendingTab;
                pendingTab = 0;
                PageNavigator.getInstance(getSupportFragmentManager(), R.id.home_container)
                        .showPage(ordinalOf(item.getItemId()), tab);
                return true;
            }
        });
        CacheLoader.actionDispatcher = this;
        dispatch(R.id.d7, 0);
    }

    private int ordinalOf(int itemId) {
        Menu menu = navigation.getMenu();
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).getItemId() == itemId) return i;
        return 0;
    }

    /** Selects the navigation item itemId and shows its page on the given tab. */
    @Override
    public void dispatch(int itemId, int tab) {
        pendingTab = tab;
        navigation.setSelectedItemId(itemId);
    }

    /** Shows page (the navigation item at that position) on the given tab. */
    @Override
    public void onValuesChanged(int page, int tab) {
        dispatch(navigation.getMenu().getItem(page).getItemId(), tab);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_options, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for READ_CONTACTS, first explaining why on a Snackbar at anchor when the system says
     * so; the answer reaches listener.onToggled(granted).
     */
    public static void requestContactsPermission(final Activity activity, View anchor, ToggleListener listener) {
        permissionListener = listener;
        final String[] permissions = {Manifest.permission.READ_CONTACTS};
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
            Snackbar.make(anchor, R.string.contacts_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(activity, permissions, CONTACTS_REQUEST);
                        }
                    }).show();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, CONTACTS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONTACTS_REQUEST && permissionListener != null) {
            ToggleListener listener = permissionListener;
            permissionListener = null;
            listener.onToggled(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /** Drops the page singletons so that a restarted HomeActivity builds them anew. */
    @Override
    protected void onDestroy() {
        if (CacheLoader.actionDispatcher == this) CacheLoader.actionDispatcher = null;
        if (PageNavigator.instance != null && PageNavigator.instance.fragmentManager == getSupportFragmentManager())
            clearPages();
        super.onDestroy();
    }

    private static void clearPages() {
        if (PageNavigator.instance != null) PageNavigator.instance.clear();
        if (TabController.cachedInstance != null) TabController.cachedInstance.clear();
    }
}
