package et.bazeni.selfcare.format;

import et.bazeni.selfcare.R;

/**
 * Fourth recharge tab ("bl"): takes a phone number and dials the {@code R.string.balance_code}
 * template with it, as ThirdTabFragment does with its own.
 */
public class BalanceFragment extends ThirdTabFragment {
    public BalanceFragment() {
        layoutId = R.layout.tab_balance;
        templateId = R.string.balance_code;
        key = "bl";
    }
}
