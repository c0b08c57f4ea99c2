package app.ui.matches;

/** The home tab: the coming matches in the home row layout. */
public class MultipleMatchFragment extends UpcomingFragment {

    /**
     * Same screen as UpcomingFragment, but with the home row layout.
     */
    public MultipleMatchFragment() {
        // Set in the constructor so it holds before any view is created.
        homeLayout = true;
    }
}
