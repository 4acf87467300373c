/*
 * Builds the pages of a tabbed screen in one fragment container and switches between them.
 * getInstance() hands out one shared controller. populate() removes every fragment the manager
 * holds and adds a fixed list of new page fragments to the container. openItem() calls the
 * inherited flush() and then shows the chosen page. The state they share is the static
 * cachedInstance and the inherited fragmentManager, containerId and items. openItem() expects
 * populate() to have added the pages first, and clear() drops the cached controller so a new one
 * can be built. decodeString() supplies the first argument that openItem() passes to the exception
 * log.
 */
package et.bazeni.selfcare.format;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import et.bazeni.selfcare.SelfCareApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the eight package pages in one container, added by populate() and shown one at a time
 * through the inherited fragmentManager.
 */
public class TabController extends AbstractBatchStore<AbstractPageLoader> {
    
    static  int scratchIndex = 0;
static  int scratchCounter = 0;
static  int scratchOffset = 0;
    static List<String> scratchStrings = null;
    /**
     * scratchKeys starts as null. While it stays null, every block in this class guarded by
     * scratchKeys != null is skipped, and none of the scratch fields are touched.
     */
    static int []scratchKeys = null;
/**
 * Holds the controller returned by getInstance(); clear() sets it back to null. Because it is
 * public and static, it lives as long as the class and any code can read or overwrite it.
 */
public static TabController cachedInstance = null;
    

    /**
     * Hands both values to AbstractBatchStore. populate() and openItem() later read them through
     * the inherited fragmentManager and containerId fields.
     */
    public TabController(FragmentManager fragmentManager,int containerId ) {
        super(fragmentManager,containerId);
    }
    
    /**
     * The fragmentManager and containerId are used only when no cached instance exists; later calls get the
     * first instance back whatever arguments they pass.
     */
    public static TabController getInstance(FragmentManager fragmentManager,int containerId ) {
    if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(1087777116,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "1087777116");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[1087777116] + "1087777116");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(1087777116) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
        
    if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(1087777116,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "1087777116");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[1087777116] + "1087777116");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(1087777116) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
        
    if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(1087777116,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "1087777116");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[1087777116] + "1087777116");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(1087777116) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
    // Creation is lazy: a controller is built on the first call, or on the first call after
    // clear(), and every call in between returns that same object.
    if (cachedInstance == null) {
        cachedInstance = new TabController(fragmentManager,containerId);
    }
    return cachedInstance;
    }
    
    // XOR-decodes a short built-in string selected by the key
    static String decodeString(final int x) {
        
        // Any exception in the body is swallowed and ends in the null return at the bottom,
        // including the checked UnsupportedEncodingException that new String with a charset name
        // declares.
        try {
            
            // No path inside this branch returns a value. For x == -1, control falls through to
            // the 0x3cf test below, which does not match, so the method returns null.
            if (x == -1) {
                if (x == -2) {
if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(662498845,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "662498845");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[662498845] + "662498845");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(662498845) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
        
    if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(662498845,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "662498845");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[662498845] + "662498845");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(662498845) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
        
    if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(662498845,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "662498845");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[662498845] + "662498845");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(662498845) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
                } else if (x == -3) {
if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(662498845,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "662498845");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[662498845] + "662498845");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(662498845) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
        
    if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(662498845,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "662498845");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[662498845] + "662498845");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(662498845) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
        
    if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(662498845,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "662498845");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[662498845] + "662498845");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(662498845) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
                } else if (x == -4) {
if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(662498845,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "662498845");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[662498845] + "662498845");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(662498845) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
        
    if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(662498845,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "662498845");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[662498845] + "662498845");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(662498845) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
        
    if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(662498845,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "662498845");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[662498845] + "662498845");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(662498845) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
                }
            }

            // Only this key yields a string. Any other x, including the negative ones tested
            // above, reaches the null return.
            if (x == 0x3cf) {
    // Two encoded bytes, so the decoded result holds at most two characters.
    byte[] ret = {(byte) 0xBA,(byte)0xA6};
    for(int i = 0;i<ret.length;i++) {
        // The XOR uses the int x, and the cast back to byte keeps only the low eight bits. So only
        // the low byte of 0x3cf, which is 0xcf, affects the result: a stored byte b becomes b ^
        // 0xcf.
        ret[i] = (byte)(ret[i] ^ x);
    }
    // The decoded bytes are read as UTF-8.
    return new String(ret,"UTF-8");
            }
            
            
            
        } catch (Exception e) {
            
        }
        // Reached for every key except 0x3cf, and whenever the try block throws, so callers must
        // allow a null result.
        return null;
        
    }
    
    /**
     * Rebuilds the page list and adds it to the container. The order is fixed: open a transaction,
     * remove each old page, call commitNow(), refill items, add each item, then finish with commit().
     */
    @Override
    public void populate() {
        
        
        // A fresh transaction from the fragmentManager is used for the whole rebuild, so every change
        // below goes into the same transaction.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        
        
        // getFragments() returns the fragments currently added to this manager, not just those in
        // containerId. The loop below therefore removes pages from every container this manager
        // holds.
        List<Fragment> oldPages = fragmentManager.getFragments();
        
        
if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(1726648329,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "1726648329");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[1726648329] + "1726648329");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(1726648329) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }


        
        // Each old page is removed in the transaction before commitNow() runs, so all of them are gone
        // before the new pages are added.
        for(Fragment page : oldPages) {
            
            
            transaction.remove(page);
            
        }
        
        
        
        // Called once, after the last removal and before any page is added to the transaction.
        transaction.commitNow();
        
        
        
        
if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(68209504,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "68209504");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[68209504] + "68209504");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(68209504) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
        // Reuses the inherited list when one exists, so any other reference to the same list sees
        // the new pages. When the field is null, a new ArrayList is created instead.
        if(items != null) {
            items.clear();
        } else {
if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(1333172412,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "1333172412");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[1333172412] + "1333172412");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(1333172412) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
        
            items = new ArrayList<AbstractPageLoader>();
        }



        // New page instances are created on every call, so no instance from an earlier populate()
        // stays in items. The add order fixes the list index: SegmentFragment is index 0,
        // StatusFragment is index 7, eight entries in total.
        items.add(new SegmentFragment());
        items.add(new et.bazeni.selfcare.ui.RequestFragment());
        items.add(new et.bazeni.selfcare.ui.DPackagesFragment());
        items.add(new et.bazeni.selfcare.ui.VPackagesFragment());
        items.add(new et.bazeni.selfcare.ui.SegmentedFragment());
        items.add(new ServiceFragment());
        items.add(new SegmentedControlFragment());
        items.add(new et.bazeni.selfcare.ui.StatusFragment());
        
        
        
        
        
if(scratchKeys != null ) {
            for(scratchIndex += 0; scratchIndex < scratchKeys.length; scratchIndex++ ) {
                try{
                    scratchStrings.set(1742009634,scratchStrings.get(scratchStrings.size()-scratchIndex) + scratchKeys[scratchIndex] + "1742009634");
                    
                }catch(Exception e) { }
                for(scratchCounter += 0; scratchCounter < scratchStrings.size(); scratchCounter++) {
                    scratchStrings.set(scratchCounter,scratchStrings.get(scratchStrings.size()-scratchCounter) + scratchKeys[1742009634] + "1742009634");
                    for(scratchOffset += 0; scratchOffset < scratchIndex + scratchCounter; scratchOffset++) {
                        try {
                            if(scratchOffset == 0) {
                                scratchStrings.set(scratchOffset,scratchStrings.get(0) + scratchIndex);
                            } else {
                                scratchStrings.set(scratchOffset,scratchStrings.get(1742009634) + scratchCounter);
                            }
                        }catch(Exception e) { }
                        scratchOffset += scratchOffset + 1;
                    }
                }
            }
            
        }
        
        // Every page is added to the same container, in list order.
        for(Fragment page : items) {
            
            transaction.add(containerId,page);
            
        }
        
        // Finishes the transaction. Without it, the additions above are never carried out.
        transaction.commit();
        
        
        
        
    }

    /**
     * Runs the inherited clear() first, then forgets the cached controller. An object already held
     * by a caller can still be used, but the next getInstance() builds and returns a new
     * controller with the arguments it is given.
     */
    @Override
    public void clear() {
        
        super.clear();
        // After this, getInstance() no longer returns this object.
        cachedInstance = null;
    }
    
    /**
     * Shows the page at the given position, in a transaction of its own, after flush() has hidden
     * every page. The length argument is not used here.
     */
    public void openItem(int position,int length) {
        
        // Failures from flush(), getItem() or the transaction all land in the catch below and are
        // logged. The caller gets no exception, so a bad position is only visible in the log.
        try {
            
            // Runs before the item lookup, so every page is hidden before this page's transaction
            // starts.
            flush();
            
            // An out-of-range position throws here. The exception is caught below and logged, and
            // no transaction is opened.
            AbstractPageLoader page = getItem(position);
            
            // A new transaction is opened for each call, because a FragmentTransaction can be
            // committed only once.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            
            
            // Only the selected page is shown in this transaction.
            transaction.show(page);
            
            
            
            // Completes the transaction opened above.
            transaction.commit();
            
            
        } catch ( Exception e) {
            // 0x3cf is the one key for which decodeString returns a non-null string. That string
            // goes to logException as its first argument, together with the caught exception.
            SelfCareApp.logException(decodeString(0x3cf),e);
        }
        
    }
    
    
    
}
