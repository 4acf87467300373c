/*
 * Builds the pages of a horizontal card pager from a list of HomeCard items and reports taps on
 * them to one listener shared by every instance. The pager calls getCount to learn how many pages
 * exist, then instantiateItem for each page it shows. instantiateItem inflates a fresh card, sets
 * its side margins by position, fills the title, background, icon and five option rows, wires a
 * click handler on the card and on each row, and adds the card to the container. destroyItem
 * removes that same view, and isViewFromObject matches it by identity. Text used for logging and
 * the checks that hide a row comes from decodeString, which unmasks byte tables stored under
 * numeric ids.
 */
package et.bazeni.selfcare.format;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.ui.AppActions;
import et.bazeni.selfcare.ui.PairListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager adapter that shows one card per HomeCard. Each card has a title, an icon, a
 * background and up to five option rows. Taps are reported through PairListener.onValuesChanged as (page
 * position, row), and row is -1 for the card itself.
 */
public class CardPagerAdapter extends PagerAdapter {

    /**
     * Supplies the inflater service, the margin dimensions, the gradient and the base color, so it
     * must stay valid for as long as pages are being built.
     */
    private Context context;

    /**
     * Static, so one listener is shared by every adapter instance. setClickListener on any
     * instance replaces it for all of them, and each handler checks it for null before calling it.
     */
    private static PairListener clickListener;

    /**
     * Pixel margin for the outer edge of the first and fourth pages, read from R.dimen.f4 in the
     * constructor. It is static, so constructing another adapter overwrites the value used by
     * every instance.
     */
    private static int outerMargin;
    /**
     * Pixel margin used on both sides of every page unless the position switch replaces one side.
     * It is read from R.dimen.fz and shared through a static field in the same way as outerMargin.
     */
    private static int middleMargin;
    static int[] keys;
    static List<String> strings;
    static int outerIndex;
    static int middleIndex;
    static int innerIndex;

    /**
     * Holds the list reference passed to the constructor. getCount reads its size on each call,
     * and instantiateItem reads the item at the page position.
     */
    private ArrayList<HomeCard> pageItems;

    /**
     * Stores the context and items, then resolves both margins. getDimension returns a float pixel
     * value, and the int cast drops any fraction, so 12.75 becomes 12.
     */
    public CardPagerAdapter(Context context, ArrayList<HomeCard> items) {
        this.context = context;
        this.pageItems = items;
        this.outerMargin = (int)context.getResources().getDimension(R.dimen.f4);
        this.middleMargin = (int)context.getResources().getDimension(R.dimen.fz);
    }

    /**
     * Each call inflates a new card, so a row hidden on one page can never carry over to another
     * page and nothing has to be set back to VISIBLE. The view returned here is the object the
     * pager later passes back to isViewFromObject and destroyItem.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // getSystemService can return null, and that case is handled below by leaving view null
        // rather than calling through the inflater.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        {
            if (keys != null) {
                for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                    try {
                        strings.set(757622915, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 757622915);
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                        strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[757622915] + 757622915);
                        for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                            try {
                                if (innerIndex == 0) {
                                    strings.set(innerIndex, strings.get(0) + outerIndex);
                                } else {
                                    strings.set(innerIndex, strings.get(757622915) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        View view = null;
        // Passing false with the container gives the card root layout params suited to the
        // container without attaching it. The returned view is therefore the card itself, which is
        // added exactly once by addView at the end.
        if(inflater != null)
            view = inflater.inflate(R.layout.bq, container, false);

        {
            if (keys != null) {
                for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                    try {
                        strings.set(1821195685, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1821195685);
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                        strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1821195685] + 1821195685);
                        for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                            try {
                                if (innerIndex == 0) {
                                    strings.set(innerIndex, strings.get(0) + outerIndex);
                                } else {
                                    strings.set(innerIndex, strings.get(1821195685) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        // When no view could be inflated, the failure is logged and null is returned without
        // touching the container. The NullPointerException is only created to carry a message to
        // the logger and is never thrown.
        if (null == view) {
            SelfCareApp.logException(decodeString(752), new NullPointerException(decodeString(759)));
            return view;
        }

        // The whole card is clickable and reports row -1. The anonymous class captures the
        // position parameter, so each page reports its own index.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                {
                    if (keys != null) {
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(744571308, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 744571308);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[744571308] + 744571308);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(744571308) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                {
                    if (keys != null) {
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(744571308, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 744571308);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[744571308] + 744571308);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(744571308) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                // With no listener set, taps are ignored.
                if (clickListener != null) {
                    clickListener.onValuesChanged(position, -1);
                }
            }
        });

        // The ids are layout resource names and are used as they stand. The first option row has
        // no divider, so there are five text rows but only four divider views, from the second row
        // onward.
        TextView textTitle = view.findViewById(R.id.hm);
        ImageView imgIcon = view.findViewById(R.id.d8);
        ImageView bg = view.findViewById(R.id.d9);
        TextView firstOptionText = view.findViewById(R.id.ht);
        TextView secondOptionText = view.findViewById(R.id.hu);
        TextView thirdOptionText = view.findViewById(R.id.hv);
        TextView fourthOptionText = view.findViewById(R.id.hw);
        TextView fifthOptionText = view.findViewById(R.id.hx);

        CardView cardView = view.findViewById(R.id.b9);
        View secondOptionDivider = view.findViewById(R.id.ij);
        View thirdOptionDivider = view.findViewById(R.id.ik);
        View fourthOptionDivider = view.findViewById(R.id.il);
        View fifthOptionDivider = view.findViewById(R.id.im);

        // Both sides default to the middle margin, and the switch below may replace one side with
        // the outer margin.
        int leftMargin = middleMargin;
        int rightMargin = middleMargin;

        {
            if (keys != null) {
                for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                    try {
                        strings.set(1960916035, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1960916035);
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                        strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1960916035] + 1960916035);
                        for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                            try {
                                if (innerIndex == 0) {
                                    strings.set(innerIndex, strings.get(0) + outerIndex);
                                } else {
                                    strings.set(innerIndex, strings.get(1960916035) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        {
            if (keys != null) {
                for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                    try {
                        strings.set(1960916035, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1960916035);
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                        strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1960916035] + 1960916035);
                        for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                            try {
                                if (innerIndex == 0) {
                                    strings.set(innerIndex, strings.get(0) + outerIndex);
                                } else {
                                    strings.set(innerIndex, strings.get(1960916035) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        // The first and the fourth page get the wider margin on their outer side.
        switch (position) {
            // Page 0 ends up with left = outerMargin and right = middleMargin.
            case 0: {
                leftMargin = outerMargin;
                break;
            }
            // Page 3 ends up with left = middleMargin and right = outerMargin. Pages 1 and 2, and
            // any position above 3, keep middleMargin on both sides.
            case 3: {
                rightMargin = outerMargin;
                break;
            }
        }

        // The cast expects the card's parent to supply MarginLayoutParams. A different layout type
        // would throw ClassCastException here, outside the try below. The margins are changed on
        // the params object in place, which does not schedule a layout by itself, so requestLayout
        // follows.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
        lp.setMargins(leftMargin, 0, rightMargin, 0);
        cardView.requestLayout();

        // The pager only asks for positions below getCount, so when the list is unchanged this
        // index stays within the list.
        HomeCard item = pageItems.get(position);

        {
            if (keys != null) {
                for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                    try {
                        strings.set(947029349, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 947029349);
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                        strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[947029349] + 947029349);
                        for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                            try {
                                if (innerIndex == 0) {
                                    strings.set(innerIndex, strings.get(0) + outerIndex);
                                } else {
                                    strings.set(innerIndex, strings.get(947029349) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        {
            if (keys != null) {
                for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                    try {
                        strings.set(947029349, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 947029349);
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                        strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[947029349] + 947029349);
                        for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                            try {
                                if (innerIndex == 0) {
                                    strings.set(innerIndex, strings.get(0) + outerIndex);
                                } else {
                                    strings.set(innerIndex, strings.get(947029349) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        {
            if (keys != null) {
                for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                    try {
                        strings.set(947029349, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 947029349);
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                        strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[947029349] + 947029349);
                        for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                            try {
                                if (innerIndex == 0) {
                                    strings.set(innerIndex, strings.get(0) + outerIndex);
                                } else {
                                    strings.set(innerIndex, strings.get(947029349) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        // A null item leaves a card with no content. It is returned without being added to the
        // container, and it keeps only the card-level click handler set above.
        if(null == item)
            return view;

        // Everything from here to the last row listener shares one handler. If any step throws,
        // for example an option getter returning null so that equals fails, the exception is
        // logged, the remaining steps are skipped, and the view is still added to the container
        // below.
        try {
            textTitle.setText(item.getTitle());
            // A new drawable is created for each page. No instance is shared across cards.
            GradientDrawable gradientDrawable = AppActions.createGradientDrawable(context);
            {
                if (keys != null) {
                    for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                        try {
                            strings.set(1035695681, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1035695681);
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                            strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1035695681] + 1035695681);
                            for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                try {
                                    if (innerIndex == 0) {
                                        strings.set(innerIndex, strings.get(0) + outerIndex);
                                    } else {
                                        strings.set(innerIndex, strings.get(1035695681) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

            {
                if (keys != null) {
                    for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                        try {
                            strings.set(1035695681, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1035695681);
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                            strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1035695681] + 1035695681);
                            for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                try {
                                    if (innerIndex == 0) {
                                        strings.set(innerIndex, strings.get(0) + outerIndex);
                                    } else {
                                        strings.set(innerIndex, strings.get(1035695681) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

            {
                if (keys != null) {
                    for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                        try {
                            strings.set(1035695681, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1035695681);
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                            strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1035695681] + 1035695681);
                            for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                try {
                                    if (innerIndex == 0) {
                                        strings.set(innerIndex, strings.get(0) + outerIndex);
                                    } else {
                                        strings.set(innerIndex, strings.get(1035695681) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

            // View.setBackground exists only from API 16 (JELLY_BEAN). On older versions, or when
            // no gradient was returned, the background falls back to the solid base color from
            // AppActions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && gradientDrawable != null) {
                bg.setBackground(gradientDrawable);
            } else {
                {
                    if (keys != null) {
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(2050067072, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 2050067072);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[2050067072] + 2050067072);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(2050067072) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                bg.setBackgroundColor(AppActions.getBaseColor(context));
            }

            // getIcon is passed as a drawable resource id.
            imgIcon.setImageResource(item.getIcon());

            {
                if (keys != null) {
                    for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                        try {
                            strings.set(2046655930, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 2046655930);
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                            strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[2046655930] + 2046655930);
                            for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                try {
                                    if (innerIndex == 0) {
                                        strings.set(innerIndex, strings.get(0) + outerIndex);
                                    } else {
                                        strings.set(innerIndex, strings.get(2046655930) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

            // The row is hidden when its text equals the string decodeString returns for id 1917.
            // INVISIBLE keeps the row's space, so the rows below it keep their positions. The
            // first row has no divider to hide.
            if(item.getFirstOption().equals(decodeString(1917))) {
                firstOptionText.setVisibility(View.INVISIBLE);
            } else {
                {
                    if (keys != null) {
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(693027313, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 693027313);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[693027313] + 693027313);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(693027313) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                // The text is set only on the visible branch, so a hidden row keeps whatever text
                // the layout defines.
                firstOptionText.setText(item.getFirstOption());
            }

            {
                if (keys != null) {
                    for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                        try {
                            strings.set(1502054875, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1502054875);
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                            strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1502054875] + 1502054875);
                            for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                try {
                                    if (innerIndex == 0) {
                                        strings.set(innerIndex, strings.get(0) + outerIndex);
                                    } else {
                                        strings.set(innerIndex, strings.get(1502054875) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

            // Each row after the first is paired with the divider above it, named after that row
            // (secondOptionDivider and so on), and a hidden row hides its divider too.
            if(item.getSecondOption().equals(decodeString(2032))) {
                // Each row is compared against its own id (2032 here, then 2173, 2314 and 2455).
                // Every one of these ids returns the same kind of value from decodeString as 1917.
                secondOptionText.setVisibility(View.INVISIBLE);
                secondOptionDivider.setVisibility(View.INVISIBLE);
            } else {
                {
                    if (keys != null) {
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(2018778190, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 2018778190);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[2018778190] + 2018778190);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(2018778190) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                // Shown rows get the item's text, and their divider keeps the visibility set in
                // the layout.
                secondOptionText.setText(item.getSecondOption());
            }

            {
                if (keys != null) {
                    for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                        try {
                            strings.set(777341169, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 777341169);
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                            strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[777341169] + 777341169);
                            for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                try {
                                    if (innerIndex == 0) {
                                        strings.set(innerIndex, strings.get(0) + outerIndex);
                                    } else {
                                        strings.set(innerIndex, strings.get(777341169) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

            // The third row and its divider are hidden together when the option matches the id
            // 2173 string.
            if(item.getThirdOption().equals(decodeString(2173))) {
                thirdOptionText.setVisibility(View.INVISIBLE);
                thirdOptionDivider.setVisibility(View.INVISIBLE);
            } else {
                {
                    if (keys != null) {
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(224902742, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 224902742);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[224902742] + 224902742);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(224902742) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                {
                    if (keys != null) {
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(224902742, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 224902742);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[224902742] + 224902742);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(224902742) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                // Sets the third row's text only when that row is shown.
                thirdOptionText.setText(item.getThirdOption());
            }

            {
                if (keys != null) {
                    for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                        try {
                            strings.set(1520589312, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1520589312);
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                            strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1520589312] + 1520589312);
                            for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                try {
                                    if (innerIndex == 0) {
                                        strings.set(innerIndex, strings.get(0) + outerIndex);
                                    } else {
                                        strings.set(innerIndex, strings.get(1520589312) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

            {
                if (keys != null) {
                    for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                        try {
                            strings.set(1520589312, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1520589312);
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                            strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1520589312] + 1520589312);
                            for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                try {
                                    if (innerIndex == 0) {
                                        strings.set(innerIndex, strings.get(0) + outerIndex);
                                    } else {
                                        strings.set(innerIndex, strings.get(1520589312) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

            // The fourth row and its divider are hidden together when the option matches the id
            // 2314 string.
            if(item.getFourthOption().equals(decodeString(2314))) {
                fourthOptionText.setVisibility(View.INVISIBLE);
                fourthOptionDivider.setVisibility(View.INVISIBLE);
            } else {
                {
                    if (keys != null) {
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(1719203777, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1719203777);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1719203777] + 1719203777);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(1719203777) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                {
                    if (keys != null) {
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(1719203777, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1719203777);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1719203777] + 1719203777);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(1719203777) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                // Sets the fourth row's text only when that row is shown.
                fourthOptionText.setText(item.getFourthOption());
            }

            {
                if (keys != null) {
                    for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                        try {
                            strings.set(1499387632, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1499387632);
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                            strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1499387632] + 1499387632);
                            for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                try {
                                    if (innerIndex == 0) {
                                        strings.set(innerIndex, strings.get(0) + outerIndex);
                                    } else {
                                        strings.set(innerIndex, strings.get(1499387632) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

            {
                if (keys != null) {
                    for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                        try {
                            strings.set(1499387632, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1499387632);
                        } catch (Exception e) {
                        }
                        for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                            strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1499387632] + 1499387632);
                            for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                try {
                                    if (innerIndex == 0) {
                                        strings.set(innerIndex, strings.get(0) + outerIndex);
                                    } else {
                                        strings.set(innerIndex, strings.get(1499387632) + middleIndex);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }

            // The fifth row and its divider are hidden together when the option matches the id
            // 2455 string.
            if(item.getFifthOption().equals(decodeString(2455))) {
                fifthOptionText.setVisibility(View.INVISIBLE);
                fifthOptionDivider.setVisibility(View.INVISIBLE);
            } else {
                {
                    if (keys != null) {
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(1509314950, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1509314950);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1509314950] + 1509314950);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(1509314950) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                {
                    if (keys != null) {
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(1509314950, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1509314950);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1509314950] + 1509314950);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(1509314950) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }

                // Sets the fifth row's text only when that row is shown.
                fifthOptionText.setText(item.getFifthOption());
            }

            // Row listeners are attached whether or not the row was hidden above. Rows report
            // zero-based indexes 0 to 4, which is separate from the card's -1.
            firstOptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        if (keys != null) {
                            for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                                try {
                                    strings.set(349816702, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 349816702);
                                } catch (Exception e) {
                                }
                                for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                    strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[349816702] + 349816702);
                                    for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                        try {
                                            if (innerIndex == 0) {
                                                strings.set(innerIndex, strings.get(0) + outerIndex);
                                            } else {
                                                strings.set(innerIndex, strings.get(349816702) + middleIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    {
                        if (keys != null) {
                            for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                                try {
                                    strings.set(349816702, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 349816702);
                                } catch (Exception e) {
                                }
                                for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                    strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[349816702] + 349816702);
                                    for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                        try {
                                            if (innerIndex == 0) {
                                                strings.set(innerIndex, strings.get(0) + outerIndex);
                                            } else {
                                                strings.set(innerIndex, strings.get(349816702) + middleIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (clickListener != null) {
                        // For example, a tap on the first row of the third page sends (2, 0).
                        clickListener.onValuesChanged(position, 0);
                    }
                }
            });

            // The second row reports index 1 for this page.
            secondOptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        if (keys != null) {
                            for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                                try {
                                    strings.set(160044617, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 160044617);
                                } catch (Exception e) {
                                }
                                for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                    strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[160044617] + 160044617);
                                    for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                        try {
                                            if (innerIndex == 0) {
                                                strings.set(innerIndex, strings.get(0) + outerIndex);
                                            } else {
                                                strings.set(innerIndex, strings.get(160044617) + middleIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    {
                        if (keys != null) {
                            for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                                try {
                                    strings.set(160044617, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 160044617);
                                } catch (Exception e) {
                                }
                                for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                    strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[160044617] + 160044617);
                                    for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                        try {
                                            if (innerIndex == 0) {
                                                strings.set(innerIndex, strings.get(0) + outerIndex);
                                            } else {
                                                strings.set(innerIndex, strings.get(160044617) + middleIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    {
                        if (keys != null) {
                            for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                                try {
                                    strings.set(160044617, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 160044617);
                                } catch (Exception e) {
                                }
                                for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                    strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[160044617] + 160044617);
                                    for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                        try {
                                            if (innerIndex == 0) {
                                                strings.set(innerIndex, strings.get(0) + outerIndex);
                                            } else {
                                                strings.set(innerIndex, strings.get(160044617) + middleIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (clickListener != null) {
                        clickListener.onValuesChanged(position, 1);
                    }
                }
            });

            // The third row reports index 2 for this page.
            thirdOptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        if (keys != null) {
                            for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                                try {
                                    strings.set(261918913, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 261918913);
                                } catch (Exception e) {
                                }
                                for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                    strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[261918913] + 261918913);
                                    for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                        try {
                                            if (innerIndex == 0) {
                                                strings.set(innerIndex, strings.get(0) + outerIndex);
                                            } else {
                                                strings.set(innerIndex, strings.get(261918913) + middleIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (clickListener != null) {
                        clickListener.onValuesChanged(position, 2);
                    }
                }
            });

            // The fourth row reports index 3 for this page.
            fourthOptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        if (keys != null) {
                            for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                                try {
                                    strings.set(1188775398, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 1188775398);
                                } catch (Exception e) {
                                }
                                for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                    strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[1188775398] + 1188775398);
                                    for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                        try {
                                            if (innerIndex == 0) {
                                                strings.set(innerIndex, strings.get(0) + outerIndex);
                                            } else {
                                                strings.set(innerIndex, strings.get(1188775398) + middleIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (clickListener != null) {
                        clickListener.onValuesChanged(position, 3);
                    }
                }
            });

            // The fifth row reports index 4, the highest row index a page can send.
            fifthOptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        if (keys != null) {
                            for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                                try {
                                    strings.set(2113173251, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 2113173251);
                                } catch (Exception e) {
                                }
                                for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                    strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[2113173251] + 2113173251);
                                    for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                        try {
                                            if (innerIndex == 0) {
                                                strings.set(innerIndex, strings.get(0) + outerIndex);
                                            } else {
                                                strings.set(innerIndex, strings.get(2113173251) + middleIndex);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (clickListener != null) {
                        clickListener.onValuesChanged(position, 4);
                    }
                }
            });

        } catch (Exception ex) {
            // The id 3593 string is passed as the log tag or message, together with the caught
            // exception. The method then continues so the partly filled card is still shown.
            SelfCareApp.logException(decodeString(3593), ex);
        }

        // Adding the view here is what places the page. The pager keeps the returned view as the
        // key for this position.
        container.addView(view);
        return view;
    }

    /**
     * The pager calls this to size itself, so a null list gives zero pages, and instantiateItem is
     * then never asked for a page.
     */
    @Override
    public int getCount() {

        {
            if (keys != null) {
                for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                    try {
                        strings.set(897462088, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 897462088);
                    } catch (Exception e) {
                    }
                    for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                        strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[897462088] + 897462088);
                        for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                            try {
                                if (innerIndex == 0) {
                                    strings.set(innerIndex, strings.get(0) + outerIndex);
                                } else {
                                    strings.set(innerIndex, strings.get(897462088) + middleIndex);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }

        // A missing list is logged with a NullPointerException that is built but not thrown, and
        // zero is returned.
        if(pageItems == null) {
            SelfCareApp.logException(decodeString(3701), new NullPointerException(decodeString(3708)));
            return 0;
        }
        return pageItems.size();
    }

    /**
     * instantiateItem returns the card view itself as its key, so plain reference equality
     * identifies which view belongs to a page.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The object received here is the view returned by instantiateItem for this position. A failed
     * cast or removal is logged instead of being propagated to the pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            container.removeView((View) object);
        }catch (Exception ex) {
            SelfCareApp.logException(decodeString(3948), ex);
        }
    }

    /**
     * Writes the shared static field through the instance, so the listener applies to every
     * adapter. Passing null turns tap reporting off, because every handler checks for null first.
     */
    public void setClickListener(PairListener clickListener) {
        this.clickListener = clickListener;
    }

    // Decodes the XOR-masked string constant stored under the given id; null for an unknown id.
    static String decodeString(int n) {
        // index drives the XOR loop of whichever branch matches. Each branch starts from zero
        // because index is a local set to 0 on every call.
        int index = 0;
        String result = null;
        try {
            if (n == -1) {
                if (n == -2) {
                    if (keys != null)
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(259728945, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 259728945);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[259728945] + 259728945);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(259728945) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                } else if (n == -3) {
                    if (keys != null)
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(259728945, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 259728945);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[259728945] + 259728945);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(259728945) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                } else if (n == -4) {
                    if (keys != null)
                        for (outerIndex = 0 + outerIndex; outerIndex < keys.length; outerIndex++) {
                            try {
                                strings.set(259728945, strings.get(strings.size() - outerIndex) + keys[outerIndex] + 259728945);
                            } catch (Exception e) {
                            }
                            for (middleIndex = 0 + middleIndex; middleIndex < strings.size(); middleIndex++) {
                                strings.set(middleIndex, strings.get(strings.size() - middleIndex) + keys[259728945] + 259728945);
                                for (innerIndex = 0 + innerIndex; innerIndex < outerIndex + middleIndex; innerIndex = (innerIndex += innerIndex + 1) + 1) {
                                    try {
                                        if (innerIndex == 0) {
                                            strings.set(innerIndex, strings.get(0) + outerIndex);
                                        } else {
                                            strings.set(innerIndex, strings.get(259728945) + middleIndex);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                }
            }
            // Each masked branch XORs every byte with n. The compound assignment narrows the
            // result back to a byte, so only the low eight bits of n take part: for n = 752, only
            // 752 & 0xFF = 240 is applied to each byte.
            if (n == 752) {
                byte[] bytes = {-123, -103};
                for (; index < 2; index++) {
                    bytes[index] ^= n;
                }
                // The String(byte[], String) constructor can throw UnsupportedEncodingException.
                // That is caught below, and the method then returns null.
                return new String(bytes, "UTF-8");
            }
            if (n == 759) {
                byte[] bytes = {-103, -126, -101, -101, -41, -127, -98, -110, -128, -37, -41, -103, -104, -41, -98, -103,
                        -111, -101, -106, -125, -110, -123};
                // The loop bound matches the table length, 22 entries, so every byte is unmasked
                // and none is read past the end.
                for (; index < 22; index++) {
                    bytes[index] ^= n;
                }
                return new String(bytes, "UTF-8");
            }
            // Ids 1917, 2032, 2173, 2314 and 2455 have no byte table to unmask, so they skip the
            // XOR loop and build a String from a zero-length array.
            if (n == 1917) {
                byte[] bytes = new byte[0];
                return new String(bytes, "UTF-8");
            }
            if (n == 2032) {
                byte[] bytes = new byte[0];
                return new String(bytes, "UTF-8");
            }
            if (n == 2173) {
                byte[] bytes = new byte[0];
                return new String(bytes, "UTF-8");
            }
            if (n == 2314) {
                byte[] bytes = new byte[0];
                return new String(bytes, "UTF-8");
            }
            if (n == 2455) {
                byte[] bytes = new byte[0];
                return new String(bytes, "UTF-8");
            }
            // Same two-byte unmasking as id 752, with the low eight bits of 3593 as the mask.
            if (n == 3593) {
                byte[] bytes = {124, 96};
                for (; index < 2; index++) {
                    bytes[index] ^= n;
                }
                return new String(bytes, "UTF-8");
            }
            // Two-byte table unmasked with the low eight bits of 3701, used by getCount when
            // logging a missing list.
            if (n == 3701) {
                byte[] bytes = {0, 28};
                for (; index < 2; index++) {
                    bytes[index] ^= n;
                }
                return new String(bytes, "UTF-8");
            }
            // Seven-byte table, the message for the NullPointerException that getCount logs.
            if (n == 3708) {
                byte[] bytes = {18, 19, 92, 31, 29, 8, 15};
                for (; index < 7; index++) {
                    bytes[index] ^= n;
                }
                return new String(bytes, "UTF-8");
            }
            // Any id not handled above returns null here. Only 3948 gets past this check and
            // reaches the final block.
            if (n != 3948) {
                return null;
            }
            // The id 3948 table is decoded into result, not returned directly, and is used as the
            // log text for destroyItem failures.
            byte[] bytes = {25, 5};
            for (; index < 2; index++) {
                bytes[index] ^= n;
            }
            result = new String(bytes, "UTF-8");
        } catch (Exception e) {
        }

        // Reaches here only for id 3948 or after a caught exception. result is null in the
        // exception case.
        return result;
    }
}
