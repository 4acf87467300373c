package et.bazeni.selfcare.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.AdLoader;
import et.bazeni.selfcare.format.CardPagerAdapter;
import et.bazeni.selfcare.format.HomeCard;
import et.bazeni.selfcare.format.Refreshable;
import et.bazeni.selfcare.format.StringDecryptor;

/**
 * Home page 0: one card per other page, whose options are that page's tab titles, and a banner.
 * A tap on a card or an option goes to the navigation as (page, tab).
 */
public class CacheLoader extends PagerFragment implements Refreshable {

    /** Selects a navigation item and a tab of its page. */
    public interface ActionDispatcher {
        void dispatch(int itemId, int tab);
    }

    /** The home screen's navigation; null while no home screen runs. */
    public static ActionDispatcher actionDispatcher;

    /** Card titles, icons and option arrays of pages 1 to 4, in page order. */
    private static final int[] TITLES = {R.string.page_recharge, R.string.page_packages,
            R.string.page_more, R.string.page_account};
    private static final int[] ICONS = {R.drawable.home_card_recharge, R.drawable.home_card_packages,
            R.drawable.home_card_more, R.drawable.home_card_account};
    private static final int[] OPTIONS = {R.array.recharge_tabs, R.array.package_categories,
            R.array.more_tabs, R.array.account_tabs};

    private AdView banner;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.home_cards, container, false);
    }

    @Override
    public void setupViews() {
        if (pager == null) return;
        ArrayList<HomeCard> cards = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            String[] tabs = getResources().getStringArray(OPTIONS[i]);
            // Like ui.TabsFragment, the account page has its first two tabs only with the usage pages.
            if (OPTIONS[i] == R.array.account_tabs && !StringDecryptor.hasUsagePages)
                tabs = Arrays.copyOfRange(tabs, 2, tabs.length);
            String[] options = new String[5];
            for (int j = 0; j < options.length; j++) options[j] = j < tabs.length ? tabs[j] : "";
            cards.add(new HomeCard(getString(TITLES[i]), ICONS[i], options[0], options[1],
                    options[2], options[3], options[4]));
        }
        CardPagerAdapter adapter = new CardPagerAdapter(getContext(), cards);
        // Card c stands for page c + 1; a tap on the card itself (-1) opens the first tab.
        adapter.setClickListener(new PairListener() {
            @Override
            public void onValuesChanged(int card, int option) {
                if (getActivity() instanceof PairListener)
                    ((PairListener) getActivity()).onValuesChanged(card + 1, option == -1 ? 0 : option);
            }
        });
        pager.setAdapter(adapter);
        banner = rootView.findViewById(R.id.banner);
        AdLoader.loadAd(banner, this);
    }

    /** Called once the banner's ad has loaded: shows the banner. */
    @Override
    public void onAdLoaded() {
        if (banner != null) banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageSelected(int position) {
    }
}
