package et.bazeni.selfcare.ui;

import androidx.fragment.app.Fragment;

/** Account page fragment (filled in below). */
public class UsageFragment extends Fragment {
}
