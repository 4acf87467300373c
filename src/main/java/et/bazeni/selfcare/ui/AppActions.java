package et.bazeni.selfcare.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.AppDatabase;
import et.bazeni.selfcare.format.CachedPage;
import et.bazeni.selfcare.format.RemoteResponse;
import et.bazeni.selfcare.format.StringDecryptor;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Static helpers the screens share: themes and palettes, dialling, sharing, keyboard, contacts and
 * the texts of the history list.
 */
public class AppActions {

    /** The app themes, indexed by StringDecryptor.themeIndex. */
    public static final int[] styleIds = {
            R.style.AppTheme_Blue, R.style.AppTheme_Green, R.style.AppTheme_Red,
            R.style.AppTheme_Purple, R.style.AppTheme_Orange, R.style.AppTheme_Teal
    };

    /** The palettes of the themes, at the same index as styleIds. */
    public static final ColorScheme[] palettes = {
            new ColorScheme("blue", R.color.theme_blue, R.color.theme_blue_dark),
            new ColorScheme("green", R.color.theme_green, R.color.theme_green_dark),
            new ColorScheme("red", R.color.theme_red, R.color.theme_red_dark),
            new ColorScheme("purple", R.color.theme_purple, R.color.theme_purple_dark),
            new ColorScheme("orange", R.color.theme_orange, R.color.theme_orange_dark),
            new ColorScheme("teal", R.color.theme_teal, R.color.theme_teal_dark)
    };

    /** Runs database writes off the main thread, one after another. */
    private static final Executor diskIo = Executors.newSingleThreadExecutor();

    /** The primary colour of the current theme. */
    public static int getBaseColor(Context context) {
        return ContextCompat.getColor(context, palettes[StringDecryptor.themeIndex].getLeftColor());
    }

    /** The dark (true) or primary (false) colour of the current theme. */
    public static int getThemeColor(Context context, boolean dark) {
        ColorScheme scheme = palettes[StringDecryptor.themeIndex];
        return ContextCompat.getColor(context, dark ? scheme.getRightColor() : scheme.getLeftColor());
    }

    /** A left-to-right gradient between the two colours of the current theme. */
    public static GradientDrawable createGradientDrawable(Context context) {
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{getThemeColor(context, false), getThemeColor(context, true)});
    }

    /** Switches the app between night and day mode. */
    public static void applyNightMode(boolean night) {
        AppCompatDelegate.setDefaultNightMode(night
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Request code of the CALL_PHONE permission that dialNumber asks for. */
    private static final int CALL_REQUEST = 2;

    /**
     * Calls the code as a tel: URI and, when a submission is given, stores it in the history table
     * off the main thread. A failure is logged under tag. Without CALL_PHONE, an activity asks for
     * it instead and nothing is called or stored; the user's next tap dials.
     */
    public static void dialNumber(Context context, String code, String tag, final Submission submission) {
        if (context instanceof Activity && ContextCompat.checkSelfPermission(context,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code)));
            if (submission != null) {
                final Context app = context.getApplicationContext();
                diskIo.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AppDatabase.getDatabase(app).submissionDao().add(submission);
                        } catch (Exception e) {
                            SelfCareApp.logException(tag, e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            SelfCareApp.logException(tag, e);
        }
    }

    /** Opens the dialer for the user to place a call. */
    public static void placeDefaultCall(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL));
        } catch (Exception e) {
            SelfCareApp.logException("placeDefaultCall", e);
        }
    }

    /**
     * Normalises a phone number: drops everything but digits and writes the country code 251 as
     * the leading 0.
     */
    public static String formatPhoneNumber(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.startsWith("251") && digits.length() == 12) {
            digits = "0" + digits.substring(3);
        }
        return digits;
    }

    /** True when the code is not 9 to 18 characters long. */
    public static boolean isBadCodeLength(String code) {
        return code.length() < 9 || code.length() > 18;
    }

    /** True when the number is not 9 to 18 characters long. */
    public static boolean isBadPhoneLength(String number) {
        return number.length() < 9 || number.length() > 18;
    }

    /** Shows the message as a long toast. */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the phone number of the contact picked with ACTION_PICK on Contacts.CONTENT_URI, or
     * null when it has none.
     */
    public static String queryContactNumber(Intent data, Context context) {
        String number = null;
        Cursor contact = context.getContentResolver().query(data.getData(), null, null, null, null);
        if (contact == null) return null;
        try {
            if (contact.moveToFirst()) {
                String id = contact.getString(contact.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                Cursor phones = context.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                if (phones != null) {
                    try {
                        if (phones.moveToFirst()) {
                            number = phones.getString(phones.getColumnIndexOrThrow(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                    } finally {
                        phones.close();
                    }
                }
            }
        } finally {
            contact.close();
        }
        return number;
    }

    /** Offers the app's store link through the share chooser. */
    public static void shareApp(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text,
                context.getString(R.string.app_name), context.getPackageName()));
        Intent chooser = Intent.createChooser(send, context.getString(R.string.share_title));
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Opens the store page of the app with the given id, in the store app or else the browser. */
    public static void openStorePage(Context context, String appId) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.store_app_uri, appId))));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.store_web_uri, appId))));
        }
    }

    /** The app's version name, or an empty text when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The label of the installed app with that package name, or the name itself. */
    public static String getAppLabel(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /** Reports the selected tab's key to analytics. */
    public static void onTabSelected(String key) {
        SelfCareApp.logSelection(key);
    }

    /** The day of the timestamp as the history list shows it. */
    public static String formatDate(long millis) {
        return DateRanges.instance.formatDate(millis);
    }

    /** The title of a history row: the label of its request token, or null for an unknown token. */
    public static String getUnitLabel(Context context, String token) {
        int id = context.getResources().getIdentifier("history_unit_" + token, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /** A package request: the package's period followed by its parameters. */
    public static String buildDescription(Announcement detail, String[] tags) {
        return detail.getPeriod() + " " + join(tags);
    }

    /** A request: the package's category followed by its parameters. */
    public static String composeMessage(Announcement detail, String[] tags) {
        return detail.getCategory() + ": " + join(tags);
    }

    /**
     * Any other request: the token's message template filled with its parameters, or null for an
     * unknown token or no parameters.
     */
    public static String buildMessage(Context context, String token, List<String> tags) {
        int id = context.getResources().getIdentifier("history_message_" + token, "string", context.getPackageName());
        if (id == 0 || tags == null) return null;
        return context.getString(id, tags.toArray());
    }

    /** The one-time first-run sync with the server. */
    public static void syncInBackground() {
        diskIo.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Context context = SelfCareApp.getAppContext();
                    ApiService api = new Retrofit.Builder()
                            .baseUrl(context.getString(R.string.base_url))
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(ApiService.class);
                    // All three answers are fetched before anything is stored, so a failed one
                    // leaves the tables as they were.
                    Response<RemoteResponse> packages =
                            api.fetchPackages().execute();
                    Response<RemoteResponse> records =
                            api.fetchRecords().execute();
                    Response<ValuePair> version = api.fetchVersion().execute();
                    for (Response<?> response
                            : new Response<?>[]{packages, records, version}) {
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new SelfCareException(
                                    response.raw().request().url() + " " + response.code());
                        }
                    }
                    AppDatabase db = AppDatabase.getDatabase(context);
                    db.announcementDao().insertAll(packages.body().getPackages());
                    for (CachedPage page : records.body().getRecords()) {
                        db.cachedPageDao().insert(page);
                    }
                    Preferences.getInstance().setLastVersion(version.body().getVersion());
                } catch (Exception e) {
                    SelfCareApp.logException(AppActions.class.getSimpleName(), e);
                }
            }
        });
    }

    private static String join(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(part);
        }
        return sb.toString();
    }
}
