/*
 * Builds a contact screen whose views open a website, a phone action, a map, the app's store page
 * and an email draft through intents. onCreate inflates the layout, installs the toolbar as the
 * action bar, finds each view and attaches one click listener per view. Later taps and menu
 * choices run against those views. The static decodeText turns a numeric key into a short string
 * by XOR with the key's low byte, and the listeners and error handlers take intent actions, URIs,
 * log tags and messages from it. Each listener catches its own failed launches and ends in a log
 * entry, a short toast or a second URI.
 */
package et.bazeni.selfcare.format;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.romainpiel.shimmer.ShimmerTextView;

import et.bazeni.selfcare.R;

import java.util.List;

/**
 * onCreate calls super.onCreate before any view lookup, so the base class setup comes first. The
 * static fields below belong to the class and are shared by every instance of this screen.
 */
public class ContactActivity extends BaseActivity {

    /**
     * Static and package-visible. Every block in this class that reads it checks it for null
     * first, and while it is null those blocks do nothing.
     */
    static int[] keyTable = null;

    /**
     * These views are looked up in onCreate and stay null until then. The click listeners are
     * attached to them there, so taps can only arrive after setup.
     */
    private TextView phoneLink;
    private TextView mapLink;
    private TextView websiteLink;
    private TextView emailLink;
    private Toolbar toolbar;
    private TextView versionLabel;
    private TextView storeLink;
    private ShimmerTextView shimmerTitle;
    /**
     * Static loop positions shared by the guarded blocks and by every instance. Each block adds
     * zero to them instead of resetting them, so a block starts from whatever values the previous
     * block left.
     */
    static int outerPos;
    static int innerPos;
    static int stepPos;
    /**
     * Static list that only the guarded blocks read and write, and only when keyTable is non-null.
     */
    static List<String> scratchList;

    // Decodes an XOR-obfuscated string selected by its key; unknown keys give null.
    static String decodeText(int index)
    {
        // Every matching branch returns from inside this try. An exception thrown while decoding,
        // such as an unsupported charset, is swallowed by the catch at the end and the method
        // falls through to null. Callers therefore get null both for an unknown key and for a
        // failure, and they pass it on without checking.
        try
        {
            if (index == -1)
            {
                if (index == -2)
                {
                    if (keyTable != null)
                    {
                        outerPos = outerPos + 0;
                        while (outerPos < keyTable.length)
                        {
                            try {
                                scratchList.set(1380440292, scratchList.get
                                        (scratchList.size() - outerPos) + keyTable[outerPos] + "1380440292");
                            } catch (Exception ignore) {}
                            innerPos = innerPos + 0;
                            while (innerPos < scratchList.size())
                            {
                                scratchList.set(innerPos, scratchList.get
                                        (scratchList.size() - innerPos) + keyTable[1380440292] + "1380440292");
                                stepPos = stepPos + 0;
                                while (stepPos < outerPos + innerPos)
                                {
                                    try {
                                        if (stepPos == 0) scratchList.set(stepPos, scratchList.get(0) + outerPos);
                                        else scratchList.set(stepPos, scratchList.get(1380440292) + innerPos);
                                    }
                                    catch (Exception ignore) {}
                                    stepPos = stepPos + (stepPos + 1) + 1;
                                }
                                innerPos++;
                            }
                            outerPos++;
                        }
                    }
                    if (keyTable != null)
                    {
                        outerPos = outerPos + 0;
                        while (outerPos < keyTable.length)
                        {
                            try {
                                scratchList.set(1380440292, scratchList.get
                                        (scratchList.size() - outerPos) + keyTable[outerPos] + "1380440292");
                            } catch (Exception ignore) {}
                            innerPos = innerPos + 0;
                            while (innerPos < scratchList.size())
                            {
                                scratchList.set(innerPos, scratchList.get
                                        (scratchList.size() - innerPos) + keyTable[1380440292] + "1380440292");
                                stepPos = stepPos + 0;
                                while (stepPos < outerPos + innerPos)
                                {
                                    try {
                                        if (stepPos == 0) scratchList.set(stepPos, scratchList.get(0) + outerPos);
                                        else scratchList.set(stepPos, scratchList.get(1380440292) + innerPos);
                                    }
                                    catch (Exception ignore) {}
                                    stepPos = stepPos + (stepPos + 1) + 1;
                                }
                                innerPos++;
                            }
                            outerPos++;
                        }
                    }
                }
                else if (index == -3)
                {
                    if (keyTable != null)
                    {
                        outerPos = outerPos + 0;
                        while (outerPos < keyTable.length)
                        {
                            try {
                                scratchList.set(1380440292, scratchList.get
                                        (scratchList.size() - outerPos) + keyTable[outerPos] + "1380440292");
                            } catch (Exception ignore) {}
                            innerPos = innerPos + 0;
                            while (innerPos < scratchList.size())
                            {
                                scratchList.set(innerPos, scratchList.get
                                        (scratchList.size() - innerPos) + keyTable[1380440292] + "1380440292");
                                stepPos = stepPos + 0;
                                while (stepPos < outerPos + innerPos)
                                {
                                    try {
                                        if (stepPos == 0) scratchList.set(stepPos, scratchList.get(0) + outerPos);
                                        else scratchList.set(stepPos, scratchList.get(1380440292) + innerPos);
                                    }
                                    catch (Exception ignore) {}
                                    stepPos = stepPos + (stepPos + 1) + 1;
                                }
                                innerPos++;
                            }
                            outerPos++;
                        }
                    }
                    if (keyTable != null)
                    {
                        outerPos = outerPos + 0;
                        while (outerPos < keyTable.length)
                        {
                            try {
                                scratchList.set(1380440292, scratchList.get
                                        (scratchList.size() - outerPos) + keyTable[outerPos] + "1380440292");
                            } catch (Exception ignore) {}
                            innerPos = innerPos + 0;
                            while (innerPos < scratchList.size())
                            {
                                scratchList.set(innerPos, scratchList.get
                                        (scratchList.size() - innerPos) + keyTable[1380440292] + "1380440292");
                                stepPos = stepPos + 0;
                                while (stepPos < outerPos + innerPos)
                                {
                                    try {
                                        if (stepPos == 0) scratchList.set(stepPos, scratchList.get(0) + outerPos);
                                        else scratchList.set(stepPos, scratchList.get(1380440292) + innerPos);
                                    }
                                    catch (Exception ignore) {}
                                    stepPos = stepPos + (stepPos + 1) + 1;
                                }
                                innerPos++;
                            }
                            outerPos++;
                        }
                    }
                }
                else if (index == -4)
                {
                    if (keyTable != null)
                    {
                        outerPos = outerPos + 0;
                        while (outerPos < keyTable.length)
                        {
                            try {
                                scratchList.set(1380440292, scratchList.get
                                        (scratchList.size() - outerPos) + keyTable[outerPos] + "1380440292");
                            } catch (Exception ignore) {}
                            innerPos = innerPos + 0;
                            while (innerPos < scratchList.size())
                            {
                                scratchList.set(innerPos, scratchList.get
                                        (scratchList.size() - innerPos) + keyTable[1380440292] + "1380440292");
                                stepPos = stepPos + 0;
                                while (stepPos < outerPos + innerPos)
                                {
                                    try {
                                        if (stepPos == 0) scratchList.set(stepPos, scratchList.get(0) + outerPos);
                                        else scratchList.set(stepPos, scratchList.get(1380440292) + innerPos);
                                    }
                                    catch (Exception ignore) {}
                                    stepPos = stepPos + (stepPos + 1) + 1;
                                }
                                innerPos++;
                            }
                            outerPos++;
                        }
                    }
                    if (keyTable != null)
                    {
                        outerPos = outerPos + 0;
                        while (outerPos < keyTable.length)
                        {
                            try {
                                scratchList.set(1380440292, scratchList.get
                                        (scratchList.size() - outerPos) + keyTable[outerPos] + "1380440292");
                            } catch (Exception ignore) {}
                            innerPos = innerPos + 0;
                            while (innerPos < scratchList.size())
                            {
                                scratchList.set(innerPos, scratchList.get
                                        (scratchList.size() - innerPos) + keyTable[1380440292] + "1380440292");
                                stepPos = stepPos + 0;
                                while (stepPos < outerPos + innerPos)
                                {
                                    try {
                                        if (stepPos == 0) scratchList.set(stepPos, scratchList.get(0) + outerPos);
                                        else scratchList.set(stepPos, scratchList.get(1380440292) + innerPos);
                                    }
                                    catch (Exception ignore) {}
                                    stepPos = stepPos + (stepPos + 1) + 1;
                                }
                                innerPos++;
                            }
                            outerPos++;
                        }
                    }
                }
            }
            // Each branch below has the same shape: a fixed byte array is XORed in place with the
            // key and then read as UTF-8. The int result of the XOR is cast back to byte, so only
            // the key's low eight bits matter. For 716 (0x2CC) each byte is XORed with 0xCC, so a
            // stored 0x01 would become 0xCD.
            if (index == 716)
            {
                // The array initializer creates a fresh array on each call, so the in-place XOR
                // never changes what a later call decodes.
                byte [] bytes = new byte[]{-71,-91};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    // The byte is sign-extended to int before the XOR. The cast keeps only the low
                    // byte, so the extended sign bits have no effect on the stored result.
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                // String(byte[], String) replaces byte sequences that are not valid UTF-8 with
                // replacement characters rather than throwing. The only exception this line can
                // raise is for an unknown charset name.
                return new String(bytes,"UTF-8");
            }
            if (index == 1052)
            {
                byte [] bytes = new byte[]{105,117};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 1055)
            {
                byte [] bytes = new byte[]{113,112,63,107,122,115,122,120,109,126,114};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 1263)
            {
                byte [] bytes = new byte[]{-114,-127,-117,-99,-128,-122,-117,-63,-122,-127,-101,-118,-127,-101,-63,-114,-116,-101,-122,-128,-127,-63,-71,-90,-86,-72};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 1367)
            {
                byte [] bytes = new byte[]{34,62};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 1525)
            {
                byte [] bytes = new byte[]{-104,-108,-121,-98,-112,-127,-49,-38,-38,-111,-112,-127,-108,-100,-103,-122,-54,-100,-111,-56,-112,-127,-37,-105,-108,-113,-112,-101,-100,-37,-122,-112,-103,-109,-106,-108,-121,-112};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 1554)
            {
                byte [] bytes = new byte[]{115,124,118,96,125,123,118,60,123,124,102,119,124,102,60,115,113,102,123,125,124,60,68,91,87,69};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 1621)
            {
                byte [] bytes = new byte[]{61,33,33,37,38,111,122,122,37,57,52,44,123,50,58,58,50,57,48,123,54,58,56,122,38,33,58,39,48,122,52,37,37,38,122,49,48,33,52,60,57,38,106,60,49,104,48,33,123,55,52,47,48,59,60,123,38,48,57,51,54,52,39,48};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 1650)
            {
                byte [] bytes = new byte[]{19,28,22,0,29,27,22,92,27,28,6,23,28,6,92,19,17,6,27,29,28,92,36,59,55,37};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 1884)
            {
                byte [] bytes = new byte[]{41,53};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 2137)
            {
                byte [] bytes = new byte[]{52,56,48,53,45,54};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 2187)
            {
                byte [] bytes = new byte[]{-40,-2,-23,-31,-18,-24,-1};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 2220)
            {
                byte [] bytes = new byte[]{-18,-61,-56,-43};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 2286)
            {
                byte [] bytes = new byte[]{-67,-117,-128,-118,-50,-117,-125,-113,-121,-126,-64,-64,-64};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 2348)
            {
                byte [] bytes = new byte[]{89,69};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
            if (index == 2351)
            {
                byte [] bytes = new byte[]{65,64,15,66,78,70,67,15,76,67,70,74,65,91};
                for (int pos=0;pos<bytes.length;pos++)
                {
                    bytes[pos] = (byte) ((int) bytes[pos]^index);
                }
                return new String(bytes,"UTF-8");
            }
        }
        catch (Exception ignore) {}
        // Reached for every key that matches none of the branches, negative keys included, and for
        // any key whose decoding threw.
        return null;
    }
 /**
  * Runs the default back handling and then calls finish(), so a back press always ends with this
  * activity finishing.
  */
 @Override    public void onBackPressed() {         super.onBackPressed();         finish();     }
     /**
      * Builds the screen in a fixed order. The layout is set first because every findViewById
      * below reads from it, then the action bar is set up, and the views are found before any
      * listener is attached to them.
      */
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups. Without a content view, findViewById returns null and the
        // later setText and setOnClickListener calls would throw.
        setContentView(R.layout.a2);
        toolbar = findViewById(R.id.h1);
        if (keyTable != null)
        {
            outerPos = outerPos + 0;
            while (outerPos < keyTable.length)
            {
                try {
                    scratchList.set(1148413264, scratchList.get
                            (scratchList.size() - outerPos) + keyTable[outerPos] + "1148413264");
                } catch (Exception ignore) {}
                innerPos = innerPos + 0;
                while (innerPos < scratchList.size())
                {
                    scratchList.set(innerPos, scratchList.get
                            (scratchList.size() - innerPos) + keyTable[1148413264] + "1148413264");
                    stepPos = stepPos + 0;
                    while (stepPos < outerPos + innerPos)
                    {
                        try {
                            if (stepPos == 0) scratchList.set(stepPos, scratchList.get(0) + outerPos);
                            else scratchList.set(stepPos, scratchList.get(1148413264) + innerPos);
                        }
                        catch (Exception ignore) {}
                        stepPos = stepPos + (stepPos + 1) + 1;
                    }
                    innerPos++;
                }
                outerPos++;
            }
        }
        // setSupportActionBar is skipped when the layout has no toolbar with this id.
        // getSupportActionBar may then return null, which the check further down handles.
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
        }
        if (keyTable != null)
        {
            outerPos = outerPos + 0;
            while (outerPos < keyTable.length)
            {
                try {
                    scratchList.set(138182790, scratchList.get
                            (scratchList.size() - outerPos) + keyTable[outerPos] + "138182790");
                } catch (Exception ignore) {}
                innerPos = innerPos + 0;
                while (innerPos < scratchList.size())
                {
                    scratchList.set(innerPos, scratchList.get
                            (scratchList.size() - innerPos) + keyTable[138182790] + "138182790");
                    stepPos = stepPos + 0;
                    while (stepPos < outerPos + innerPos)
                    {
                        try {
                            if (stepPos == 0) scratchList.set(stepPos, scratchList.get(0) + outerPos);
                            else scratchList.set(stepPos, scratchList.get(138182790) + innerPos);
                        }
                        catch (Exception ignore) {}
                        stepPos = stepPos + (stepPos + 1) + 1;
                    }
                    innerPos++;
                }
                outerPos++;
            }
        }
        // The up arrow makes taps deliver android.R.id.home to onOptionsItemSelected, where it
        // finishes the activity.
        if (getSupportActionBar() != null) {             getSupportActionBar().setDisplayHomeAsUpEnabled(true);         }
         // The title comes from a string resource rather than the manifest label, and views are
         // fetched by id from the inflated layout. findViewById returns null for any id that is
         // not in it.
         setTitle(getResources().getString(R.string.gz));         emailLink = findViewById(R.id.hs);         storeLink  = findViewById(R.id.hh);
         // versionLabel and shimmerTitle are used outside any try block just below, so both ids
         // must exist in the layout or onCreate throws.
         websiteLink = findViewById(R.id.hz);         shimmerTitle = findViewById(R.id.hc);         phoneLink = findViewById(R.id.as);         mapLink = findViewById(R.id.au);         versionLabel = findViewById(R.id.i9);
         // Starting the shimmer effect is wrapped so that a failure only logs, with
         // decodeText(716) as the tag, and the rest of setup still runs.
         try         {             new com.romainpiel.shimmer.Shimmer().start(shimmerTitle);         } catch (Exception ex)         {             et.bazeni.selfcare.SelfCareApp.logException(decodeText(716), ex);         }
         // String.format fills the version string resource with the version name read through the
         // application context; if the pattern has no placeholder, the name is ignored. The
         // reflection color comes from the app's base color through the same context.
         versionLabel.setText(String.format(getResources().getString(R.string.c_), et.bazeni.selfcare.ui.AppActions.getVersionName(getApplicationContext())));         shimmerTitle.setReflectionColor(et.bazeni.selfcare.ui.AppActions.getBaseColor(getApplicationContext()));
         // Opens the website URI from resources. If no app can handle it or parsing fails, the
         // error is logged at INFO priority and a short toast is shown instead of crashing.
         websiteLink.setOnClickListener(new View.OnClickListener()         {             @Override             public void onClick(View view)             {                 try                 {                     Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.fq)));                     startActivity(intent);                 }                 catch (Exception ex)                 {                     et.bazeni.selfcare.SelfCareApp.logError(android.util.Log.INFO, decodeText(1052), decodeText(1055));                     Toast.makeText(ContactActivity.this, getResources().getString(R.string.f3), Toast.LENGTH_SHORT).show();                 }             }         });
         // The intent's action string comes from decodeText(1263) and its data is the URI in
         // R.string.ah. Any exception from parsing or launching is handed to logException with the
         // decodeText(1367) tag. Unlike the website, map and email links, nothing is shown to the
         // user on failure.
         phoneLink.setOnClickListener(new View.OnClickListener()         {             @Override             public void onClick(View view)             {                 try                 {                     Intent intent = new Intent(decodeText(1263), Uri.parse(getResources().getString(R.string.ah)));                     startActivity(intent);                 }                 catch (Exception ex)                 {                     et.bazeni.selfcare.SelfCareApp.logException(decodeText(1367), ex);                 }             }         });
         // Tries the primary map URI first. Only ActivityNotFoundException triggers the second
         // URI, so other failures in the first attempt are not retried. When no app takes the
         // second either, a short toast says so.
         mapLink.setOnClickListener(new View.OnClickListener()         {             @Override             public void onClick(View v)             {                 try                 {                     String uri = decodeText(1525);                     Intent intent = new Intent(decodeText(1554), Uri.parse(uri));                     startActivity(intent);                 }                 catch (ActivityNotFoundException anfe)                 {                     String uri = decodeText(1621);                     Intent intent = new Intent(decodeText(1650), Uri.parse(uri));                     try { startActivity(intent); } catch (ActivityNotFoundException none) { Toast.makeText(ContactActivity.this, getResources().getString(R.string.f3), Toast.LENGTH_SHORT).show(); }                 }             }         });
         // The store target comes from R.string.ae, and openStorePage decides what gets launched.
         // Any exception that escapes it is logged with decodeText(1884) as the tag.
         storeLink.setOnClickListener(new View.OnClickListener()         {             @Override             public void onClick(View view)             {                 try                 {                     et.bazeni.selfcare.ui.AppActions.openStorePage(ContactActivity.this, getResources().getString(R.string.ae));                 }                 catch (Exception ex)                 {                     et.bazeni.selfcare.SelfCareApp.logException(decodeText(1884), ex);                 }             }         });
         // Uri.fromParts builds a scheme-and-address URI from decodeText(2137) and R.string.ad
         // with no fragment. The same address also goes into EXTRA_EMAIL as a one-element array,
         // with the subject and body from decodeText(2187) and decodeText(2220). The chooser title
         // is decodeText(2286). Only ActivityNotFoundException is caught, so other runtime
         // exceptions from this block propagate. In the catch, the failure is logged at INFO
         // priority and the toast is built with the application context rather than the activity.
         emailLink.setOnClickListener(new View.OnClickListener()         {             @Override             public void onClick(View view)             {                 try                 {                     String aEmailList[] = { getResources().getString(R.string.ad) };                     Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(                             decodeText(2137), getResources().getString(R.string.ad), null));                     emailIntent.putExtra(Intent.EXTRA_SUBJECT, decodeText(2187));                     emailIntent.putExtra(Intent.EXTRA_TEXT, decodeText(2220));                     emailIntent.putExtra(Intent.EXTRA_EMAIL, aEmailList);                     startActivity(Intent.createChooser(emailIntent, decodeText(2286)));                 }                 catch (android.content.ActivityNotFoundException ex)                 {                     et.bazeni.selfcare.SelfCareApp.logError(android.util.Log.INFO, decodeText(2348), decodeText(2351));                     Toast.makeText(ContactActivity.this.getApplicationContext(), getResources().getString(R.string.bg), Toast.LENGTH_SHORT).show();                 }             }         });
     }
     /**
      * Inflates R.menu.a into the options menu. Returning true is what makes the menu appear.
      */
     @Override
    public boolean onCreateOptionsMenu(Menu menu) {                  getMenuInflater().inflate(R.menu.a, menu);         return true;
    }
     /**
      * Both handled ids still fall through to super.onOptionsItemSelected, and its result is
      * returned. The item is therefore also passed to the default handling after shareApp or
      * finish has run.
      */
     @Override
    public boolean onOptionsItemSelected(MenuItem item) {         int id = item.getItemId();         if (keyTable != null)
        {
            outerPos = outerPos + 0;
            while (outerPos < keyTable.length)
            {
                try {
                    scratchList.set(608296461, scratchList.get
                            (scratchList.size() - outerPos) + keyTable[outerPos] + "608296461");
                } catch (Exception ignore) {}
                innerPos = innerPos + 0;
                while (innerPos < scratchList.size())
                {
                    scratchList.set(innerPos, scratchList.get
                            (scratchList.size() - innerPos) + keyTable[608296461] + "608296461");
                    stepPos = stepPos + 0;
                    while (stepPos < outerPos + innerPos)
                    {
                        try {
                            if (stepPos == 0) scratchList.set(stepPos, scratchList.get(0) + outerPos);
                            else scratchList.set(stepPos, scratchList.get(608296461) + innerPos);
                        }
                        catch (Exception ignore) {}
                        stepPos = stepPos + (stepPos + 1) + 1;
                    }
                    innerPos++;
                }
                outerPos++;
            }
        }
        if (keyTable != null)
        {
            outerPos = outerPos + 0;
            while (outerPos < keyTable.length)
            {
                try {
                    scratchList.set(608296461, scratchList.get
                            (scratchList.size() - outerPos) + keyTable[outerPos] + "608296461");
                } catch (Exception ignore) {}
                innerPos = innerPos + 0;
                while (innerPos < scratchList.size())
                {
                    scratchList.set(innerPos, scratchList.get
                            (scratchList.size() - innerPos) + keyTable[608296461] + "608296461");
                    stepPos = stepPos + 0;
                    while (stepPos < outerPos + innerPos)
                    {
                        try {
                            if (stepPos == 0) scratchList.set(stepPos, scratchList.get(0) + outerPos);
                            else scratchList.set(stepPos, scratchList.get(608296461) + innerPos);
                        }
                        catch (Exception ignore) {}
                        stepPos = stepPos + (stepPos + 1) + 1;
                    }
                    innerPos++;
                }
                outerPos++;
            }
        }

        if (id == R.id.y)
        {
            // Share is handed to AppActions with this activity as the context, so any chooser or
            // error handling happens there.
            et.bazeni.selfcare.ui.AppActions.shareApp(this);
        }
        else if (id == android.R.id.home)
        {
            // The home id comes from the up arrow enabled in onCreate, and finish closes this
            // activity just as a back press does.
            finish();
        }
        // Ids other than the two above go only to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
